package app.orientation;

/**
 * The player view's size: inline (Small) or full screen (Full).
 */
public enum ScreenMode {
    Small, Full
}
