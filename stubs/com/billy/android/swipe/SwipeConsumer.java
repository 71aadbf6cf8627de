// Stand-in for SmartSwipe (com.billy.android:smart-swipe), which no registry here serves: which edges of a
// wrapped view answer a swipe.
package com.billy.android.swipe;

public class SwipeConsumer {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 4;
    public static final int DIRECTION_BOTTOM = 8;

    int enabledDirections = DIRECTION_LEFT | DIRECTION_RIGHT | DIRECTION_TOP | DIRECTION_BOTTOM;

    public SwipeConsumer enableRight() {
        enabledDirections |= DIRECTION_RIGHT;
        return this;
    }

    boolean isEnabled(int direction) {
        return (enabledDirections & direction) != 0;
    }

    void disable(int direction) {
        enabledDirections &= ~direction;
    }
}
