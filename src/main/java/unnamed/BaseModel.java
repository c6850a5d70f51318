package unnamed;

/**
 * The host a presenter is bound to: the app's base activities and fragments, whose lifecycle
 * releases the presenter's references (see {@link WeakLifecycleBinder}).
 */
public interface BaseModel {
}
