/*
 * Observer adapter that routes each onNext value to onSuccess and any error to onFail, and ignores
 * subscription and completion. It can also run UI work on the main thread through a Handler bound
 * to the main looper.
 */
package ca.jalvabex.android.im.common.net.observer;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

public abstract class  BaseObserver<T> implements Observer<T> {

    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Called once for each emitted item, so onSuccess may run several times for a multi-item
     * stream.
     */
    @Override
    public void onNext(T baseResponse) {
        onSuccess(baseResponse);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e);
    }

    public abstract void onSuccess(T baseResponse);

    public abstract void onFail(Throwable errorResponse);

    @Override
    public void onComplete() {

    }

    public boolean mainThread() {
        return (Looper.myLooper()) == Looper.getMainLooper();
    }

    /**
     * Runs the task at once when already on the main thread. Otherwise it posts the task to the
     * main looper, where it runs later in queue order.
     */
    public void sendToMainTask(Runnable runnable) {
        if (mainThread()) {
            runnable.run();
        }
        else {
            Optional.of(handler).ifPresent((handler) -> {
                handler.post(runnable);
            });
        }
    }
}
