/*
 * Routes taps from the on-demand meal menu adapter into the owning MealMenuFragment. Add, delete
 * and "more" actions are passed to the fragment or its menuCallback. Category, pre-order,
 * meal-detail, coupon and voucher taps open a dialog or an activity. The category and pre-order
 * paths build the same list from the fragment's categoryMeals map, one CategoryImpl per key with
 * its meal count, and stop when that map is empty. Several handlers read parentFragment or
 * activity at tap time and skip the action when it is null, and many also send an analytics event.
 */
package com.talmetec.talmetec.fragment.meal

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.talmetec.adapter.CategorySelectionAdapter
import com.talmetec.talmetec.adapter.DemandMealMenuAdapter
import com.talmetec.talmetec.fragment.home.preorder.PreOrderBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponShowsInRestaurantDialogFragment
import com.talmetec.talmetec.fragment.voucher.VoucherActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.meal.category.CategoryImpl
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.util.ktExt.toArrayList
import unnamed.MenuDetailsDialogFragment

class OnDemandMealListenerImplementation(private val mealMenuFragment: MealMenuFragment) :
    DemandMealMenuAdapter.OnDemandMealListener {
    /////////////////////////////////////////////////////////////////////////////
    //  OnDemandMealListener
    /////////////////////////////////////////////////////////////////////////////
    override fun onClickMore(position: Int, onDemandRestaurantType: Int, category: Category?) {
        // The position, restaurant type and category are passed through unchanged, and the
        // fragment inserts the further meals after that row.
        mealMenuFragment.insertMealsAfter(position, onDemandRestaurantType, category)
    }

    override fun onClickAddMeal(meal: Meal?) {
        // The meal, even a null one, goes straight to menuCallback, and nothing happens when no
        // callback is set.
        mealMenuFragment.menuCallback?.onClickAddMeal(meal)
    }

    override fun onClickDeleteMeal(meal: Meal?) {
        // A null meal is dropped here, unlike in onClickAddMeal, which forwards it.
        meal?.let {
            mealMenuFragment.menuCallback?.onClickDeleteMeal(meal)
        }
    }

    override fun onClickCategory() {
        AnalyticsManager.trackEvent("user press category title to open category selection page")
        val categoryImplList =
            mutableListOf<CategoryImpl>()
        // Each map entry becomes one CategoryImpl of its key and list size, e.g. a key holding 3
        // meals gives CategoryImpl(key, 3), in the map's iteration order.
        mealMenuFragment.categoryMeals
            .forEach { (k, v) ->
                categoryImplList.add(CategoryImpl(k, v.size))
            }

        val categories = categoryImplList.toArrayList()
        // When there are no categories, no dialog opens and only the analytics event has been
        // sent.
        if (categories.isEmpty()) return

        val dialogFragment = CategorySelectionDialogFactory.newInstance(
            categories,
            object : CategorySelectionAdapter.OnClickCategoryListener {
                override fun onClickCategory(category: Category) {
                    // The adapter may be gone by the time a dialog item is tapped, and the tap is
                    // then ignored.
                    if (mealMenuFragment.mAdapter == null) {
                        return
                    }
                    // A result of -1 means the category has no header row in the current adapter,
                    // so nothing scrolls and no event is tracked.
                    val position = mealMenuFragment.mAdapter!!.findHeaderPosition(category)
                    if (position != -1) {
                        val rvMenuMeal = mealMenuFragment.binding.rvMenuMeal
                        (rvMenuMeal.layoutManager as? LinearLayoutManager)?.let {
                            // Offset 0 puts the header at the top edge of the list, and any other
                            // layout manager skips the scroll while the event is still sent.
                            it.scrollToPositionWithOffset(position, 0)
                        }
                        AnalyticsManager.trackEventWithProperties(
                            "user tapped menu category in category list",
                            mapOf("category" to category.name)
                        )
                    }
                }
            }
        )

        mealMenuFragment.parentFragment?.let {
            // The dialog goes to the parent fragment's child manager, so without a parent fragment
            // it is never shown.
            dialogFragment.show(it.childFragmentManager, "Select Category")
        }
    }

    override fun onClickSelectAddress() {
    }

    override fun onClickAddPreOrder(meal: Meal?) {
        AnalyticsManager.trackEvent("User clicks on pre order button")
        val categoryImplList =
            mutableListOf<CategoryImpl>()
        mealMenuFragment.categoryMeals
            .forEach { (k, v) ->
                categoryImplList.add(CategoryImpl(k, v.size))
            }

        val categories = categoryImplList.toArrayList()
        if (categories.isEmpty()) return

        mealMenuFragment.parentFragment?.let {
            // meal!! throws if the adapter passes null, and the sheet gets the fragment itself
            // along with the categories.
            val fragment = PreOrderBottomSheetDialogFragment.newInstance(categories, mealMenuFragment, meal!!)
            fragment.show(it.childFragmentManager, "Select PreOrder")
        }
    }

    override fun onClickMeal(meal: Meal?) {
        val supportFragmentManager = mealMenuFragment.activity?.supportFragmentManager
        supportFragmentManager?.let {
            // The dialog receives this listener, so its own actions go through these same
            // handlers, plus a reference to refreshVisibleItems on the fragment.
            MenuDetailsDialogFragment(
                meal!!,
                mealMenuFragment.menuType,
                this,
                mealMenuFragment::refreshVisibleItems
            )
                .show(it, "Menu Details")
        }
    }

    override fun onClickMealForFullSize(meal: Meal?, view: ImageView?) {
        val supportFragmentManager = mealMenuFragment.activity?.supportFragmentManager
        supportFragmentManager?.let {
            // This opens the same dialog as onClickMeal, and the ImageView argument is not used.
            MenuDetailsDialogFragment(
                meal!!,
                mealMenuFragment.menuType,
                this,
                mealMenuFragment::refreshVisibleItems
            )
                .show(it, "Menu Details")
        }
    }

    override fun onClickNewVoucher(couponList: CouponList) {
        AnalyticsManager.trackEvent("Menu: show coupon list")
        // The event is tracked before this check, so a coupon list with a null list still logs it
        // but opens nothing.
        if (couponList.list != null) {
            CouponShowsInRestaurantDialogFragment.newInstance(couponList)
                .show(mealMenuFragment.parentFragmentManager, "CouponShowsInRestaurantDialog")
        }
    }

    override fun onClickDineInVoucher(deal: Deal?) {
        if (deal == null) {
            return
        }
        val intent: Intent = VoucherActivity.createDealIntent(mealMenuFragment.requireContext(), deal)
        // The request is started on the activity with code 1500, so the result arrives in the
        // activity's onActivityResult, not the fragment's.
        mealMenuFragment.activity?.startActivityForResult(intent, 1500)
        val map: MutableMap<String, Any?> = HashMap()
        map["VoucherId"] = deal.id
        AnalyticsManager.trackEventWithProperties("user selects a voucher in menu page", map)
    }
}
