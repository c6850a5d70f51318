package unnamed;

/**
 * Closes the sprint history screens.
 */
public class SprintEvent {
}
