/*
 * Shows a bottom dialog describing an invite-code error, with desc as its message. initView wires
 * a top button that only closes the dialog and a bottom button that first notifies the click
 * listener and then closes it. The dismiss listener is called from the XPopup onDismiss callback
 * registered in configXPopup. Set desc and both listeners before the view is built.
 */
package ca.jalvabex.android.login.dialog

import android.content.Context
import android.widget.TextView
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class InviteCodeErrorDialog(context: Context) : CustomBottomDialog(context) {

    private var clickListener: InviteCodeDialogClickListener? = null
    /**
     * The setter only stores the value and initView reads it once, so a value set after the view
     * is built is not shown.
     */
    var desc: String? = null
        set(value) {
            field = value
        }

    private var dismissListener: InviteCodeDialogDismissListener? = null

    override fun getLayoutId(): Int {
        return ca.jalvabex.android.login.R.layout.ft_login_invite_code_dialog
    }

    override fun initView() {
        findViewById<TextView>(ca.jalvabex.android.login.R.id.tv_top).setOnClickListener {
            dismissDialog()
        }
        findViewById<TextView>(ca.jalvabex.android.login.R.id.tv_bottom).setOnClickListener {
            clickListener?.onBottomButtonClick()
            dismissDialog()
        }
        // When desc is null, the text from the layout stays in place.
        findViewById<TextView>(ca.jalvabex.android.login.R.id.tv_desc)
            .apply {
                desc?.apply {
                    text = desc
                }
            }

    }

    /**
     * The callback is attached only when a builder is passed; every hook except onDismiss and
     * onBackPressed does nothing.
     */
    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        builder?.setPopupCallback(object : XPopupCallback {
            override fun onCreated(popupView: BasePopupView?) {

            }

            override fun beforeShow(popupView: BasePopupView?) {

            }

            override fun onShow(popupView: BasePopupView?) {

            }

            override fun onDismiss(popupView: BasePopupView?) {
                dismissListener?.onDismiss()
            }

            override fun beforeDismiss(popupView: BasePopupView?) {

            }

            // Returning false leaves the back press to XPopup's default handling.
            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                return false
            }

            override fun onDrag(
                popupView: BasePopupView?,
                value: Int,
                percent: Float,
                upOrLeft: Boolean
            ) {
            }

            override fun onClickOutside(popupView: BasePopupView?) {

            }

            override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

            }

        })
        return super.configXPopup(builder)
    }

    /**
     * 设置监听器
     * @param clickListener 监听器
     */
    fun setInviteCodeDialogClickListener(clickListener: InviteCodeDialogClickListener) {
        this.clickListener = clickListener
    }

    /**
     * 设置监听器
     * @param dismissListener 监听器
     */
    fun setInviteCodeDialogDismissListener(dismissListener: InviteCodeDialogDismissListener) {
        this.dismissListener = dismissListener
    }
}
