/*
 * Adds show and dismiss helpers and an initView hook to the center base. showDialog runs this
 * instance's builder through configXPopup, wraps this view with asCustom and shows it. onCreate
 * calls initView after the library's creation step, by which point the binding root has already
 * been placed in the container during construction.
 */
package jalvabex.common.android.prompt.xpopup

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup

/**
 * 支持 ViewBinding 的 CenterPopupView
 */
abstract class KTXSupportCenterPopViewCompat<V: ViewBinding>(context: Context) : KTXSupportCenterPopView<V>(context) {

    private val mXPopupBuilder = XPopup.Builder(context)

    protected open fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return builder
    }

    protected abstract fun initView()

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
}
