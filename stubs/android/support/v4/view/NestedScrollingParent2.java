// Stands for the Android Support Library's android.support.v4.view.NestedScrollingParent2 (support-compat, not served):
// the served refresh-header-two-level 2.1.0 AAR's TwoLevelHeader implements it (see NestedScrollingParent).
package android.support.v4.view;

import android.view.View;

public interface NestedScrollingParent2 extends NestedScrollingParent {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
