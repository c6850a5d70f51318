/*
 * Used by the presenters to tell their views when a request subscribes.
 */
package unnamed;

/**
 * A callback handed one value, e.g. the disposable in {@link Observable#doOnSubscribe}.
 */
public interface ResultConsumer<T> {

    void accept(T t) throws Exception;
}
