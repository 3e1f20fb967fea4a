package com.xw.repo.widget;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int horizontal = 2131362118;
        public static final int vertical = 2131362470;

        private id() {
        }
    }

    public static final class styleable {
        public static final int BounceScrollView_bounceDelay = 0;
        public static final int BounceScrollView_damping = 1;
        public static final int BounceScrollView_disableBounce = 2;
        public static final int BounceScrollView_incrementalDamping = 3;
        public static final int BounceScrollView_nestedScrollingEnabled = 4;
        public static final int BounceScrollView_scrollOrientation = 5;
        public static final int BounceScrollView_triggerOverScrollThreshold = 6;
        public static final int[] BounceScrollView = {R.attr.bounceDelay, R.attr.damping, R.attr.disableBounce, R.attr.incrementalDamping, R.attr.nestedScrollingEnabled, R.attr.scrollOrientation, R.attr.triggerOverScrollThreshold};

        private styleable() {
        }
    }

    public static final class attr {
        public static final int bounceDelay = 2130968696;
        public static final int damping = 2130968937;
        public static final int disableBounce = 2130968960;
        public static final int incrementalDamping = 2130969173;
        public static final int nestedScrollingEnabled = 2130969492;
        public static final int scrollOrientation = 2130969599;
        public static final int triggerOverScrollThreshold = 2130969899;

        private attr() {
        }
    }
}
