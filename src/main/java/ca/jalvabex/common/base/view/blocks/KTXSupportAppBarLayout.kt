/*
 * Base AppBarLayout for KTXSupportBlock that pairs a subclass-created ViewBinding with one
 * nullable data item. The constructor calls initViews, updateViewWithData stores and then binds
 * through initData, and setNewData only stores. It also keeps the AttributeSet passed at
 * construction, which callers can read or replace.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout

abstract class KTXSupportAppBarLayout<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.appBarLayoutStyle,
) : AppBarLayout(context, attrs, defStyleAttr), KTXSupportBlock<D> {

    private var data: D? = null
    /**
     * Created on the first read of viewBinding, which may happen inside initViews during
     * construction.
     */
    private val vb: V by lazy { createViewBinding() }
    /**
     * setAttrs only replaces this stored reference; nothing here reapplies it to the view.
     */
    private var attrs: AttributeSet? = attrs

    init {
        // Subclass fields set in their declarations are not yet initialized when initViews runs
        // here.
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

    protected val viewBinding: V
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
