package app.player;

/**
 * The player-state helper the vertical live room (LiveVActivity) keeps a field for. The screen calls nothing on it,
 * so it has no members.
 */
public class PlayerStateHelper {
}
