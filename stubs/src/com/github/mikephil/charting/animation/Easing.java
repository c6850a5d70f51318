// Stand-in for MPAndroidChart 2.x: the easing curves of a chart's animations.
package com.github.mikephil.charting.animation;

public final class Easing {

    public enum EasingOption {
        /**
         * Linear is the only curve here, while the library offers many.
         */
        Linear;

        /** Maps the elapsed share of an animation (0..1) to its progress (0..1). */
        public float ease(float elapsed) {
            return elapsed;
        }
    }

    private Easing() {
    }
}
