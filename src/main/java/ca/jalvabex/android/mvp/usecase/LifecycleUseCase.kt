/*
 * Ties a use case to an optional lifecycle owner: it observes the owner, runs cleanup on
 * ON_DESTROY, and gives subclasses a callback wrapper that drops results once the owner is
 * destroyed. The state is checked at delivery time, so a request started earlier reports nothing
 * after destruction.
 */
package ca.jalvabex.android.mvp.usecase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleUseCase<R : Request, D>(private val lifecycleOwner: LifecycleOwner?) :
    BasicUseCase<R, D>() {

    /**
     * Declared above the init block so it is already built when registered.
     */
    private val lifecycleObserverImpl = LifecycleObserverImpl()

    init {
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserverImpl)
    }

    private inner class LifecycleObserverImpl : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    destroy()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns a new wrapper on every call and never null, even when no callback was stored; that
     * wrapper then forwards nothing.
     */
    override fun getUseCaseCallback(): OnUseCaseCallback<D>? {
        val callback = super.getUseCaseCallback()
        return UseCallbackDelegate(callback)
    }

    /**
     * Callable directly as well as from ON_DESTROY; the subclass hook runs before the observer is
     * removed.
     */
    fun destroy() {
        this.onDestroyed()
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserverImpl)
    }

    open fun onDestroyed() {
    }

    // Forwards results only while the owner is not destroyed (or when there is no owner)
    private inner class UseCallbackDelegate(private val callback: OnUseCaseCallback<D>?) :
        OnUseCaseCallback<D> {
        override fun success(result: D) {
            // With an EmptyLifecycleOwner the state is always DESTROYED, so results are dropped.
            if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                callback?.success(result)
            }
        }

        override fun onFailed(code: Int, msg: String?, throwable: Throwable?) {
            if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                callback?.onFailed(code, msg, throwable)
            }
        }

        override fun onComplete() {
            super.onComplete()
            if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                callback?.onComplete()
            }
        }
    }
}
