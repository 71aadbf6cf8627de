/*
 * Builds a view binding in onCreate, sets its root as the content view, then calls initView and
 * afterwards initData, so subclasses supply only the binding and these two hooks.
 */
package ca.jalvabex.common.base.mvvm.view

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ca.jalvabex.common.base.view.SupportThemeActivity

abstract class KTXSupportMVVMActivity<V : ViewBinding> : SupportThemeActivity() {
    /**
     * binding会在onCreate初始化set数值
     */
    private lateinit var mViewBinding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewBinding before this assignment throws, because the backing field is
        // lateinit.
        mViewBinding = createViewBinding()
        setContentView(viewBinding.root)
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    /**
     * 创建binding
     */
    abstract fun createViewBinding(): V

    /**
     * 提供initView的回调，以执行初始化UI操作
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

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
