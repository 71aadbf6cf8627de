/*
 * Drives a fling animation on a WheelView, one step per timer run. The first run clamps the
 * starting velocity to at most 2000 either way. Each later step moves the wheel's total scroll
 * offset by velocity/100, pulls the velocity 20 closer to zero, and posts message 1000 to the
 * view's handler. Once the speed is within 20 of zero, the task cancels through the view and posts
 * 2000 instead. The speed carries over between runs, so each instance serves one fling.
 */
package ca.jalvabex.android.widgets.wheelview.handler;

import ca.jalvabex.android.widgets.wheelview.WheelView;

import java.util.TimerTask;

/**
 * use the inertia scroll
 */
public final class InertiaTimerTask extends TimerTask {

    private final float mFirstVelocityY;
    private float mCurrentVelocityY;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that no run has happened yet, so the first run() replaces it
        // with the clamped starting speed.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }


    @Override
    public final void run() {

        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            //Int.Max即2147483647，当速度大于2000或-2000时，当前速度即为2000或-2000；
            //否则当前速度即为已知速度
            if (Math.abs(mFirstVelocityY) > 2000F)
                mCurrentVelocityY = mFirstVelocityY > 0.F ? 2000F : -2000F;
            else
                mCurrentVelocityY = mFirstVelocityY;
        }

        //速度在0到20之间
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            // Stop path: the view cancels its scheduled future before the final 2000 message, so
            // no further steps are posted.
            mWheelView.cancelFuture();
            //发送消息2000
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        //根据当前速度计算本次滚动距离
        int dy = (int) (mCurrentVelocityY / 100F);
        // Scrolling subtracts the step: a speed of 1500 gives dy = 15, so the offset drops by 15
        // pixels this tick.
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);

        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // When the offset comes within a quarter item of either end, that bound is loosened to
            // the offset before this step (current + dy).
            if ((mWheelView.getTotalScrollY() - itemHeight * 0.25) < top)
                top = mWheelView.getTotalScrollY() + dy;
            else if ((mWheelView.getTotalScrollY() + itemHeight * 0.25) > bottom)
                bottom = mWheelView.getTotalScrollY() + dy;
            // If the offset crosses a bound, it is pinned there and the speed is set to ±40,
            // pointing back inward to produce a bounce.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        // Decay toward zero: 45 becomes 25, then 5, and the next run stops because |5| ≤ 20.
        if (mCurrentVelocityY < 0F)
            mCurrentVelocityY += 20F;
        else
            mCurrentVelocityY -= 20F;

        //发送消息
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
