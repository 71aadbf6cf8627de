/*
 * Shows a bottom dialog with the login privacy text built by LoginPrivacyBuilderUtils and two
 * buttons. The top button just closes the dialog, and the bottom one tells the click listener and
 * then closes it. Closing reaches the dismiss listener through the XPopup callback set in
 * configXPopup.
 */
package ca.jalvabex.android.login.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.login.utils.LoginPrivacyBuilderUtils
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class LoginPrivacyDialog(context: Context) : CustomBottomDialog(context) {

    private var privacyClickListener: LoginPrivacyDialogClickListener? = null

    private var dismissListener: LoginPrivacyDialogDismissListener? = null

    override fun getLayoutId(): Int {
        return ca.jalvabex.android.login.R.layout.ft_login_privacy_dialog
    }

    override fun initView() {
        // LinkMovementMethod lets clickable spans in the built text receive taps, and the
        // transparent highlight keeps a tapped link from being shaded.
        findViewById<TextView>(ca.jalvabex.android.login.R.id.tv_privacy)
            .apply {
                highlightColor = ContextCompat.getColor(this@LoginPrivacyDialog.context, android.R.color.transparent)
                movementMethod = LinkMovementMethod.getInstance()
                text = LoginPrivacyBuilderUtils.getCheckBuilder(this@LoginPrivacyDialog.context)
            }

        findViewById<TextView>(ca.jalvabex.android.login.R.id.tv_top).setOnClickListener {
            dismissDialog()
        }
        // The click listener runs before dismissDialog, so it is notified before onDismiss reaches
        // the dismiss listener; with no click listener set, the button only closes the dialog.
        findViewById<TextView>(ca.jalvabex.android.login.R.id.tv_bottom).setOnClickListener {
            privacyClickListener?.onBottomButtonClick()
            dismissDialog()
        }
    }

    /**
     * The callback is attached only when a builder is passed; onBackPressed returns false, so the
     * back key keeps XPopup's default behaviour.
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
     * @param privacyClickListener 监听器
     */
    fun setLoginPrivacyDialogClickListener(privacyClickListener: LoginPrivacyDialogClickListener) {
        this.privacyClickListener = privacyClickListener
    }

    /**
     * 设置监听器
     * @param dismissListener 监听器
     */
    fun setOnDismissListener(dismissListener: LoginPrivacyDialogDismissListener) {
        // Only one dismiss listener is held, so this replaces any earlier one.
        this.dismissListener = dismissListener
    }
}
