/*
 * Concrete subclass with no additions, letting the companion create method instantiate the
 * abstract delegate.
 */
package ca.jalvabex.android.mvp.presenter

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.mvp.iml.LifecycleOwnerDelegate

class PresenterDelegateImpl<V : IView, P : IPresenter<V>>(
    factory: IPresenter.Factory<V, P>,
    view: V,
    delegate: LifecycleOwnerDelegate
) : PresenterDelegate<V, P>(factory, view, delegate)
