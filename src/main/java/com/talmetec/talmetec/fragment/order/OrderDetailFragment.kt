/*
 * Shows the details of one past order. When the view is created, the order is taken from the
 * navigation arguments, and populate then fills one container and sets up the subtotal view. Meal
 * rows come first, grouped under restaurant header rows, and reward offer rows are appended after
 * them. Only addMealItems clears the container, so it must run before addRewardOffers or the
 * offers would be wiped.
 */
package com.talmetec.talmetec.fragment.order

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderKt.getMenuTypeFromOrderType
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.view.checkout.CheckoutRewardItemView
import com.talmetec.talmetec.view.checkout.MealItem
import com.talmetec.talmetec.view.checkout.MealItemRestaurantNameView
import unnamed.FragmentOrderDetailBinding
import unnamed.nullSafeCompare

class OrderDetailFragment : BaseFragment(R.layout.fragment_order_detail) {
    /**
     * Stays null until onViewCreated copies it from args, and each builder returns early while it
     * is null.
     */
    private var order: Order? = null
    private val binding by viewBinding(setup = { FragmentOrderDetailBinding.bind(it) })
    private val args by navArgs<OrderDetailFragmentArgs>()

    // Orders meals by restaurant name first, then by meal name
    private object MealComparator : Comparator<Meal> {
        override fun compare(meal1: Meal, meal2: Meal): Int {
            val restaurantsComparision = meal1.restaurant?.name.nullSafeCompare(meal2.restaurant?.name)
            return if (restaurantsComparision != 0) {
                restaurantsComparision
            } else {
                meal1.name.nullSafeCompare(meal2.name)
            }
        }
    }

    private fun populate() {
        addMealItems()
        addRewardOffers()
        addSubTotal()

        AnalyticsManager.trackScreen("Order detail")
    }

    private fun addMealItems() {
        val order = order ?: return
        // Clearing here keeps a repeated populate from duplicating rows, because the reward offers
        // added next go into the same container.
        binding.orderItemsContainer.removeAllViews()
        var lastRestaurant: Restaurant? = null
        // The list is sorted in place; a restaurant header is added whenever the restaurant changes
        order.uniqueMeals()?.apply { sortWith(MealComparator) }?.forEach { meal ->
            val restaurant = meal.restaurant
            // Sorted meals A and B from R1 and C from R2 give the rows header R1, A, B, header R2,
            // C. A meal with no restaurant gets no header and leaves lastRestaurant as it was.
            if (restaurant != null && restaurant != lastRestaurant) {
                lastRestaurant = meal.restaurant
                binding.orderItemsContainer.addView(
                    MealItemRestaurantNameView(requireContext()).apply {
                        bind(lastRestaurant!!, false, null)
                    }

                )
            }
            binding.orderItemsContainer.addView(
                MealItem(requireContext(), meal, order, getMenuTypeFromOrderType(order.orderType), false, true)

            )

        }

    }

    private fun addRewardOffers() {
        // A null or empty offer list adds nothing.
        val rewardOffers = order?.rewardOffers?.takeIf { it.isNotEmpty() } ?: return
        for (rewardOffer in rewardOffers) {
            binding.orderItemsContainer.addView(
                CheckoutRewardItemView(
                    requireContext(),
                    rewardOffer,
                    true,
                    null
                )
            )
        }
    }

    private fun addSubTotal() {
        val order = order ?: return
        binding.subTotalView.setType(getMenuTypeFromOrderType(order.orderType))
        binding.subTotalView.setAmounts(order.amounts, requireActivity(), true).setDeductions(order).setFinancialDisclosure(order, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must happen before populate, which reads order.
        order = args.order
        populate()
    }

}
