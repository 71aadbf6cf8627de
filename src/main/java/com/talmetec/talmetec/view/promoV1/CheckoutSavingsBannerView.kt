package com.talmetec.talmetec.view.promoV1

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.talmetec.talmetec.R
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import java.util.Locale
import unnamed.CheckoutSavingsBannerBinding

class CheckoutSavingsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CheckoutSavingsBannerBinding

    init {
        binding = CheckoutSavingsBannerBinding.inflate(LayoutInflater.from(context), this, true)
        // Enable click handling on links in the Cbp Savings Message
        binding.tvCbpSavingsMsg.movementMethod = LinkMovementMethod.getInstance()
    }

    fun hide() {
        gone(this)
    }

    fun show() {
        visible(this)
    }


    enum class PromoBannerState {
        MEMBER_SAVED,
        MEMBER_SPEND_X,
        NON_MEMBER_LEARN_MORE,
        NON_MEMBER_SAVED,
        NON_MEMBER_SPEND_X,
        NONE
    }

    /**
     * Binds the promo banner to the given state. Hides the banner when nothing was saved.
     * @param bannerState The state of the banner.
     * @param saved How much the user has already saved.
     * @param toSpend How much there is to spend.
     * @param onPlusClickListener The onClickListener for the enroll link shown to non-members.
     */
    fun setBannerState(
        bannerState: PromoBannerState,
        saved: Float?,
        toSpend: Float?,
        onPlusClickListener: OnClickListener?,
    ) {
        // A null or zero saving hides the banner whatever the state, so a zero amount is never
        // shown.
        if ((saved ?: 0.0f) == 0.0f) {
            hide()
            return
        }

        // Both spend-more states share one message; members and non-members differ only in the
        // saved states.
        when (bannerState) {
            PromoBannerState.NONE -> {
                hide()
            }

            PromoBannerState.NON_MEMBER_SAVED -> {
                // This shows the undiscounted non-member text and does not attach the enroll link
                // listener.
                saved?.let { showNonMemberSavings(it) }
            }

            PromoBannerState.MEMBER_SAVED -> {
                showSavingsMessage(true, saved ?: 0.0f, onPlusClickListener)
            }

            PromoBannerState.MEMBER_SPEND_X -> {
                showSpendMore(toSpend ?: 0.0f, saved ?: 0.0f)
            }

            PromoBannerState.NON_MEMBER_LEARN_MORE -> {
                showSavingsMessage(false, saved ?: 0.0f, onPlusClickListener)
            }

            PromoBannerState.NON_MEMBER_SPEND_X -> {
                showSpendMore(toSpend ?: 0.0f, saved ?: 0.0f)
            }
        }
    }

    /**
     * Shows a message with a savings value. For non-members, the listener is attached to the enroll link button.
     */
    private fun showSavingsMessage(isMember: Boolean, savings: Float, onClickListener: OnClickListener?) {
        // Locale.US keeps a dot as the decimal separator, for example 3.5 becomes "$3.50".
        val formattedSavings = String.format(Locale.US, "$%.2f", savings)
        val spannableWithLinks: CharSequence =
            if (isMember) {
                context.getString(R.string.plus_member_savings_message, formattedSavings)
            } else {
                val linkText = context.getString(R.string.savings_learn_more)
                val initialText = context.getString(R.string.cho_cbp_savings_learn_more_non_member_msg_with_link, formattedSavings, linkText)
                val spannableWithLinks = SpannableString(initialText)
                // The listener goes on learnMoreButton, not on the span, so the enroll action runs
                // from that button.
                binding.learnMoreButton.setOnClickListener(onClickListener)
                PriceFormatter.applyLinkSpan(spannableWithLinks, initialText, linkText, R.color.colorPlus)
                spannableWithLinks
            }

        binding.tvCbpSavingsMsg.text = spannableWithLinks
        gone(binding.promoMinimumGroup)
        visible(binding.cbpMinimumGroup)
        updateDividerVisibility()
        show()
    }

    /**
     * The divider shows only when both icon rows are visible, and it must be updated after the
     * groups change.
     */
    private fun updateDividerVisibility() {
        val shouldShowDivider =
            binding.ivCbpSavingsIcon.isVisible && binding.ivPromoMinimumIcon.isVisible
        binding.bannerDivider.isVisible = shouldShowDivider
    }

    /**
     * Shows the savings message for a non-member.
     */
    private fun showNonMemberSavings(savings: Float) {
        val formattedSavings = String.format(Locale.US, "$%.2f", savings)
        val msg = context.getString(R.string.cho_cbp_savings_non_member_undiscounted_msg, formattedSavings)
        binding.tvCbpSavingsMsg.text = msg
        visible(binding.cbpMinimumGroup)
        gone(binding.promoMinimumGroup)
        updateDividerVisibility()
        show()
    }

    /**
     * Shows how much more has to be spent to reach the promo minimum and how much would be saved.
     */
    private fun showSpendMore(toSpend: Float, toSave: Float) {
        val formattedToSpend = String.format(Locale.US, "$%.2f", toSpend)
        val formattedToSave = String.format(Locale.US, "$%.2f", toSave)
        val savingsMessage = context.getString(R.string.cho_cbp_savings_spend_x_msg, formattedToSpend, formattedToSave)
        binding.tvPromoMinimumMsg.text = savingsMessage

        gone(binding.cbpMinimumGroup)
        visible(binding.promoMinimumGroup)
        updateDividerVisibility()
        show()
    }
}
