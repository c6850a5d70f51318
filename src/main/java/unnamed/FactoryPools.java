package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a default implementations of {@link Pools.Pool} instances that can be made thread safe using a
 * single lock per pool instance.
 */
public final class FactoryPools {
    private static final String TAG = "FactoryPools";
    private static final int DEFAULT_POOL_SIZE = 20;
    /**
     * One shared instance serves every type, so the cast in noOpResetter holds for any T because
     * reset never reads its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    private FactoryPools() {
    }

    /**
     * Returns a non null pool instance.
     *
     * <p>Note - The returned pool makes no guarantees about the thread it is currently accessed from.
     * All uses of the pool should be locked using a single instance lock or by accessing the pool
     * from a single known thread.
     *
     * @param size    The maximum number of objects the pool should contain.
     * @param factory The factory to use to create new objects when the pool is empty.
     * @param <T>     The type of the pooled object.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size, @NonNull Factory<T> factory) {
        // With the no-op resetter, pooled objects keep whatever state they had when released; only
        // the release tracker is flipped.
        return createPooledDefault(new Pools.SimplePool(size), factory);
    }

    /**
     * Returns a non null pool instance to be used to hold non-null objects such that the same lock
     * is used for all pool operations.
     *
     * @param size    The maximum number of objects the pool should contain.
     * @param factory The factory to use to create new objects when the pool is empty.
     * @param <T>     The type of the pooled object.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size, @NonNull Factory<T> factory) {
        // The inner SynchronizedPool locks only its own acquire and release; factory creation and
        // resetting in ReusablePool run outside that lock.
        return createPooledDefault(new Pools.SynchronizedPool(size), factory);
    }

    /**
     * Returns a non null, thread safe list pool with the default maximum pool size.
     *
     * @param <T> The type of the pooled list.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool() {
        return createListPool(DEFAULT_POOL_SIZE);
    }

    /**
     * Return a non null, thread safe list poll.
     *
     * @param size The maximum number of lists the pool should contain.
     * @param <T>  The type of the pooled list.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        // Lists are cleared on release and new ones start empty, so a list from this pool is
        // always empty when acquired.
        return createPooled(new Pools.SynchronizedPool<List<T>>(size), new Factory<List<T>>() {
            @Override
            @NonNull
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(@NonNull List<T> object) {
                object.clear();
            }
        });
    }

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> createPooledDefault(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return createPooled(pool, factory, FactoryPools.<T>noOpResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> createPooled(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new ReusablePool<T>(pool, factory, resetter);
    }

    /**
     * Returns a non null resetter that is a no op.
     *
     * @param <T> The type of the pooled object.
     */
    @NonNull
    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * An implementation of a pool that attempts to recycle objects and creates a new one if required.
     *
     * @param <T> The type of object contained by this pool.
     */
    static final class ReusablePool<T> implements Pools.Pool<T> {
        /**
         * Wraps a fixed-size pool, falls back to the factory when it is empty, and keeps the
         * release tracker in step on every acquire and release.
         */
        private final Resetter<T> resetter;
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;

        ReusablePool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The inner pool returns null when it holds nothing; only then is a new object
            // created.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The isLoggable check skips the string concatenation when verbose logging is off.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Marks the object as in use so throwIfReleased passes; non-Poolable objects such as
            // lists have no tracker and skip this.
            if (result instanceof FactoryPools.Poolable) {
                ((Poolable) result).getReleaseTracker().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The object is marked released before the inner pool decides whether to keep it, so a
            // rejected instance stays marked released.
            if (instance instanceof FactoryPools.Poolable) {
                ((Poolable) instance).getReleaseTracker().setReleased(true);
            }
            resetter.reset(instance);
            // Returns false when the pool is at capacity; the instance is then not kept.
            return pool.release(instance);
        }
    }

    /**
     * Allows putting an item into a pool to be reset.
     */
    public interface Resetter<T> {
        /**
         * Resets the given instance before it is returned to the pool.
         */
        void reset(@NonNull T object);
    }

    /**
     * An interface for classes that can be pooled and are able to return a
     * {@link ReleaseTracker}.
     */
    public interface Poolable {
        /**
         * Returns a non-null {@link ReleaseTracker}.
         */
        @NonNull
        ReleaseTracker getReleaseTracker();
    }

    /**
     * Called to allocate new instances of a particular type of object to be placed in a pool.
     *
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {
        T create();
    }
}
