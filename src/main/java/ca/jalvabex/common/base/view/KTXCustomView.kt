/*
 * Deprecated FrameLayout base that calls initView() from its constructor, which runs before any
 * subclass property initializers. The binding is built only when mViewBinding or viewBinding is
 * first read.
 */
package ca.jalvabex.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

/**
 * @deprecated instead of #KTXSupportFrameLayout
 */
@Deprecated("instead of #KTXSupportFrameLayout")
abstract class KTXCustomView<V : ViewBinding> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * If initView() reads the binding, createViewBinding() runs during construction, while
     * subclass fields still hold defaults.
     */
    val mViewBinding: V by lazy {
        createViewBinding()
    }

    val viewBinding: V
        get() = mViewBinding

    init {
        init()
    }

    private fun init() {
        initView()
    }


    abstract fun createViewBinding(): V

    abstract fun initView()
}
