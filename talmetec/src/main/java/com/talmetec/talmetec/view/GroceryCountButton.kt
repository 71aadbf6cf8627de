package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import com.talmetec.talmetec.model.meal.Meal

/**
 * A grocery row's count (GroceryMenuAdapter's `countButton`): "-", the count, "+". A tap changes the count by one and
 * hands the new count on as a user's change (an addition for "+"). A grocery meal without its store (no delivery
 * address chosen yet) can't be counted: "+" asks for the address instead, as the row's add button does nothing then.
 */
class GroceryCountButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CountView(context, attrs) {

    interface OnCountChangeListener {
        fun onCountChanged(newCount: Int, byUserTap: Boolean)
        fun onNeedDeliveryAddress()
    }

    private var listener: OnCountChangeListener? = null
    private var meal: Meal? = null
    /** Set once per row holder (GroceryMoreFragment's category page); the button counts the same on both pages. */
    private var categoryPage = false

    init {
        addPlus {
            if (meal != null && meal!!.restaurant == null) listener?.onNeedDeliveryAddress()
            else setCount(count + 1, true, true)
        }
    }

    override fun onMinus() {
        if (count > 0) setCount(count - 1, true, false)
    }

    fun setListener(listener: OnCountChangeListener?) {
        this.listener = listener
    }

    fun setMeal(meal: Meal?) {
        this.meal = meal
    }

    fun setCategoryPage(categoryPage: Boolean) {
        this.categoryPage = categoryPage
    }

    /** Shows [newCount]; [notify] hands it on to the listener with [byUserTap]. */
    fun setCount(newCount: Int, notify: Boolean, byUserTap: Boolean) {
        setCount(newCount, false)
        if (notify) listener?.onCountChanged(newCount, byUserTap)
    }
}
