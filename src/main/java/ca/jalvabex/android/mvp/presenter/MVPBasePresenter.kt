/*
 * Base presenter holding the attached view, an optional lifecycle owner and a set of Rx
 * subscriptions. Subscriptions added while attached are disposed on detach, so detachView ends
 * pending work together with the view reference.
 */
package ca.jalvabex.android.mvp.presenter

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class MVPBasePresenter<V : IView> : IPresenter<V> {

    private val disposables = CompositeDisposable()

    private var mView: V? = null

    private var mLifecycleOwner: LifecycleOwner? = null

    override fun attachView(view: V) {
        this.mView = view
    }

    override fun detachView() {
        mView = null
        // clear disposes every held subscription but keeps the container usable, so the same
        // presenter can be attached again.
        disposables.clear()
    }

    fun addSubscription(disposable: Disposable?) {
        disposable ?: return
        disposables.add(disposable)
    }

    protected val view: V?
        get() = mView

    protected fun checkViewAttached(): Boolean {
        return mView != null
    }

    override fun setLifecycleOwnerCompat(owner: LifecycleOwner) {
        this.mLifecycleOwner = owner
    }

    override fun getLifecycleOwnerCompat(): LifecycleOwner {
        // With no owner set, a placeholder is created once and cached, so the result is never null
        // and later calls return the same object.
        mLifecycleOwner ?: run {
            mLifecycleOwner = EmptyLifecycleOwner()
        }
        return mLifecycleOwner!!
    }
}
