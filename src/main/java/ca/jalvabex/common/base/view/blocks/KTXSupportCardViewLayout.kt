/*
 * Base MaterialCardView that pairs a subclass-created ViewBinding with one nullable data item. It
 * does not implement KTXSupportBlock, so there is no setNewData or sync, and each data change goes
 * through updateViewWithData, which stores and binds. The constructor calls initViews before
 * subclass fields are initialized.
 */
package ca.jalvabex.common.base.view.blocks

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * MaterialCardView 通用封装，以方便在项目中使用。
 */
abstract class KTXSupportCardViewLayout<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle,
) : MaterialCardView(context, attrs, defStyleAttr) {

    private var data: D? = null
    /**
     * Created on the first read of viewBinding, so a subclass can build it from inside initViews.
     */
    private val vb: V by lazy { createViewBinding() }

    init {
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
    fun updateViewWithData(data: D?) {
        // Stored before binding so that viewData already returns the new value while initData
        // runs.
        this.data = data
        initData(this.data)
    }

    val viewData: D?
        get() = data

    protected val viewBinding: V
        get() = vb

    protected fun getLifecycleOwner(): LifecycleOwner? {
        return this.findViewTreeLifecycleOwner()
    }
}
