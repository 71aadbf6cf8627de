/*
 * Contract for a presenter tied to one view type, with a factory that builds such presenters from
 * no arguments.
 */
package ca.jalvabex.android.mvp.iml

import androidx.lifecycle.LifecycleOwner

interface IPresenter<V : IView> {

    fun attachView(view: V)

    fun detachView()

    fun setLifecycleOwnerCompat(owner: LifecycleOwner)

    fun getLifecycleOwnerCompat(): LifecycleOwner

    interface Factory<V : IView, P : IPresenter<V>> {

        fun create(): P
    }
}
