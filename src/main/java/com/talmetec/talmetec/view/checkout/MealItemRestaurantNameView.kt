/*
 * Shows a restaurant's name in a checkout row, adding its foreign name when the restaurant allows
 * it, with an optional add-items button that reports the restaurant to a listener supplied by the
 * caller. bind sets the alignment, text, button visibility and click handler together, so each
 * call fully refreshes a reused view.
 */
package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.util.ktExt.setVisible

import java.util.Locale

import unnamed.ItemCheckoutRestaurantNameBinding

class MealItemRestaurantNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemCheckoutRestaurantNameBinding =
        ItemCheckoutRestaurantNameBinding.inflate(LayoutInflater.from(context), this)

    fun bind(restaurant: Restaurant, showAddMenuItem: Boolean, listener: OnClickAddItemClickListener?) {
        // The name is start-aligned when the add-items button shows and centred when the button is
        // hidden.
        binding.tvRestName.textAlignment = if (showAddMenuItem) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_CENTER
        val restaurantName = if (restaurant.isCanShowForeignName) {
            // Both format strings are applied with Locale.US, so the formatting does not follow
            // the device locale.
            String.format(
                Locale.US,
                context.getString(R.string.meal_item_restaurant_name_format),
                restaurant.name, restaurant.foreignName
            )
        } else {
            String.format(Locale.US, context.getString(R.string.meal_item_restaurant_name_format_2), restaurant.name)
        }

        binding.tvRestName.text = restaurantName

        binding.tvAddItems.setVisible(showAddMenuItem)

        // Every bind sets a new listener that replaces the one holding the previous restaurant; a
        // null listener makes clicks do nothing.
        binding.tvAddItems.setOnClickListener(RestaurantClickListener(listener, restaurant))
    }

    private class RestaurantClickListener(
        private val listener: OnClickAddItemClickListener?,
        private val restaurant: Restaurant
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener?.onClickAddItem(restaurant)
        }
    }

    interface OnClickAddItemClickListener {
        fun onClickAddItem(res: Restaurant)
    }
}
