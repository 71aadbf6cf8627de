/*
 * Deprecated ViewBinding fragment that turns onResume and onPause into visibility callbacks.
 * Visibility is checked only in those two methods, not when the fragment is hidden or shown.
 * Trace: the first resume calls onVisible then onVisibleFirst, a pause calls onInvisible, and a
 * later resume calls onVisible then onVisibleExceptFirst.
 */
package ca.jalvabex.common.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ca.jalvabex.common.base.presenter.BasePresenter

/**
 * @param <P> 指定 Presenter 必须实现的接口
</P> */
@java.lang.Deprecated
abstract class KTXSupportBaseLazyFragment<V : ViewBinding, P : BasePresenter<*>?> : SupportBaseFragment<P>() {

    lateinit var mViewBinding: V

    /**
     * Keeps repeated resume or pause calls from firing the callbacks twice.
     */
    private var mIsFragmentVisible = false
    /**
     * Cleared the first time the fragment becomes visible, so onVisibleFirst runs once per
     * instance.
     */
    private var mIsFragmentVisibleFirst = true

    val viewBinding: V
        get() = mViewBinding

    override fun provideLayoutId(): Int  = 0

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBinding = createViewBinding(inflater, container)
        return mViewBinding.root
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {}

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
    }

    private fun determineFragmentVisible() {
        // A resumed but hidden fragment is not counted as visible, so no callback fires.
        if (isResumed && !isHidden && !mIsFragmentVisible) {
            mIsFragmentVisible = true
            onVisible()
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
        }
    }

    /**
     * Fires onInvisible only if the visible state had been entered.
     */
    private fun determineFragmentInvisible() {
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            onInvisible()
        }

    }

    open fun onVisible() {}

    abstract fun onVisibleFirst()

    open fun onVisibleExceptFirst() {}

    open fun onInvisible() {}

    fun isFragmentVisible(): Boolean {
        return mIsFragmentVisible
    }
}
