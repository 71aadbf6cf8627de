/*
 * Activity base that uses ViewBinding instead of a layout id: getLayoutId returns 0, and
 * createContentView builds the binding, stores it and returns its root.
 */
package ca.jalvabex.common.base.view

import android.view.View

import androidx.viewbinding.ViewBinding

import ca.jalvabex.common.base.presenter.BasePresenter

/**
 *
 * KTXActivity基类
 *
 */
abstract class KTXSupportBaseActivity<V : ViewBinding, P : BasePresenter<*>> : SupportBaseActivity<P>() {
    /**
     * Set only in createContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: V

    val viewBinding: V
        get() = mViewBinding

    override fun getLayoutId(): Int = 0

    override fun createContentView(): View {
        mViewBinding = createViewBinding()
        return mViewBinding.root
    }

    abstract fun createViewBinding(): V
}
