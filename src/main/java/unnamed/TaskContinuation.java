/*
 * Maps a finished background task to the next step's result, and may throw.
 */
package unnamed;

/**
 * What runs after a background task: it gets the finished task and gives the next result.
 */
public interface TaskContinuation<T, R> {
    R then(BackgroundTask<T> task) throws Exception;
}
