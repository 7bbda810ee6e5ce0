/*
 * Lets a player reach its host activity and toggle fullscreen.
 */
package app.ui.player;

import androidx.appcompat.app.AppCompatActivity;

public interface VideoHost {
    AppCompatActivity getContext();

    void setFullscreen(boolean fullscreen);
}
