/*
 * Callback with a single action method that takes no arguments and returns nothing.
 */
package callback;

public interface ActionCallback {
    void onAction();
}
