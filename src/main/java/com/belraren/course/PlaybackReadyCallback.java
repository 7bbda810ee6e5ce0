/*
 * Bridges FilePatcher to VideoActivity: once the header patch succeeds, it plays the activity's
 * current path, and on error it does nothing.
 */
package com.belraren.course;

import app.share.FilePatcher;

public final class PlaybackReadyCallback
    implements FilePatcher.PatchCallback {

  public final VideoActivity activity;

  public PlaybackReadyCallback(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    activity.binding.player.setUrl(activity.path);
  }

  @Override
  public void onError() {}
}
