package app.util;

/**
 * Usage events (e.g. watching a live). The app ships no analytics service, so an event is only logged.
 */
public class EventTracker {
    public void onEvent(String event, String id) {
        LogUtil.logInfoWithTag("EventTracker", event + " " + id);
    }
}
