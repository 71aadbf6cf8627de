/*
 * Lifecycle-bound wrapper around Android's CountDownTimer that forwards start, tick and finish
 * events to one listener. execute calls onStart synchronously, then obtains a timer and starts it.
 * The inner timer reads the listener field on each callback, so the listener passed to the latest
 * execute receives the events.
 */
package ca.jalvabex.common.base.usecase;

import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleOwner;

public class CountDownTimerUseCase extends LifecycleCaseCompat {

    private CountDownTimer mTimer;
    private OnCountDownTimerListener mCountDownTimerListener;

    public CountDownTimerUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void execute(long millisInFuture, long countDownInterval, OnCountDownTimerListener listener) {
        mCountDownTimerListener = listener;
        if (listener != null) {
            listener.onStart();
        }
        mTimer = getCountDownTimer(millisInFuture, countDownInterval);
        mTimer.start();
    }

    /**
     * An existing timer is cancelled and reused, keeping the durations it was built with. A new
     * timer with the given values is created only when mTimer is null, as it is after stopTimer.
     */
    protected CountDownTimer getCountDownTimer(long millisInFuture, long countDownInterval) {
        if (mTimer != null) {
            mTimer.cancel();
        }else {
            mTimer = new DefaultCountDownTimer(millisInFuture, countDownInterval);
        }
        return mTimer;
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    // 只取消计时，不置空 mTimer
    public void cancelCountDown () {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancels without clearing mTimer, the same as cancelCountDown.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private class DefaultCountDownTimer extends CountDownTimer {

        public DefaultCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mCountDownTimerListener != null) {
                mCountDownTimerListener.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (mCountDownTimerListener != null) {
                mCountDownTimerListener.onFinish();
            }
        }
    }

    public interface OnCountDownTimerListener {

        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
