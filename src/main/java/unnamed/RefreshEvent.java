package unnamed;

/**
 * Posted when the sprint questions have been stored, so lists showing them reload.
 */
public class RefreshEvent {
}
