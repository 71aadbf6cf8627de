/*
 * Specializes restaurant selection for pickup: a PICKUP menu is never treated as non-delivery, a
 * pickup adapter is created, and tapping a preorder meal stores it as pending before selecting the
 * meal's restaurant.
 */
package com.talmetec.talmetec.fragment.home

import com.talmetec.talmetec.adapter.PickupRestaurantSelectionAdapter
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.meal.Meal

class PickupRestaurantSelectionFragment : RestaurantSelectionFragment() {

    override fun isNonDeliveryMenu(): Boolean {
        return super.isNonDeliveryMenu() && menuType != MenuType.PICKUP
    }

    override fun createAdapter(): RestaurantSelectionItemAdapter {
        return PickupRestaurantSelectionAdapter(arrayListOf(), this, viewLifecycleOwner)
    }

    override fun onClickPreorderMeal(sectionTitle: String, meal: Meal) {
        val restaurant = meal.restaurant ?: return
        // Because of the override above, this only stops non-PICKUP menus the base class counts as
        // non-delivery.
        if (isNonDeliveryMenu()) return
        setPendingMeal(meal)
        didSelectRestaurant(restaurant)
    }
}
