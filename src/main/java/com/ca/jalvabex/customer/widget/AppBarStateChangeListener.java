package com.ca.jalvabex.customer.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells an app bar's offset on every move and its state (fully expanded, fully collapsed or in
 * between) when it changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    private int verticalOffset = 0;

    /**
     * The offset of the last move, 0 before any.
     */
    public int getVerticalOffset() {
        return verticalOffset;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
        onVerticalOffsetChanged(verticalOffset);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onVerticalOffsetChanged(int verticalOffset);
}
