package app.common.cache;

/**
 * Holds the key of the question page that is open; the page clears it when it closes.
 */
public final class TestCache {
    private static String current = "";

    public static void setCurrent(String key) {
        current = key;
    }
}
