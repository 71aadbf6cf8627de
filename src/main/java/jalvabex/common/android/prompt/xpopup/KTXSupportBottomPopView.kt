/*
 * Base for bottom popups that expose a ViewBinding over the content already placed in the
 * library's bottom container, with helpers to show and dismiss the popup. The binding is built
 * lazily from that container's first child, so it should be read only once the child exists, as in
 * initView, which onCreate runs after the library's own setup. showDialog sends this instance's
 * builder through configXPopup, then wraps this view with asCustom and shows it.
 */
package jalvabex.common.android.prompt.xpopup

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * 支持 ViewBinding 的 BottomPopupView
 */
abstract class KTXSupportBottomPopView<VB : ViewBinding>(context: Context) : BottomPopupView(context) {

    private val mViewBinding: VB by lazy { createViewBinding(popupView) }

    private val mXPopupBuilder = XPopup.Builder(context)

    protected val popupView: View
        get() = bottomPopupContainer.getChildAt(0)

    protected open fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return builder
    }

    protected abstract fun initView()

    abstract fun createViewBinding(rootView: View): VB

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun showDialog() {
        configXPopup(mXPopupBuilder)
            .asCustom(this)
            .show()
    }

    fun dismissDialog() {
        dismiss()
    }

    val viewBinding: VB
        get() = mViewBinding

}
