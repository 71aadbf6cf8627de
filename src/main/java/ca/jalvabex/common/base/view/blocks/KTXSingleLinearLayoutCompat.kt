/*
 * Base LinearLayoutCompat for KTXSupportBlock that holds one nullable data item. Subclasses build
 * views in initViews, which the constructor calls, and bind data in initData. updateViewWithData
 * stores the value and then binds it, while setNewData only stores it, so a later sync binds the
 * stored value.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * LinearLayoutCompat 通用封装，以方便在项目中使用。
 */

abstract class KTXSingleLinearLayoutCompat<D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), KTXSupportBlock<D> {

    private var data: D? = null

    init {
        // This runs before any subclass property initializers, so fields the subclass sets in
        // their declarations still hold their defaults inside initViews.
        initViewInConstructor()
    }

    private fun initViewInConstructor() {
        initViews()
    }

    protected abstract fun initViews()
    protected abstract fun initData(data: D?)

    /**
     * 更新 view 与数据
     */
    override fun updateViewWithData(data: D?) {
        setNewData(data)
        initData(this.data)
    }

    /**
     * 仅设置数据，不更新 view
     */
    override fun setNewData(data: D?) {
        this.data = data
    }

    /**
     * Returns null while the view is not attached under a tree that has a lifecycle owner.
     */
    protected fun getLifecycleOwner(): LifecycleOwner? {
        return this.findViewTreeLifecycleOwner()
    }

    override val viewData: D?
        get() = data
}
