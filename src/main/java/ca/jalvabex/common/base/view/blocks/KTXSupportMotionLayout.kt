/*
 * Abstract MotionLayout base that keeps the constructor's AttributeSet in a public property, along
 * with one nullable D value and a lazily built view binding. During construction it saves attrs
 * and then calls initViews. Later, updateViewWithData stores data and passes it to initData.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class KTXSupportMotionLayout<V: ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): MotionLayout(context, attrs, defStyleAttr), KTXSupportBlock<D>{

    var attrs: AttributeSet? = null
    private var data: D? = null

    private val vb: V by lazy {
        createViewBinding()
    }

    /**
     * attrs is assigned before initViews, so overrides can read the XML attributes; the null
     * initializer above has already run because it is declared earlier.
     */
    init {
        this.attrs = attrs
        initViewInConstructor()
    }

    private fun initViewInConstructor() {
        initViews()
    }

    override fun updateViewWithData(data: D?) {
        setNewData(data)
        initData(this.data)
    }


    protected val viewBinding: V
        get() = vb

    override val viewData: D?
        get() = data

    override fun setNewData(data: D?) {
        this.data = data
    }

    protected abstract fun createViewBinding(): V

    protected abstract fun initViews()

    protected abstract fun initData(data: D?)

    protected val lifecycleOwner: LifecycleOwner?
        get() = this.findViewTreeLifecycleOwner()

}
