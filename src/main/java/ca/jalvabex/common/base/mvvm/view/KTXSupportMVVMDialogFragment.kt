/*
 * Creates the view binding in onCreateView and returns its root as the dialog's view. Once that
 * view exists, onViewCreated calls initView and then initData. Subclasses inflate the binding
 * themselves and must not read viewBinding before onCreateView has run.
 */
package ca.jalvabex.common.base.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class KTXSupportMVVMDialogFragment<V : ViewBinding> : DialogFragment() {
    /**
     * binding会在onCreateView初始化set数值
     */
    private lateinit var mViewBinding: V

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container may be null and is passed through unchanged; the subclass chooses how to
        // inflate against it.
        mViewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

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
