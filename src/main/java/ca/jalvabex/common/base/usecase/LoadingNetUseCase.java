/*
 * Network use case that shows a loading dialog while a request runs. If a context is available,
 * the constructor builds the dialog once, applies the cancel flags from the overridable hooks, and
 * may tie dismissal to disposing the request. execute shows the dialog, then wraps the caller's
 * observer so that onError or onComplete hides the dialog after forwarding the event. destroy
 * disposes the request through the superclass and then hides the dialog.
 */
package ca.jalvabex.common.base.usecase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.disposables.Disposable;

/**
 * TODO 注意，复用UseCase请使用{@link  LifecycleCaseCompat}
 */
@Deprecated
public abstract class LoadingNetUseCase<R, D, E extends ExtraData> extends NetUseCase<R, D, E> {

    protected boolean isShowLoading = true;
    protected Dialog mLoadingDialog;

    public LoadingNetUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        if (getContext() != null) {
            // createLoadingDialog, isCanCancel, isCanCanceledOnTouchOutside and bindLoading are
            // called from this constructor, before any subclass field initializers run, so
            // overrides must not rely on subclass fields.
            mLoadingDialog = createLoadingDialog(getContext());
            if (mLoadingDialog != null) {
                mLoadingDialog.setCanceledOnTouchOutside(isCanCanceledOnTouchOutside());
                mLoadingDialog.setCancelable(isCanCancel());
            }
            initLoadingDialog(mLoadingDialog);
        }
    }

    protected boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    @Override
    public void execute(R r, BizResultObserver<D, E> observer) {
        showLoading();
        // The caller's observer is wrapped so the dialog is dismissed on terminal events; onNext
        // alone leaves it showing.
        super.execute(r, new BizResultObserverWrapper(observer));
    }

    protected Dialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    protected void showLoading() {
        // Returns early for a finishing Activity, where showing a dialog can fail. It also does
        // nothing when the dialog is already showing or isShowLoading is false.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing() && isShowLoading()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoading() {
        // dismiss can throw when the window is already detached; the exception is logged and
        // swallowed.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            FtLogger.e("LoadingNetUseCase", "View=com.android.internal.policy.DecorView  not attached to window manager", e);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        dismissLoading();
    }

    protected void initLoadingDialog(Dialog dialog) {
        // 关闭对话框时取消正在进行的请求
        boolean bindLoading = bindLoading();
        // With bindLoading true, any dismissal, including the user cancelling the dialog, disposes
        // the running request if it is still live.
        if (dialog != null && bindLoading) {
            dialog.setOnDismissListener(dialog1 -> {
                if (getDisposable() != null && !getDisposable().isDisposed()) {
                    getDisposable().dispose();
                }
            });
        }
    }

    protected boolean bindLoading() {
        return false;
    }

    /**
     * Whether the Loading dialog can be cancelled
     * @return
     */
    protected boolean isCanCancel() {
        return true;
    }

    /**
     * Whether to cancel the Loading dialog by clicking the outer side
     * @return
     */
    protected boolean isCanCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Forwards every event to the wrapped observer and adds dialog dismissal on onError and
     * onComplete. The success and error callbacks are empty because onNext is overridden to hand
     * the whole response to the wrapped observer.
     */
    private class BizResultObserverWrapper extends BizResultObserver<D, E> {

        private final BizResultObserver<D, E> observer;

        public BizResultObserverWrapper(BizResultObserver<D, E> observer) {
            this.observer = observer;
        }

        @Override
        protected void success(BaseResponse2<D, E> response) {

        }

        @Override
        protected void onBusinessError(int code, String message, BaseResponse2<D, E> response) {

        }

        @Override
        protected void onApiError(int code, String message, Throwable e) {

        }

        @Override
        public void onNext(BaseResponse2<D, E> response) {
            if (observer != null) {
                observer.onNext(response);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (observer != null) {
                observer.onError(e);
            }
            dismissLoading();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (observer != null) {
                observer.onSubscribe(disposable);
            }
        }

        @Override
        public Disposable attachedDisposable() {
            // Reports the inner observer's disposable, so callers asking the wrapper see the same
            // one.
            return observer != null ? observer.attachedDisposable() : null;
        }

        @Override
        public void onComplete() {
            if (observer != null) {
                observer.onComplete();
            }
            dismissLoading();
        }
    }

}
