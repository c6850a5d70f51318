/*
 * Each task holds a one-shot latch plus volatile result and error fields, which the worker fills
 * before counting the latch down. callInBackground runs a Callable on a shared cached pool.
 * continueWith parks a pool thread on the latch, then hands the continuation and this finished
 * task to the chosen executor. The returned task completes when the continuation does.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A result worked out off the main thread, with work chained to run when it is there: on the
 * background pool or, through UI_EXECUTOR, on the main thread.
 */
public class BackgroundTask<T> {

    /**
     * A cached pool makes threads as needed and reuses them; each waiting continuation holds one
     * thread while it blocks.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** Runs work on the main thread. */
    public static final Executor UI_EXECUTOR = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts to the main looper, so the command runs later and never inline, even when
            // called from the main thread.
            handler.post(command);
        }
    };

    /**
     * Counted down once, after result or error is written, so a thread past await sees the final
     * values.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T result;
    private volatile Exception error;

    private BackgroundTask() {
    }

    public static <T> BackgroundTask<T> callInBackground(final Callable<T> callable) {
        return call(callable, BACKGROUND);
    }

    private static <T> BackgroundTask<T> call(final Callable<T> callable, Executor executor) {
        final BackgroundTask<T> task = new BackgroundTask<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.result = callable.call();
                } catch (Exception e) {
                    // An exception from the callable is stored and the task still completes, so
                    // continuations run after a failure too.
                    task.error = e;
                }
                task.done.countDown();
            }
        });
        return task;
    }

    /** Once this task is done, runs the continuation on the executor with this task. */
    public <R> BackgroundTask<R> continueWith(final TaskContinuation<T, R> continuation, final Executor executor) {
        final BackgroundTask<R> next = new BackgroundTask<>();
        BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    done.await();
                } catch (InterruptedException e) {
                    next.error = e;
                    next.done.countDown();
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The continuation gets this task, not its result, and reads getResult
                            // itself; that is null when this task failed.
                            next.result = continuation.then(BackgroundTask.this);
                        } catch (Exception e) {
                            next.error = e;
                        }
                        next.done.countDown();
                    }
                });
            }
        });
        return next;
    }

    /** The result, or null while the task runs or when it failed. */
    public T getResult() {
        return result;
    }
}
