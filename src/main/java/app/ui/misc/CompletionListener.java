/*
 * Callback with one no-argument method, onComplete, that returns nothing.
 */
package app.ui.misc;

public interface CompletionListener {
        void onComplete();
    }
