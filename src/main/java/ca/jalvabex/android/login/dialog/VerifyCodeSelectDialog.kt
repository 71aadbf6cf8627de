/*
 * Lets the user choose whether a verification code is sent by SMS or by voice. Each choice calls
 * the matching method on OnVerifyCodeSelectListener and then closes the dialog, while cancel only
 * closes it. Dragging is turned off in configXPopup. initView styles the root and the three
 * buttons into a stacked card with rounded corners.
 */
package ca.jalvabex.android.login.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.FtLoginVerifyCodeSelectDialogLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.lxj.xpopup.XPopup

class VerifyCodeSelectDialog(
    context: Context
) : CustomBottomDialog(context) {
    /**
     * Holds at most one listener; if none is set, the choice buttons only close the dialog.
     */
    private var mSelectedListener: OnVerifyCodeSelectListener? = null
    override fun getLayoutId(): Int =
        ca.jalvabex.android.login.R.layout.ft_login_verify_code_select_dialog_layout

    fun setOnVerifyCodeSelectListener(listener: OnVerifyCodeSelectListener) {
        mSelectedListener = listener
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        builder.enableDrag(false)
        return super.configXPopup(builder)
    }

    override fun initView() {
        FtLoginVerifyCodeSelectDialogLayoutBinding.bind(bottomPopupContainer.getChildAt(0)).apply {
            root.background = shapeDrawable {
                setColor(ContextCompat.getColor(root.context, R.color.common_color_F5F5F5))
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so the sheet gets 16dp top corners and square bottom corners.
                setCornerRadii(
                    floatArrayOf(
                        dp2px(16f), dp2px(16f), dp2px(16f), dp2px(16f),
                        0f, 0f, 0f, 0f
                    )
                )
            }
            tvCancel.onNoDoubleClickListener {
                dismissDialog()
            }
            tvCancel.background = shapeDrawable {
                setColor(ContextCompat.getColor(tvCancel.context, R.color.common_color_FFFFFF))
                // Only the top corners are rounded, by 6dp; the bottom corners stay square.
                setCornerRadii(
                    floatArrayOf(
                        dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f),
                        0f, 0f, 0f, 0f
                    )
                )
            }
            tvSendSmsCode.onNoDoubleClickListener {
                mSelectedListener?.onSelectedSmsCode()
                dismissDialog()
            }
            tvSendSmsCode.background = shapeDrawable {
                setColor(ContextCompat.getColor(tvSendSmsCode.context, R.color.common_color_FFFFFF))
                // The SMS button gets 16dp top and 6dp bottom corners, while the voice button
                // below it is rounded 6dp on all four corners.
                setCornerRadii(
                    floatArrayOf(
                        dp2px(16f), dp2px(16f), dp2px(16f), dp2px(16f),
                        dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f)
                    )
                )
            }
            // The listener is called before dismissDialog, in the same order as for the SMS
            // button.
            tvSendVoiceCode.onNoDoubleClickListener {
                mSelectedListener?.onSelectedVoiceCode()
                dismissDialog()
            }
            tvSendVoiceCode.background = shapeDrawable {
                setColor(ContextCompat.getColor(tvSendVoiceCode.context, R.color.common_color_FFFFFF))
                setCornerRadii(
                    floatArrayOf(
                        dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f),
                        dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f)
                    )
                )
            }
        }
    }


    /**
     * Receives the user's choice; each button tap calls exactly one of the two methods.
     */
    interface OnVerifyCodeSelectListener {
        fun onSelectedSmsCode()
        fun onSelectedVoiceCode()
    }
}
