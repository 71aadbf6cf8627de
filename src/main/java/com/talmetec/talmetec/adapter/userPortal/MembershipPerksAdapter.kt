/*
 * Binds one row per perk from options: each row gets the perk item and a title string, with the
 * first row's title formatted with freeDeliveryAmount. By default options holds every perk enum
 * value in declaration order.
 */
package com.talmetec.talmetec.adapter.userPortal

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseBindingAdapter

/**
 * Adapter to show membership perks.
 */
class MembershipPerksAdapter constructor(
        private val resources: Resources,
        private val freeDeliveryAmount: String,
        private val options: ArrayList<MembershipPerkItems> = arrayListOf<MembershipPerkItems>().also {
            it.addAll(MembershipPerkItems.values())
        }
) : BaseBindingAdapter<MembershipPerksAdapter.MembershipPerkItems>(options, null) {

    /**
     * Enum class for each type of membership perk.
     */
    enum class MembershipPerkItems(
            @StringRes val titleRes: Int,
            @DrawableRes val drawableRes: Int
    ) {
        /**
         * Must stay first: bindItem formats the position-0 title with freeDeliveryAmount using
         * this entry's string.
         */
        FreeDelivery(
                R.string.perk_free_delivery, R.drawable.ic_user_portal_perk_free_delivery
        ),
        PercentOffPickup(
                R.string.perk_percent_off_pickup, R.drawable.ic_user_portal_perk_pickup
        ),
        ExclusiveDiscounts(
                R.string.perks_exclusive_discounts, R.drawable.ic_user_portal_perk_discounts
        )
    }

    override fun bindItem(binding: ViewDataBinding?, position: Int) {
        // Data binding variable ids: 3 holds the perk item, 1 its title
        binding?.setVariable(3, options[position])
        // Titles are picked by position from the enum, not from options[position], so options must
        // follow enum order and hold at most three entries or the lookup throws.
        binding?.setVariable(
                1,
                if (position == 0) resources.getString(
                        MembershipPerkItems.FreeDelivery.titleRes, freeDeliveryAmount
                ) else resources.getString(MembershipPerkItems.values()[position].titleRes)
        )
    }

    override fun getLayoutId(): Int = layoutRes
    private val layoutRes = R.layout.li_user_portal_perks
}
