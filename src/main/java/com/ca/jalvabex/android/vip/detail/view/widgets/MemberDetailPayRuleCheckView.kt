/*
 * Shows the purchase description and a rule-link row under the pay button. When ApplicationMemory
 * reports inChina(), a checkbox is shown and the user must tick it. In that case
 * checkRuleViewStatus returns the tick state and shakes the view if unticked; in any other case it
 * returns true. Clicks reach the host through one MemberDetailPayRuleClickListener. Bind data with
 * initData before reading the flag.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailPayRuleCheckViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.onNoDoubleClickListener

class MemberDetailPayRuleCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MemberDetailPayRuleCheckViewLayoutBinding, MemberDetailPayRuleCheckViewModel>(
    context, attrs, defStyleAttr
) {
    //判断渠道
    private val isHuaweiChannel = ApplicationMemory.getInstance().inChina()
    /**
     * Taken from the bound data in initData, changed by setRuleCheckFlagStatus, and toggled by
     * clicks.
     */
    private var ruleCheckFlag = false
    /**
     * Holds the running shake so it can be cancelled on detach or once the box is ticked.
     */
    private var agreementAnimator: ValueAnimator? = null

    override fun createViewBinding(): MemberDetailPayRuleCheckViewLayoutBinding {
        return MemberDetailPayRuleCheckViewLayoutBinding.inflate(
            LayoutInflater.from(
                this@MemberDetailPayRuleCheckView.context
            ), this
        )
    }

    override fun initViews() {
        viewBinding.tvRuleLink.onNoDoubleClickListener { ruleClickListener?.onRuleViewClick(viewData?.ruleLink) }
        // A tap on the whole row toggles the box in checkbox mode. Otherwise it opens the rule
        // link.
        viewBinding.root.onNoDoubleClickListener {
            if (isHuaweiChannel) {
                onRuleCheckClick()
            } else {
                ruleClickListener?.onRuleViewClick(viewData?.ruleLink)
            }
        }
        // rlRuleCheck is only visible in checkbox mode, so this toggle can only be reached there.
        viewBinding.rlRuleCheck.onNoDoubleClickListener { onRuleCheckClick() }
    }

    private fun startAnimator() {
        // CycleInterpolator(3) turns the fraction into a sine with three full swings over 300 ms.
        // Mapped onto 1 to 10, translationX moves between about -8 and 10 px.
        val animation = ValueAnimator.ofFloat(1.0f, 10.0f)
        animation.duration = 300L
        animation.interpolator = CycleInterpolator(3.0f)
        animation.addUpdateListener { animation -> translationX = animation.animatedValue as Float }
        animation.start()
        agreementAnimator = animation
    }

    private fun stopAnimation() {
        agreementAnimator?.cancel()
        agreementAnimator = null
    }

    /**
     * Cancelling here stops the update listener from moving a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Only acts in checkbox mode. If the box is already ticked it cancels any shake; if not, it
     * starts one.
     */
    private fun startAgreementAnimator() {
        if (isHuaweiChannel) {
            if (ruleCheckFlag) {
                stopAnimation()
                return
            }
            startAnimator()
        }
    }

    fun getRuleCheckValue(): Boolean {
        return ruleCheckFlag
    }

    /**
     * Check before paying. In checkbox mode it returns the tick state and shakes the view when it
     * is false; otherwise it always returns true.
     */
    fun checkRuleViewStatus(): Boolean {
        if (isHuaweiChannel) {
            startAgreementAnimator()
            return ruleCheckFlag
        }
        return true
    }


    /**
     * Sets the tick state from code and redraws, but does not call the listener, unlike a click.
     */
    fun setRuleCheckFlagStatus(flag: Boolean) {
        this.ruleCheckFlag = flag
        updateRuleCheckView()
    }

    /**
     * Flips the flag, redraws the icon, then reports the new value to the listener.
     */
    private fun onRuleCheckClick() {
        ruleCheckFlag = !ruleCheckFlag
        updateRuleCheckView()
        ruleClickListener?.onRuleCheckClick(ruleCheckFlag)
    }

    override fun initData(data: MemberDetailPayRuleCheckViewModel?) {
        // Null data hides the whole view. Non-null data shows it and resets the flag to
        // data.checkFlag on each bind.
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.tvBuyDes.text = data.buyDesc
            // The visible link text comes from a string resource in 《》. ruleLink itself is never
            // shown; it is only passed on clicks.
            viewBinding.tvRuleLink.text =
                "《${context.getString(R.string.member_detail_pay_rule_link)}》"
            ruleCheckFlag = data.checkFlag
            updateRuleCheckView()
        } else {
            visibility = View.GONE
        }
    }

    private fun updateRuleCheckView() {
        with(viewBinding) {
            if (isHuaweiChannel) {
                this.rlRuleCheck.visibility = View.VISIBLE
                // The icon follows ruleCheckFlag, so call this after each change to the flag.
                ivUncheck.setImageResource(if (ruleCheckFlag) R.drawable.common_icon_check_box_selected else R.drawable.common_icon_check_box_normal)
            } else {
                this.rlRuleCheck.visibility = View.GONE
            }
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    private var ruleClickListener: MemberDetailPayRuleClickListener? = null
    fun setMemberDetailPayRuleViewClickListener(listener: MemberDetailPayRuleClickListener) {
        this.ruleClickListener = listener
    }

    interface MemberDetailPayRuleClickListener {
        /**
         * Empty by default, so implementers only need onRuleViewClick.
         */
        fun onRuleCheckClick(checkFlag: Boolean) {

        }

        /**
         * Receives viewData?.ruleLink, which is null if no data is bound.
         */
        fun onRuleViewClick(link: String?)
    }

}
