/*
 * Lifecycle-bound base for RxJava work. execute calls create through executeByRxJava and keeps the
 * returned Disposable, and destroy or dispose ends it if it is still active. Only the most recent
 * execute's Disposable is kept, so an earlier one can no longer be reached through dispose.
 */
package ca.jalvabex.common.base.usecase;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * TODO 注意注意注意注意注意注意注意注意注意注意注意注意注意注意注意注意注意！！！
 * 复用UseCase请继承{@link  LifecycleCaseCompat}！！！！！！！！！！
 * （基本上所有的网络和LiveData接口都可以用UseCase）~
 * 只有RxJava请继承{@link  RxUseCase}
 *
 */
public abstract class RxUseCase<R, T, O extends Observer<T>> extends LifecycleCaseCompat {

    protected Disposable mDisposable;

    public RxUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void execute(R r, O o) {
        mDisposable = executeByRxJava(r, o);
    }

    public final Disposable getDisposable() {
        return mDisposable;
    }

    /**
     * Overridable step between execute and create, letting a subclass change how the Disposable is
     * produced.
     */
    protected Disposable executeByRxJava(R r, O o) {
        return create(r, o);
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose();
    }

    public final void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    protected abstract Disposable create(R r, O o);


}
