/*
 * Base for the library's position popups whose content comes from a ViewBinding made by the
 * subclass. The position container is looked up first, then the init block clears it and inserts
 * the binding root, so the binding exists as soon as construction finishes.
 */
package jalvabex.common.android.prompt.xpopup

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.R
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.widget.PositionPopupContainer

/**
 * 支持 ViewBinding 的 PositionPopupView
 */
abstract class KTXSupportPositionPopView<V: ViewBinding>(context: Context) :
    PositionPopupView(context) {

    private var positionPopupContainer: PositionPopupContainer = findViewById(R.id.positionPopupContainer)

    private val mViewBinding: V by lazy {
        createViewBinding(positionPopupContainer)
    }

    /**
     * This runs during the base constructor, before subclass fields are set, so createViewBinding
     * must not depend on them.
     */
    init {
        positionPopupContainer.removeAllViews()
        positionPopupContainer.addView(mViewBinding.root)
    }

    val viewBinding: V
        get() = mViewBinding

    override fun getImplLayoutId(): Int = R.layout._xpopup_position_popup_view

    abstract fun createViewBinding(rootView: ViewGroup): V
}
