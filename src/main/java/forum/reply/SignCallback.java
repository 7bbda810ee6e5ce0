/*
 * Callback that signIn runs only when the server returns code "200".
 */
package forum.reply;

public interface SignCallback {
    public void onSuccess();
}
