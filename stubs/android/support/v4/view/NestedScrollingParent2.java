// Stand-in for the old Android support library's NestedScrollingParent2 (com.android.support:support-compat), the
// interface refresh-header-two-level 2.1.0's TwoLevelHeader implements; the support library is not served here. The
// header implements every method itself.
package android.support.v4.view;

import android.view.View;

public interface NestedScrollingParent2 extends NestedScrollingParent {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
