/*
 * Bottom-sheet dialog that shows a refund failure reason with a close icon and one action button.
 * initView binds the layout, styles the background and button, and puts the given content into the
 * text view. configXPopup decides how the popup may be dismissed. The companion showDialog builds
 * and shows the dialog in one call and returns the instance.
 */
package com.ca.jalvabex.android.vip.manager.view.dialog

import android.content.Context
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerRefundFailReasonDailogLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.lxj.xpopup.XPopup

class VipRefundFailReasonDialog constructor(context: Context, private val content: String) :
    CustomBottomDialog(context) {

    override fun getLayoutId() = R.layout.vip_manager_refund_fail_reason_dailog_layout

    override fun initView() {
        // The binding is attached to the content_layout view found in the inflated dialog, not to
        // the whole dialog root.
        VipManagerRefundFailReasonDailogLayoutBinding.bind(findViewById(R.id.content_layout))
            .run {
                contentLayout.background = shapeDrawable {
                    color = context.getCompatColor(R.color.common_color_FFFFFF)
                    // Radii come in x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the two top corners round to 16dp and the bottom edge
                    // stays square.
                    cornerRadii = floatArrayOf(
                        dp2px(16f),
                        dp2px(16f),
                        dp2px(16f),
                        dp2px(16f),
                        0f,
                        0f,
                        0f,
                        0f
                    )
                }
                ivDialogClose.onNoDoubleClickListener {
                    dismissDialog()
                }
                tvDialogBtn.background = shapeDrawable {
                    color = context.getCompatColor(R.color.common_color_13C2C2)
                    cornerRadius = dp2px(10f)
                }
                // The button reuses the close icon's click handler, so both end in dismissDialog.
                tvDialogBtn.onNoDoubleClickListener {
                    ivDialogClose.performClick()
                }
                tvDialogContent.text = content
            }
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        // Drag is turned off, a touch outside the popup or the back key dismisses it, and
        // hasNavigationBar is set to false.
        return super.configXPopup(builder).apply {
            enableDrag(false)
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            hasNavigationBar(false)
        }
    }

    companion object {
        fun showDialog(
            context: Context, content: String
        ): VipRefundFailReasonDialog {
            return VipRefundFailReasonDialog(context, content).apply {
                showDialog()
            }
        }
    }
}
