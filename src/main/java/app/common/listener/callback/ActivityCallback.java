package app.common.listener.callback;

import android.app.Activity;

/**
 * The screen that hosts the parenting detail pages; they build their lists with its context.
 */
public interface ActivityCallback {
    Activity getContext();
}
