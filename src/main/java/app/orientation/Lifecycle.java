package app.orientation;

/**
 * Listener slot the player view reserves for its host's lifecycle.
 */
public interface Lifecycle {
}
