/*
 * Callback through which a clicked image span hands off its intent.
 */
package app.html;

import android.content.Intent;

public interface ImageIntentListener {
    void openIntent(Intent intent);
}
