package unnamed;

/**
 * The handle of one subscription to a request; disposing it drops the answer.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
}
