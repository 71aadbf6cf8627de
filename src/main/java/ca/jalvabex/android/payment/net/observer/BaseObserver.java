/*
 * Adapts an RxJava Observer to two callbacks: each onNext goes to onSuccess and onError goes to
 * onFail. onSubscribe and onComplete do nothing, so the Disposable is not kept. sendToMainTask
 * runs work on the UI thread, either immediately or through a Handler bound to the main looper.
 */
package ca.jalvabex.android.payment.net.observer;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

public abstract class BaseObserver<T> implements Observer<T> {
    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功
     *
     * @param data
     */
    public abstract void onSuccess(T data);

    /**
     * 失败
     *
     * @param e
     */
    public abstract void onFail(Throwable e);

    /**
     * 判断是否在主线程中
     *
     * @return
     */
    public boolean mainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 执行
     *
     * @param runnable
     */
    public void sendToMainTask(Runnable runnable) {
        // If the caller is already on the main thread, the runnable runs synchronously; otherwise
        // it is queued and runs later.
        if (mainThread()) {
            runnable.run();
        } else {
            Optional.of(handler).ifPresent(h -> h.post(runnable));
        }
    }
}
