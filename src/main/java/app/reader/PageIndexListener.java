/*
 * Declares a callback that receives the new integer index when it changes.
 */
package app.reader;

public interface PageIndexListener {
    void onIndexChanged(int index);
}
