/*
 * Base ConstraintLayout for views built from a ViewBinding and filled from a data object of type
 * D. Subclasses supply the binding, set up their views once at construction, and render data each
 * time updateViewWithData stores a new value.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class PaymentKTXConstraintLayoutSupportLayout<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first read of viewBinding, which may already happen inside initViews.
     */
    private val vb: V by lazy {
        createViewBinding()
    }

    /**
     * Calls initViews from the base constructor, before any subclass property initializers have
     * run.
     */
    init {
        initViewInConstructor()
    }

    private fun initViewInConstructor() {
        initViews()
    }

    private var data: D? = null

    fun updateViewWithData(data: D?) {
        this.data = data
        initData(data)
    }

    protected abstract fun createViewBinding(): V

    protected abstract fun initViews()

    protected abstract fun initData(data: D?)

    val viewBinding: V get() = vb

    val viewData: D?
        get() = data

    protected fun getLifecycleOwner(): LifecycleOwner? = findViewTreeLifecycleOwner()
}
