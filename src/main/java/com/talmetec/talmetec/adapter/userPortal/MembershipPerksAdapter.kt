package com.talmetec.talmetec.adapter.userPortal

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.adapter.BaseBindingAdapter

/**
 * Adapter to show membership perks.
 */
class MembershipPerksAdapter constructor(
        private val resources: Resources,
        private val freeDeliveryAmount: String,
        private val options: ArrayList<MembershipPerkItems> = arrayListOf<MembershipPerkItems>().also {
            /**
             * By default every perk is shown in declaration order, and bindItem relies on that
             * order.
             */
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
         * The first value is a string resource for the title and the second a drawable resource
         * for the icon.
         */
        FreeDelivery(
                2131887242, 2131231275
        ),
        PercentOffPickup(
                2131887243, 2131231276
        ),
        ExclusiveDiscounts(
                2131887244, 2131231274
        )
    }

    override fun bindItem(binding: ViewDataBinding?, position: Int) {
        // Data binding variable ids: 3 holds the perk item, 1 its title
        binding?.setVariable(3, options[position])
        binding?.setVariable(
                1,
                if (position == 0) resources.getString(
                        MembershipPerkItems.FreeDelivery.titleRes, freeDeliveryAmount
                ) else resources.getString(MembershipPerkItems.values()[position].titleRes)
        )
    }

    override fun getLayoutId(): Int = layoutRes
    private val layoutRes = 2131493347
}
