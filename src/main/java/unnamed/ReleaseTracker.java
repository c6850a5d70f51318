/*
 * Records whether a pooled object has been released, so code can fail fast with
 * IllegalStateException when it touches the object after release. create picks either the debug
 * variant, which also keeps a stack trace of the release call, or the plain flag variant. With
 * DEBUG false, it always returns the plain one.
 */
package unnamed;

import android.support.annotation.NonNull;

public abstract class ReleaseTracker {
    private static final boolean DEBUG = false;

    @NonNull
    public static ReleaseTracker create() {
        if (DEBUG) {
            return new DebugReleaseTracker();
        } else {
            return new SimpleReleaseTracker();
        }
    }

    /**
     * Private, so only the two nested classes can extend it.
     */
    private ReleaseTracker() {
    }

    /**
     * Throws an {@link IllegalStateException} if {@link #setReleased(boolean)} has been called with
     * true and {@link #setReleased(boolean)} has not been called with false since.
     */
    public abstract void throwIfReleased();

    abstract void setReleased(boolean isReleased);

    static class DebugReleaseTracker extends ReleaseTracker {
        /**
         * Non-null while the object is released; its stack trace shows where the release happened,
         * and it becomes the cause of the thrown exception.
         */
        private volatile RuntimeException releasedAt;

        DebugReleaseTracker() {
            super();
        }

        public void throwIfReleased() {
            if (releasedAt != null) {
                throw new IllegalStateException("Already released", releasedAt);
            }
        }

        void setReleased(boolean isReleased) {
            if (isReleased) {
                releasedAt = new RuntimeException("Released");
            } else {
                releasedAt = null;
            }
        }
    }

    static class SimpleReleaseTracker extends ReleaseTracker {
        /**
         * Volatile, so a release on one thread is seen by a check on another.
         */
        private volatile boolean isReleased;

        SimpleReleaseTracker() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }
    }
}
