/*
 * Binds a presenter to a view during construction: the factory runs inside init, then the
 * presenter gets the lifecycle owner and then the view. getPresenter returns that one instance
 * afterwards, and onDestroy detaches the view.
 */
package ca.jalvabex.android.mvp.presenter

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.mvp.iml.LifecycleOwnerDelegate

abstract class PresenterDelegate<V : IView, P : IPresenter<V>>(
    factory: IPresenter.Factory<V, P>,
    view: V,
    delegate: LifecycleOwnerDelegate
) {

    private val mPresenterLazy: Lazy<P>

    private val mPresenter: P
        get() = mPresenterLazy.value

    /**
     * The lazy must be assigned before onBindView reads mPresenter, which forces creation here
     * rather than on first use.
     */
    init {
        mPresenterLazy = lazy {
            createPresenter(factory)
        }
        onBindView(view, delegate)
    }

    private fun onBindView(view: V, delegate: LifecycleOwnerDelegate) {
        // The owner is set before attachView, so the presenter already has it when it receives the
        // view.
        mPresenter.setLifecycleOwnerCompat(delegate.getLifecycleOwner())
        mPresenter.attachView(view)
    }

    private fun createPresenter(factory: IPresenter.Factory<V, P>): P {
        return factory.create()
    }

    fun getPresenter(): P {
        return mPresenter
    }

    fun onDestroy() {
        mPresenter.detachView()
    }

    companion object {
        fun <V : IView, P : IPresenter<V>> create(
            factory: IPresenter.Factory<V, P>,
            view: V,
            delegate: LifecycleOwnerDelegate
        ): PresenterDelegate<V, P> {
            return PresenterDelegateImpl(factory, view, delegate)
        }
    }
}
