/*
 * Fragment base that inflates through ViewBinding instead of a layout id. inflateView calls
 * createViewBinding with the inflater and container, keeps the result in mViewBinding and returns
 * its root view.
 */
package ca.jalvabex.common.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ca.jalvabex.common.base.presenter.BasePresenter

/**
 * @param <P> 指定 Presenter 必须实现的接口
</P> */
abstract class KTXSupportBaseFragment<V : ViewBinding, P : BasePresenter<*>?> : SupportBaseFragment<P>() {

    /**
     * lateinit, so reading it before inflateView has run throws.
     */
    lateinit var mViewBinding: V

    val viewBinding: V
        get() = mViewBinding

    override fun provideLayoutId(): Int = 0

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBinding = createViewBinding(inflater, container)
        return mViewBinding.root
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V
}
