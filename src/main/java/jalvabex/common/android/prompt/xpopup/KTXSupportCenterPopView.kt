/*
 * Base for center popups whose content comes from a ViewBinding made by the subclass instead of a
 * layout resource. Property initializers and the init block run in declaration order: the
 * library's center container is found first, then the init block clears it and inserts the binding
 * root.
 */
package jalvabex.common.android.prompt.xpopup

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 支持 ViewBinding 的 CenterPopupView
 */
abstract class KTXSupportCenterPopView<V: ViewBinding>(context: Context) : CenterPopupView(context) {

    private var centerPopupContainer: FrameLayout = findViewById(R.id.centerPopupContainer)

    private val mViewBinding: V by lazy {
        createViewBinding(centerPopupContainer)
    }

    /**
     * This block runs inside the base constructor, before subclass properties are initialized, so
     * createViewBinding must not read subclass state.
     */
    init {
        centerPopupContainer.removeAllViews()
        centerPopupContainer.addView(mViewBinding.root)
    }

    val viewBinding: V get() = mViewBinding

    override fun getImplLayoutId(): Int = R.layout._xpopup_center_popup_view

    abstract fun createViewBinding(rootView: ViewGroup): V
}
