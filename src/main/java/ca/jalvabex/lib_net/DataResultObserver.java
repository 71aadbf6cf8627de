package ca.jalvabex.lib_net;

import ca.jalvabex.lib_net.exception.BusinessException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果回调：结果交给onSuccess，错误转成错误码和描述交给onFail，最后都会回调onFinish
 */
public abstract class DataResultObserver<T> implements Observer<T> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    /**
     * The disposable handed over in onSubscribe; null before the subscription starts.
     */
    public Disposable attachedDisposable() {
        return disposable;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        BusinessException exception = e instanceof BusinessException ? (BusinessException) e : BusinessException.of(e);
        // The cause is the original failure, so callers can still tell an HTTP error from no network.
        Throwable cause = exception.getCause() != null ? exception.getCause() : e;
        onFail(exception.getErrorCode(), exception.getMessage(), cause);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected abstract void onSuccess(T result);

    protected abstract void onFail(int code, String message, Throwable e);

    protected void onFinish() {
    }
}
