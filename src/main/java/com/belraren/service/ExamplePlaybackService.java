/*
 * Runs a Media3 session service that owns one ExoPlayer and one MediaSession for as long as the
 * service lives. The constructor builds the track selector, onCreate builds the player on top of
 * it and wraps the player in a session, and onGetSession hands that same session to every
 * controller. onDestroy stops and releases the player, then releases the session, and nulls both
 * fields.
 */
package com.belraren.service;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.belraren.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ExamplePlaybackService extends MediaSessionService {
    public MediaSession mediaSession;
    public ExoPlayer player;
    public final DefaultTrackSelector trackSelector;

    public ExamplePlaybackService() {
        // This runs in the constructor, before the service has a context of its own, so it uses
        // BaseApplication.context. The selector prefers "zh" text tracks and keeps the renderer at
        // index 3 enabled.
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(BaseApplication.context);
        defaultTrackSelector.setParameters(defaultTrackSelector.buildUponParameters().setPreferredTextLanguage("zh").setRendererDisabled(3, false));
        this.trackSelector = defaultTrackSelector;
    }

    @Override // androidx.media3.session.MediaSessionService
    public void onCreate() {
        super.onCreate();
        // With decoder fallback on, the player can try another decoder when the first one fails to
        // initialize.
        this.player = new ExoPlayer.Builder(this).setTrackSelector(this.trackSelector).setRenderersFactory(new DefaultRenderersFactory(this).setEnableDecoderFallback(true).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)).build();
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            this.mediaSession = new MediaSession.Builder(this, exoPlayer).build();
        }
    }

    @Override // androidx.media3.session.MediaSessionService
    public void onDestroy() {
        Player player = this.player;
        if (player != null) {
            player.stop();
        }
        Player player2 = this.player;
        if (player2 != null) {
            player2.release();
        }
        // After this, onGetSession returns null, and Media3 treats a null session as a refused
        // connection.
        this.player = null;
        MediaSession mediaSession = this.mediaSession;
        if (mediaSession != null) {
            mediaSession.release();
        }
        this.mediaSession = null;
        super.onDestroy();
    }

    @Override // androidx.media3.session.MediaSessionService
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        Intrinsics.checkNotNullParameter(controllerInfo, "controllerInfo");
        return this.mediaSession;
    }
}
