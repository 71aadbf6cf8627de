/*
 * Binds Meal items into grocery collection rows. Each holder maps its row binding's views onto the
 * view properties declared by BaseMealViewHolder and GroceryMealItemInterface. The shared
 * updateViewWithMeal logic then fills those views without knowing this layout. While a row is
 * attached, it watches the repository flag and resyncs its counter. Taps are forwarded to an
 * optional listener.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talmetec.talmetec.adapter.BaseMealAdapter
import com.talmetec.talmetec.adapter.BaseMealViewHolder
import com.talmetec.talmetec.adapter.BaseRecyclerViewHolder
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.databinding.LiGroceryCollectionMealBinding
import com.talmetec.talmetec.fragment.home.grocery.v2.GroceryMealItemInterface
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.view.CHOButton
import com.talmetec.talmetec.view.CHOTextView
import com.talmetec.talmetec.view.promoV1.GroceryDiscountView

/**
 * A null listener is allowed; rows still bind, but taps and the meal callbacks have nowhere to go.
 */
class GroceryCollectionMealAdapter(val listener: GroceryCollectionAdapter.OnGroceryMealListener?) :
    BaseMealAdapter<Meal>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = LiGroceryCollectionMealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroceryCollectionMealViewHolder(binding)
    }

    inner class GroceryCollectionMealViewHolder(val binding: LiGroceryCollectionMealBinding) :
        BaseMealViewHolder(binding.root), GroceryMealItemInterface {
        override val imageView = binding.ivGrocery
        override val nameTextView: CHOTextView = binding.tvGroceryName
        override val foreignNameTextView: CHOTextView = binding.tvGroceryForeignName
        override val mainPriceTextView: CHOTextView = binding.tvMainPrice
        override val originalPriceTextView: CHOTextView = binding.tvOriginalPrice
        override val mealCounterView = binding.mealCounter
        override val reminderRequestButton: CHOButton = binding.btnRequest
        override val discountView: GroceryDiscountView = binding.viewDiscount

        override fun onViewAttached() {
            super.onViewAttached()
            // The holder itself is the lifecycle owner here, so any emission of the flag, whatever
            // its value, resyncs this row's meal counter.
            TalmetecApplication.getInstance().appComponent.provideRepository()
                .repositoryFlag.observe(this) {
                    binding.mealCounter.syncCount()
                }
        }

        override fun onBindData(position: Int) {
            super.onBindData(position)
            // The meal is looked up by the position given at bind time.
            val meal = items[position]
            // The callback redraws this row through notifyItemChanged with the captured bind
            // position, so the row rebinds from items.
            updateViewWithMeal(meal, listener) {
                notifyItemChanged(position)
            }
            // The click captures the meal bound here, so a tap reports the item shown at the last
            // bind.
            binding.root.setOnClickListener {
                listener?.onClickMeal(meal)
            }
        }
    }
}
