/*
 * Supplies an Activity and accepts an integer mode through mark.
 */
package app.ui.misc;

import android.app.Activity;

public interface ActivityHost {
    Activity getActivity();

    void mark(int mode);
}
