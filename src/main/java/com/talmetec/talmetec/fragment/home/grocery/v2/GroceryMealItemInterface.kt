/*
 * Binds a Meal to a grocery item's views through a default method, with each implementer supplying
 * the views. The method loads the image and fills in the names, prices and discount. An available
 * meal shows the quantity counter, while an unavailable one shows a notify button whose look
 * follows isReminderRequested. A click on that button marks the meal as requested once, then
 * notifies the optional callback and the listener.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.home.grocery.v2.collection.GroceryCollectionAdapter.OnGroceryMealListener
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.view.CHOButton
import com.talmetec.talmetec.view.CHOButtonType
import com.talmetec.talmetec.view.MealCounterView
import com.talmetec.talmetec.view.promoV1.GroceryDiscountView
import unnamed.GlideOptions as ImageLoadingOptions

interface GroceryMealItemInterface {
    val imageView: ImageView
    val nameTextView: TextView
    val foreignNameTextView: TextView
    val mainPriceTextView: TextView
    val originalPriceTextView: TextView
    val discountView: GroceryDiscountView
    val mealCounterView: MealCounterView
    val reminderRequestButton: CHOButton

    /**
     * Every branch sets visibility, text and enabled state, and the click listener is replaced on
     * each call, so rebinding a recycled view to another meal leaves no state from the previous
     * meal.
     */
    fun updateViewWithMeal(
        meal: Meal,
        listener: OnGroceryMealListener? = null,
        reminderRequested: (() -> Unit)? = null
    ) {
        // image
        Glide.with(imageView.context)
            .load(meal.imageUrl)
            .apply(RequestOptions().transform(CenterCrop()))
            .transition(ImageLoadingOptions.defaultOptions())
            .into(imageView)
        nameTextView.text = meal.displayName
        foreignNameTextView.let {
            it.text = meal.foreignName
            // Hidden when the foreign name is null or empty, or when the locale setting hides
            // foreign names.
            val shouldShowForeignName = !meal.foreignName.isNullOrEmpty() && !LocaleManager.isForeignNameHidden()
            it.setVisible(shouldShowForeignName)
        }
        mainPriceTextView.text = PriceFormatter.format(meal.mainPriceExceptPlusDiscount)
        originalPriceTextView.let {
            if (meal.shouldHideOriginalPriceForPlusDiscount()) {
                it.gone()
            } else {
                it.visible()
                it.text = PriceFormatter.format(meal.finalPrice)
                // The OR adds the strike-through while keeping the paint's other flags; every
                // visible path sets it again.
                it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        discountView.bindMeal(meal)
        mealCounterView.let {
            if (meal.isAvailable) {
                it.visible()
                // The listener reaches the counter only for available meals.
                it.attachMealData(MenuType.GROCERY, meal, listener)
            } else {
                it.gone()
            }
        }

        // notify me button
        reminderRequestButton.let {
            if (meal.isAvailable) {
                it.gone()
            } else {
                it.visible()
                meal.run {
                    // Disabled with the outline style once a reminder was requested; otherwise it
                    // is an enabled primary button.
                    if (isReminderRequested) {
                        // disable
                        it.isEnabled = false
                        it.text = it.context.getString(R.string.grocery_reminder_requested_title)
                        it.setButtonType(CHOButtonType.RedOutlineWhiteBg)
                    } else {
                        // enable
                        it.isEnabled = true
                        it.text = it.context.getString(R.string.notify_me)
                        it.setButtonType(CHOButtonType.PrimaryRed)
                    }
                }
            }
        }
        // The flag is set before the callbacks, so repeated clicks fire them only once. The
        // button's look is not changed here; it reflects the new flag on the next call to
        // updateViewWithMeal.
        reminderRequestButton.setOnClickListener {
            if (!meal.isReminderRequested) {
                meal.isReminderRequested = true
                reminderRequested?.invoke()
                listener?.onClickRequestReminder(meal)
            }
        }
    }
}
