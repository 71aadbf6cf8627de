/*
 * Shows one of two portal cards, chosen by the required "type" XML attribute: a payment-method
 * card or a membership-perks card. The constructor inflates the shared layout, injects preferences
 * and then sets titles, icons and visibility for the chosen type. Callers then fill the list
 * through the bind and set methods; each list method acts only for its matching type and otherwise
 * does nothing. Button text, visibility, click handling and the notice text apply to either type.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.userPortal.MembershipPerksAdapter
import com.talmetec.talmetec.adapter.userPortal.PaymentCardsAdapter
import com.talmetec.talmetec.adapter.userPortal.PaymentMethodItem
import com.talmetec.talmetec.adapter.userPortal.PaymentOptionsAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import javax.inject.Inject
import unnamed.ViewPortalCardBinding

class ModernCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this card, so the layout's own size (as high as its content) holds.
     */
    private var binding: ViewPortalCardBinding = ViewPortalCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set once in init from the XML attribute. Every method that fills the list checks it.
     */
    private var viewType: ModernCardViewType

    @Inject
    lateinit var simplePreferences: SimplePreferences

    init {
        // Injection must come first, since the PaymentMethod branch calls updateMiniNotice, which
        // reads simplePreferences.
        TalmetecApplication.getInstance().appComponent.inject(this)

        // Read attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ModernCardView, 0, 0)
        val typeIndex = typedArray.getInt(R.styleable.ModernCardView_type, -1)
        // A missing attribute gives -1, and any id without an enum entry throws, so every use in a
        // layout must set the type.
        viewType = ModernCardViewType.fromTypeId(typeIndex) ?: throw IllegalArgumentException()
        when (viewType) {
            ModernCardViewType.PaymentMethod -> {
                updateMiniNotice(null)
                binding.title.text = resources.getString(R.string.payment_methods)
                // Starts with an empty string as the format argument; setNotice replaces this text
                // later.
                binding.notice.text = resources.getString(R.string.spend_over_for_fee, "")
                binding.icon.visible()
                binding.icon.setImageResource(R.drawable.portal_payment)
                binding.iconTitle.gone()
                binding.primaryButton.text = resources.getString(R.string.update_payment)
                bindPaymentCardsList()
            }
            ModernCardViewType.MembershipPerks -> {
                binding.notice.gone()
                binding.miniNotice.gone()
                binding.divider.gone()
                binding.title.text = resources.getString(R.string.membership_perks)
                binding.icon.gone()
                binding.iconTitle.text = resources.getString(R.string.you)
                binding.primaryButton.text = resources.getString(R.string.history)
            }
        }
        // Recycled only after both branches have read their values.
        typedArray.recycle()
    }

    /**
     * Sets a two-column grid with an adapter built from a list of two Unit items.
     * bindPaymentMethods later replaces the adapter but keeps this grid.
     */
    fun bindPaymentCardsList() {
        if (viewType == ModernCardViewType.PaymentMethod) {
            val recyclerView = binding.recyclerView
            val gridLayoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = PaymentCardsAdapter(listOf(Unit, Unit))
        }
    }

    fun setPrimaryButtonClickListener(function: () -> Unit) {
        binding.primaryButton.setOnClickListener(ClickListener(function))
    }

    /**
     * Builds two items, the current card (last four digits, issuer icon, check mark) and an
     * update-payment-method entry. Both items take their enable flag from
     * isPendingPaymentMethodChange. Items are built for either card type, but only a PaymentMethod
     * card installs them.
     */
    fun bindPaymentMethods(
        subscription: Subscription,
        onUpdatePaymentMethodClicked: () -> Unit
    ) {
        val paymentMethodWithCheckMark = PaymentMethodItem(
            title = resources.getString(R.string.user_portal_default),
            description = subscription.getCardLast4String(),
            icon = subscription.getImageResourceWithPaymentIssuer(),
            showCheckMark = true,
            enable = subscription.isPendingPaymentMethodChange,
        )
        val addNewPaymentMethod = PaymentMethodItem(
            title = resources.getString(R.string.user_portal_update_payment_method),
            description = "",
            icon = R.drawable.add_new_payment_method,
            showCheckMark = false,
            enable = subscription.isPendingPaymentMethodChange
        )
        val paymentMethods = listOf(paymentMethodWithCheckMark, addNewPaymentMethod)

        if (viewType == ModernCardViewType.PaymentMethod) {
            // The click listener gets the same list, so it can tell that the last position is the
            // update entry.
            binding.recyclerView.adapter = PaymentOptionsAdapter(paymentMethods, PaymentItemClickListener(paymentMethods, subscription, onUpdatePaymentMethodClicked))
        }
    }

    fun setPrimaryButtonVisible(isShow: Boolean) {
        if (isShow) {
            binding.primaryButton.visible()
        } else {
            binding.primaryButton.gone()
        }
    }

    /**
     * A null argument counts as false, so only the preference then decides whether the mini notice
     * shows.
     */
    fun updateMiniNotice(isPendingPaymentMethod: Boolean?) {
        if (isPendingPaymentMethod == true || simplePreferences.shouldShowMiniNotice()) {
            binding.miniNotice.visible()
        } else {
            binding.miniNotice.gone()
        }
    }

    fun setButtonText(text: String) {
        binding.primaryButton.text = text
    }

    /**
     * Uses a vertical linear list; the amount is passed on to MembershipPerksAdapter.
     */
    fun setMembershipPerksAdapter(freeDeliveryAmount: String) {
        if (viewType == ModernCardViewType.MembershipPerks) {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            binding.recyclerView.adapter =
                MembershipPerksAdapter(binding.recyclerView.resources, freeDeliveryAmount)
        }
    }

    /**
     * A null notice clears the text.
     */
    fun setNotice(notice: Spanned?) {
        binding.notice.text = notice
    }
}
