package app.shared.live;

/** Lets an action through (onAllowed) or holds it back, as the live screen that hands it out decides. */
public interface ActionGate {
    void run(ActionCallback callback);

    interface ActionCallback {
        void onAllowed();
    }
}
