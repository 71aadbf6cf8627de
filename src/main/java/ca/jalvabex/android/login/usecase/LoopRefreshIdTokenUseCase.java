/*
 * Refreshes the id token once per hour on a repeating RxJava interval. getObserver stamps
 * lastStartTime whenever a refresh request is built, and execute uses that stamp to delay the
 * first tick so refreshes stay an hour apart. The start, restart and reset methods only set state
 * and then call execute.
 */
package ca.jalvabex.android.login.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.login.request.RefreshTokenRequest;
import ca.jalvabex.android.login.usecase.api.LoginApiService;
import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.common.entity.RefreshTokenInfo;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoopRefreshIdTokenUseCase extends NetUseCase<String, RefreshTokenInfo, ExtraData> {

    /**
     * One hour in milliseconds (3,600,000), used both as the repeat period and as the upper bound
     * of the first delay.
     */
    public static final int WORK_REPEAT_INTERVAL = 1000 * 60 * 60;
    /**
     * Subscription to the running interval, replaced on each execute after the old one is
     * disposed.
     */
    private Disposable mLooperDisposable;
    private long initialDelay = 0;
    private long lastStartTime = 0;

    public LoopRefreshIdTokenUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<RefreshTokenInfo, ExtraData>> getObserver(String refreshToken) {
        lastStartTime = System.currentTimeMillis();
        return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestRefreshToken(new RefreshTokenRequest(refreshToken));
    }

    @Override
    public void execute(String refreshToken, BizResultObserver<RefreshTokenInfo, ExtraData> callback) {
        // A delay equal to the full hour was set by startLoopDelay and is kept. Otherwise the
        // delay is what remains of the hour since the last request: a request 20 minutes ago gives
        // 40 minutes, and a lastStartTime of 0 gives 0.
        if (initialDelay != WORK_REPEAT_INTERVAL) {
            long subMillis = System.currentTimeMillis() - lastStartTime;
            if (subMillis >= WORK_REPEAT_INTERVAL) {
                initialDelay = 0;
            } else {
                initialDelay = WORK_REPEAT_INTERVAL - subMillis;
            }
        }
        // Disposing the previous loop first keeps only one interval running.
        cancelLoop();

        mLooperDisposable = Observable.interval(initialDelay, WORK_REPEAT_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    //取消之前的重发
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                    // The refresh token captured by this call is reused on every tick.
                    super.execute(refreshToken, callback);
                }, throwable -> {
                    FtLogger.e("LoopRefreshIdTokenUseCase  throwable", "轮询刷新idToken异常");
                });
        // Cleared so the next execute recomputes the delay from lastStartTime instead of keeping a
        // full hour.
        initialDelay = 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        initialDelay = 0;
        lastStartTime = 0;
        cancelLoop();
    }

    public void cancelLoop() {
        if (mLooperDisposable != null && !mLooperDisposable.isDisposed()) {
            mLooperDisposable.dispose();
        }
    }

    /**
     * 延迟1小时后开启
     */
    public void startLoopDelay(BizResultObserver<RefreshTokenInfo, ExtraData> callback) {
        initialDelay = WORK_REPEAT_INTERVAL;
        lastStartTime = System.currentTimeMillis();
        restartLoop(callback);
    }

    /**
     * 重启轮询，会先取消之前正在轮询的
     */
    public void restartLoop(BizResultObserver<RefreshTokenInfo, ExtraData> callback) {
        // Reads the current refresh token from UserInfoHolder at the time of the call.
        execute(UserInfoHolder.getmInstance().getRefreshToken(), callback);
    }

    /**
     * 重置：立马执行并按默认间隔执行
     */
    public void resetLoop(BizResultObserver<RefreshTokenInfo, ExtraData> callback) {
        // A zero stamp makes execute see more than an hour elapsed, so the first refresh fires
        // immediately.
        lastStartTime = 0;
        restartLoop(callback);
    }
}
