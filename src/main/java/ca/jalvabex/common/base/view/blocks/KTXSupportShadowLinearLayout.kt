/*
 * Abstract ShadowLinearLayout base that stores one nullable D value and builds its view binding
 * lazily. The constructor runs initViews once. updateViewWithData records data through setNewData
 * and then calls initData, while viewData reads the stored value.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.widgets.shadow.ShadowLinearLayout

abstract class KTXSupportShadowLinearLayout<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShadowLinearLayout(context, attrs, defStyleAttr), KTXSupportBlock<D> {

    private var data: D? = null

    /**
     * createViewBinding runs at most once, on the first viewBinding read, which may happen inside
     * initViews while the constructor is still running.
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
