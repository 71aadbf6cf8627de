/*
 * Base ConstraintLayout for KTXSupportBlock that pairs a subclass-created ViewBinding with one
 * nullable data item. The constructor calls initViews, updateViewWithData stores and then binds
 * through initData, and setNewData only stores it for a later sync. The AttributeSet passed at
 * construction is kept and can be read or replaced.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * ConstraintLayout 通用封装，以方便在项目中使用。
 */

abstract class KTXSupportConstraintLayout<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), KTXSupportBlock<D> {

    private var data: D? = null
    /**
     * Created on the first read of viewBinding, which may come from initViews while the
     * constructor is still running.
     */
    private val vb: V by lazy { createViewBinding() }
    /**
     * setAttrs only swaps this stored reference; the view's existing styling is not changed here.
     */
    private var attrs: AttributeSet? = attrs

    init {
        // Subclass fields set in their declarations are still uninitialized while initViews runs
        // from here.
        initViewInConstructor()
    }

    private fun initViewInConstructor() {
        initViews()
    }

    protected abstract fun createViewBinding(): V
    protected abstract fun initViews()
    protected abstract fun initData(data: D?)

    /**
     * 更新 view 与数据
     */
    override fun updateViewWithData(data: D?) {
        setNewData(data)
        initData(this.data)
    }

    fun getAttrs() = attrs

    fun setAttrs(attrs: AttributeSet?) {
        this.attrs = attrs
    }

    val viewBinding: V
        get() = vb

    override val viewData: D?
        get() = data


    /**
     * 仅设置数据，不更新 view
     */
    override fun setNewData(data: D?) {
        this.data = data
    }

    protected fun getLifecycleOwner(): LifecycleOwner? {
        return this.findViewTreeLifecycleOwner()
    }
}
