/*
 * Wraps an RxJava observable so callers chain scheduler and subscribe steps with the app's own
 * ResultConsumer, ResultObserver and Disposable types. Each operator returns a new wrapper around
 * the chained source, and nothing runs until subscribe. RxJava disposables reach callers only
 * inside Handle.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * A request's answer as an RxJava 2 observable, with the operators the app chains on it.
 */
public class Observable<T> {

    private final io.reactivex.Observable<T> source;

    Observable(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    /**
     * Returns a new wrapper and leaves the receiver as it was, so the returned value must be the
     * one chained on.
     */
    public Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(source.subscribeOn(scheduler));
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(source.observeOn(scheduler));
    }

    /**
     * The consumer gets the subscription's disposable on the subscribing thread, before the
     * request goes out.
     */
    public Observable<T> doOnSubscribe(final ResultConsumer<? super Disposable> consumer) {
        return new Observable<>(source.doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(io.reactivex.disposables.Disposable d) throws Exception {
                consumer.accept(new Handle(d));
            }
        }));
    }

    public void subscribe(final ResultObserver<? super T> observer) {
        // Each event is forwarded unchanged; only the disposable is wrapped, so dispose on the
        // Handle cancels the underlying subscription.
        source.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                observer.onSubscribe(new Handle(d));
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    /**
     * Adapts an RxJava disposable to the app's Disposable by delegating both calls to it.
     */
    private static final class Handle implements Disposable {
        private final io.reactivex.disposables.Disposable d;

        Handle(io.reactivex.disposables.Disposable d) {
            this.d = d;
        }

        @Override
        public void dispose() {
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return d.isDisposed();
        }
    }
}
