/*
 * Shows a non-draggable bottom sheet that explains the recharge gift rules from a
 * WalletChargeInstructionalGuide. The sheet holds a title and a description. When both the link
 * text and the link are non-blank, a tappable colored link is appended to the description. Tapping
 * that link hands instructionalGuide.link to LinkSkipActivityManager. The bottom button only
 * dismisses the sheet.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.user.WalletChargeInstructionalGuide
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

/**
 * 充值充赠规则 Dialog
 */
class WalletRechargeGiftQuestionDialog(
    context: Context,
    private val instructionalGuide: WalletChargeInstructionalGuide
) : CustomBottomDialog(context) {

    override fun getLayoutId(): Int = R.layout.wallet_recharge_gift_question_dialog_layout

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = instructionalGuide.title
        val descBuilder = SpannableStringBuilder()
        descBuilder.append(instructionalGuide.desc)
        // Both values must be non-blank. Otherwise the description is shown plain, with no link.
        if (instructionalGuide.linkDesc.isNotNullOrEmptyOrBlank() && instructionalGuide.link.isNotNullOrEmptyOrBlank()) {
            val linkSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LinkSkipActivityManager.skipActivity(
                        this@WalletRechargeGiftQuestionDialog.context,
                        instructionalGuide.link
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the color set by colorSpan but removes the underline that
                    // ClickableSpan adds by default.
                    ds.isUnderlineText = false
                }
            }

            val colorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_color_13c2c2))
            // The spans start right after the description and cover the two leading spaces plus
            // the link text. For example, a 20-character desc and a 4-character linkDesc give
            // spans over 20 to 26, end exclusive.
            val start = descBuilder.length
            descBuilder.append("  ${instructionalGuide.linkDesc}")
            listOf(linkSpan, colorSpan).forEach {
                descBuilder.setSpan(it, start, descBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        val spannedDesc = SpannedString(descBuilder)

        findViewById<AppCompatTextView>(R.id.tv_desc).run {
            // Without LinkMovementMethod the ClickableSpan never receives taps. The transparent
            // highlight hides the color that would otherwise cover the link while it is pressed.
            highlightColor = ContextCompat.getColor(this.context, android.R.color.transparent)
            movementMethod = LinkMovementMethod.getInstance()
            text = spannedDesc
        }
        findViewById<AppCompatTextView>(R.id.tv_btn).onNoDoubleClickListener {
            dismissDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Turns off dragging on the builder before the parent configures it. A null builder is
        // passed on as null.
        return super.configXPopup(builder?.enableDrag(false))
    }
}
