/*
 * Abstract LinearLayoutCompat base combining a lazily made view binding with one stored D value.
 * The constructor triggers initViews once, and updateViewWithData then stores the value and
 * rebinds it through initData. viewData exposes whatever was last stored.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class KTXSupportLinearLayoutCompat<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), KTXSupportBlock<D> {

    private var data: D? = null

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

    /**
     * Only records the value; unlike updateViewWithData it does not call initData, so this class
     * leaves the view untouched.
     */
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
