/*
 * Adds a loading dialog to the network use case. The dialog is shown on each execute and dismissed
 * when the call completes or the use case is destroyed. It is built once in init, so overrides of
 * createLoadingDialog and initLoadingDialog run during construction, before subclass properties
 * are initialised. execute wraps the caller's callback, so completion dismisses the dialog before
 * it is forwarded. When bindLoading returns true, dismissing the dialog disposes the running
 * request.
 */
package ca.jalvabex.android.payment.net.base.usecase

import android.app.Dialog
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.mvp.usecase.OnUseCaseCallback
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

abstract class PaymentLoadingNetUseCase<R : PaymentBaseRequest, D, E : ExtraData> @JvmOverloads constructor(owner: LifecycleOwner, context: Context?) : PaymentNetUseCase<R, D, E>(owner) {

    /**
     * Never changed here; subclasses alter loading behaviour by overriding isShowLoading instead.
     */
    private var isShowLoading = true
    private var mLoadingDialog: Dialog? = null

    init {
        val dialog = createLoadingDialog(context)
        initLoadingDialog(dialog)
        mLoadingDialog = dialog
    }

    override fun execute(request: R, callback: OnUseCaseCallback<BaseResponse2<D, E>?>?) {
        showLoading()
        super.execute(request, OnUseCaseCallbackWrapper(callback))
    }

    protected open fun createLoadingDialog(context: Context?): Dialog? {
        // With no context there is no dialog, and every later show or dismiss call does nothing.
        context ?: return null
        return LoadingDialog(context)
    }

    protected open fun isShowLoading(): Boolean {
        return isShowLoading
    }

    protected open fun showLoading() {
        // Skips show when the dialog is already visible, so overlapping executes share one dialog
        // and the first completion hides it.
        mLoadingDialog?.takeIf { !it.isShowing && isShowLoading() }
                ?.apply {
                    show()
                }
    }

    protected open fun dismissLoading() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        dismissLoading()
    }

    protected open fun bindLoading(): Boolean {
        return false
    }

    protected open fun initLoadingDialog(dialog: Dialog?) {
        if (bindLoading()) {
            dialog?.let {
                // Any dismissal, including the one done on completion or destruction, disposes the
                // request if it is still active.
                it.setOnDismissListener { di ->
                    if (!getDisposable()?.isDisposed!!) {
                        getDisposable()?.dispose()
                    }
                }
            }
        }
    }

    // OnUseCaseCallback 回包
    private inner class OnUseCaseCallbackWrapper<D, E : ExtraData> constructor(callback: OnUseCaseCallback<BaseResponse2<D, E>?>?) : OnUseCaseCallback<BaseResponse2<D, E>?> {
        private val callback: OnUseCaseCallback<BaseResponse2<D, E>?>?

        init {
            this.callback = callback
        }

        override fun success(result: BaseResponse2<D, E>?) {
            callback?.success(result)
        }

        override fun onFailed(code: Int, msg: String?, throwable: Throwable?) {
            callback?.onFailed(code, msg, throwable)
        }

        /**
         * Dismisses before forwarding, so the caller's onComplete runs with the dialog already
         * hidden.
         */
        override fun onComplete() {
            super.onComplete()
            dismissLoading()
            callback?.onComplete()
        }
    }


}
