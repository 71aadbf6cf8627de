/*
 * Renders a flat list of Meal items as RecyclerView rows that are meals, dividers or a search
 * header, and picks the kind from each item's id. getItemViewType maps the id to an enum ordinal,
 * and onCreateViewHolder inflates the binding for that ordinal, so both must use the same enum.
 * Meal rows fill their views through the shared meal-holder base and pass taps to the optional
 * listener. Their counters also resync whenever the repository signals a cart change. Divider rows
 * show a fixed layout, and the search row reuses the header layout with its own text and margins.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseMealAdapter
import com.talmetec.talmetec.adapter.BaseMealViewHolder
import com.talmetec.talmetec.adapter.BaseRecyclerViewHolder
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.home.grocery.v2.GroceryMealItemInterface
import com.talmetec.talmetec.fragment.home.grocery.v2.collection.GroceryCollectionAdapter
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.view.CHOButton
import com.talmetec.talmetec.view.CHOTextView
import com.talmetec.talmetec.view.MealCounterView
import com.talmetec.talmetec.view.promoV1.GroceryDiscountView
import io.embrace.android.embracesdk.ViewSwazzledHooks
import unnamed.GroceryCategoryMealBinding
import unnamed.GroceryCategoryMealDividerBinding
import unnamed.GroceryHeaderBinding

/**
 * When onMealListener is null, tapping a meal row does nothing.
 */
class GroceryCategoryMealAdapter(
    val onMealListener: GroceryCollectionAdapter.OnGroceryMealListener?
) : BaseMealAdapter<Meal>() {

    /**
     * Ordinals serve as the RecyclerView view type ints, and both view-type methods compare by
     * ordinal, so reordering the constants changes the ints but keeps them consistent.
     */
    enum class GroceryCategoryMealViewType {
        MEAL,
        DIVIDER,
        SEARCH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        when (viewType) {
            GroceryCategoryMealViewType.DIVIDER.ordinal -> {
                val binding = GroceryCategoryMealDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DividerViewHolder(binding)
            }
            GroceryCategoryMealViewType.SEARCH.ordinal -> {
                val binding = GroceryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchViewHolder(binding)
            }
            else -> {
                val binding = GroceryCategoryMealBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GroceryCategoryMealViewHolder(binding)
            }
        }

    /**
     * Sentinel ids mark the rows that are not meals. For example, the divider items built by
     * GroceryCategoryViewModel.updateMeals carry "grocery_category_meal_divider" and become
     * DIVIDER, while any unrecognised id is treated as a real meal.
     */
    override fun getItemViewType(position: Int): Int = when (getItems()[position].id) {
        "grocery_category_meal_divider" -> GroceryCategoryMealViewType.DIVIDER.ordinal
        "grocery_category_meal_search" -> GroceryCategoryMealViewType.SEARCH.ordinal
        else -> GroceryCategoryMealViewType.MEAL.ordinal
    }

    inner class GroceryCategoryMealViewHolder(val binding: GroceryCategoryMealBinding) :
        BaseMealViewHolder(binding.root),
        GroceryMealItemInterface {

        override val imageView: AppCompatImageView = binding.ivGrocery
        override val nameTextView: CHOTextView = binding.tvGroceryName
        override val foreignNameTextView: CHOTextView = binding.tvGroceryForeignName
        override val mainPriceTextView: CHOTextView = binding.tvMainPrice
        override val originalPriceTextView: CHOTextView = binding.tvOriginalPrice
        override val mealCounterView: MealCounterView = binding.mealCounter
        override val reminderRequestButton: CHOButton = binding.btnRequest
        override val discountView: GroceryDiscountView = binding.viewDiscount

        override fun onViewAttached() {
            super.onViewAttached()

            // The holder itself is passed as the lifecycle owner. The emitted flag is ignored, so
            // any cart change makes the counter re-read its count.
            TalmetecApplication.getInstance()
                .appComponent
                .provideRepository()
                .cartChangeLiveData()
                .observe(this, object : Observer<Boolean> {
                    override fun onChanged(isEmpty: Boolean) {
                        binding.mealCounter.syncCount()
                    }
                })
        }

        override fun onBindData(position: Int) {
            super.onBindData(position)

            val meal = getItems()[position]
            // The callback redraws only this row, using the position captured at bind time.
            updateViewWithMeal(meal, onMealListener) {
                notifyItemChanged(position)
            }

            // The listener is replaced on every bind, so a recycled holder reports the meal it
            // currently shows rather than the one it was first bound to.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
                    onMealListener?.onClickMeal(meal)
                }
            })
        }
    }

    inner class DividerViewHolder(
        private val binding: GroceryCategoryMealDividerBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        /**
         * The divider layout is static, so nothing is bound.
         */
        override fun onBindData(position: Int) {
        }
    }

    inner class SearchViewHolder(
        private val binding: GroceryHeaderBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun onBindData(position: Int) {
            // The header layout is reused for search: its divider is hidden and its title shows
            // the search hint.
            binding.divider.gone()

            val title = binding.title
            title.text = itemView.context.getString(R.string.grocery_search_bar_hint)

            // The margins are set to 4dp top and 8dp bottom. Assigning layoutParams back makes the
            // view request a new layout, so the margins take effect.
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 4f.dpToPx()
            layoutParams.bottomMargin = 8f.dpToPx()
            title.layoutParams = layoutParams
        }
    }

    companion object
}
