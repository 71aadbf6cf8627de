/*
 * Abstract CoordinatorLayout base that holds one nullable data value of type D and a lazily built
 * view binding. Construction runs initViews once. After that, updateViewWithData stores a value
 * and hands it to initData, and viewData reads the stored value back.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class KTXSupportCoordinatorLayout<V: ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):CoordinatorLayout(context, attrs, defStyleAttr), KTXSupportBlock<D> {

    private var data: D? = null

    private val vb: V by lazy {
        createViewBinding()
    }

    /**
     * Runs inside this class's constructor, before any subclass property initializers, so
     * initViews overrides cannot rely on subclass fields yet.
     */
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

    val viewBinding: V
        get() = vb

    protected val lifecycleOwner: LifecycleOwner?
        get() = this.findViewTreeLifecycleOwner()

    override val viewData: D?
        get() = data

    protected abstract fun createViewBinding(): V

    protected abstract fun initViews()

    protected abstract fun initData(data: D?)
}
