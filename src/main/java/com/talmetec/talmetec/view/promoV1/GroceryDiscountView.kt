/*
 * Fills a grocery banner for a meal with an uppercased price title and the formatted discounted
 * price, and shows or hides the banner using shouldShowPlusDiscountBanner. A null meal changes
 * nothing. A null discountedPrice keeps the previous price text.
 */
package com.talmetec.talmetec.view.promoV1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.ktExt.visibleIf
import java.util.Locale
import unnamed.GroceryDiscountBinding

class GroceryDiscountView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: GroceryDiscountBinding

    init {
        binding = GroceryDiscountBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindMeal(meal: Meal?) {
        meal?.let {
            val discounted = context.getString(R.string.plus_price)
                .uppercase(Locale.getDefault())
            binding.tvDiscountTitle.text = discounted
            it.discountedPrice?.let { price ->
                binding.tvDiscountPrice.text = PriceFormatter.formatAmount(price)
            }
            // Inside let, this is the view itself, since the meal is bound to it, so the whole
            // banner toggles.
            visibleIf(this, it.shouldShowPlusDiscountBanner())
        }
    }
}
