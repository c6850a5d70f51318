/*
 * The presenters implement it anonymously, leaving onSubscribe and onComplete empty and handling
 * onNext and onError.
 */
package unnamed;

/**
 * Receives a request's answer: onNext with the response, then onComplete; or onError.
 */
public interface ResultObserver<T> {

    void onSubscribe(Disposable disposable);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
