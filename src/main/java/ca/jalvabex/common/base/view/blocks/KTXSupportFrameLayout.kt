/*
 * Abstract FrameLayout base pairing a lazily created view binding with a single stored data value
 * of type D. initViews runs during construction. Each updateViewWithData call records the value
 * via setNewData and then passes the stored value to initData.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class KTXSupportFrameLayout<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KTXSupportBlock<D> {

    private var data: D? = null

    /**
     * The delegate exists before init runs, so reading viewBinding inside initViews calls
     * createViewBinding at that point; later reads return the same instance.
     */
    private val vb: V by lazy {
        createViewBinding()
    }

    init {
        initViewInConstructor()
    }

    private fun initViewInConstructor() {
        initViews()
    }

    override fun updateViewWithData(data: D?) {
        setNewData(data)
        initData(this.data)
    }

    override fun setNewData(data: D?) {
        this.data = data
    }

    protected val viewBinding: V
        get() = vb

    protected val lifecycleOwner: LifecycleOwner?
        get() = this.findViewTreeLifecycleOwner()

    override val viewData: D?
        get() = data

    protected abstract fun createViewBinding(): V

    protected abstract fun initViews()

    protected abstract fun initData(data: D?)
}
