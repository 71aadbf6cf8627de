/*
 * An agreement card that acts as one of the IRequestErrandParamsChecker checks. The selected state
 * of the check icon is the agreed flag, and a tap anywhere on the card toggles it. Checking the
 * box hides the warning prompt. predicate fails only when the card is visible and unchecked. In
 * that case it hands this card to the caller's block, then shows the prompt and shakes it. Tapping
 * the protocol text opens the user agreement stored in ApplicationMemory through PrivacyLink.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.login.utils.PrivacyLink
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.databinding.ErrandOrderAgreementViewLayoutBinding

class ErrandOrderAgreementCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ErrandOrderAgreementViewLayoutBinding, Unit>(
    context,
    attrs,
    defStyleAttr
), IRequestErrandParamsChecker {

    /**
     * Kept so that a shake still running is not restarted by a second failed check.
     */
    private var animator: ObjectAnimator? = null
    override fun initData(data: Unit?) {}

    override fun createViewBinding(): ErrandOrderAgreementViewLayoutBinding =
        ErrandOrderAgreementViewLayoutBinding.inflate(getInflater(context), this)

    override fun initViews() {
        onNoDoubleClickListener {
            val isSelected = viewBinding.ivErrandOrderAgreementCheck.isSelected
            viewBinding.ivErrandOrderAgreementCheck.isSelected = !isSelected
            // isSelected holds the value from before the toggle, so this branch runs only when the
            // box has just become checked.
            if (!isSelected) {
                viewBinding.blAgreementProtocolPrompt.visibility = View.GONE
            }
        }
        viewBinding.tvErrandOrderAgreementProtocol.onNoDoubleClickListener {
            PrivacyLink.directToTerms(context, ApplicationMemory.getInstance().getUserAgreement())
        }
    }

    /**
     * @param block 检查之后，未通过时触发回调
     * @return true 表示未通过检查，false 则表示通过了检查
     */
    override fun predicate(block: (View) -> Unit): Boolean {
        // A hidden card never blocks the request, whatever its checked state.
        if (this.visibility == View.GONE) return false
        if (viewBinding.ivErrandOrderAgreementCheck.isSelected) return false
        block.invoke(this)
        showPrompt()
        return true
    }

    /**
     * 显示协议的prompt
     */
    private fun showPrompt() {
        viewBinding.blAgreementProtocolPrompt.run {
            visibility = View.VISIBLE
            shakeView(this)
        }
    }

    private fun shakeView(view: View) {
        // Failed checks made during the one-second shake are ignored rather than stacked.
        if (animator?.isRunning == true) return
        // The translationX keyframes, in pixels, are spread evenly over 1000 ms and shrink from 15
        // to 6. They end at 0, so the prompt returns to its original place.
        animator = ObjectAnimator
            .ofFloat(
                view,
                "translationX",
                0f,
                15f,
                -15f,
                15f,
                -15f,
                6f,
                -6f,
                0f
            )
            .apply {
                duration = 1000
            }
        animator?.start()
    }
}
