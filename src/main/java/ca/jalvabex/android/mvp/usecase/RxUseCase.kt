/*
 * Runs a request as an Rx subscription and keeps its disposable so it can be cancelled, which also
 * happens through onDestroyed when the owner is destroyed.
 */
package ca.jalvabex.android.mvp.usecase

import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.Disposable

abstract class RxUseCase<R : Request, D>(owner: LifecycleOwner) : LifecycleUseCase<R, D>(owner) {

    private var disposable: Disposable? = null

    /**
     * Only the latest disposable is kept, and dispose() acts on that one.
     */
    override fun execute(request: R) {
        disposable = executeWithRxJava(request)
    }

    private fun executeWithRxJava(request: R): Disposable {
        return executeRequest(request)
    }

    abstract fun executeRequest(request: R): Disposable

    open fun dispose() {
        // Handles that are already disposed are left alone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    fun getDisposable(): Disposable? {
        return disposable
    }

    override fun onDestroyed() {
        super.onDestroyed()
        dispose()
    }
}
