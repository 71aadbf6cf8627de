/*
 * Builds the view binding in onCreateView and returns its root as the fragment's view. Once that
 * view exists, onViewCreated runs initView and then initData, so data loading can rely on views
 * already being set up. viewBinding must not be read before onCreateView.
 */
package ca.jalvabex.common.base.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ca.jalvabex.common.base.view.SupportAutoRefreshFragment

abstract class KTXSupportMVVMFragment<V : ViewBinding> : SupportAutoRefreshFragment() {
    /**
     * binding会在onCreateView初始化set数值
     */
    private lateinit var mViewBinding : V

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

    /**
     * super.onViewCreated runs first, so whatever the parent class does there finishes before the
     * subclass hooks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData(savedInstanceState)
    }

    /**
     * 创建binding
     */
    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    /**
     * 提供initView的回调，以执行初始化UI操作
     */
    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    protected abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 获取binding对象
     */
    val viewBinding: V
        get() = mViewBinding
}
