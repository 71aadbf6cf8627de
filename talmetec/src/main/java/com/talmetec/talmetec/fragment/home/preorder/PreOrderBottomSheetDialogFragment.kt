package com.talmetec.talmetec.fragment.home.preorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.meal.MealMenuFragment
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.CategoryImpl
import com.talmetec.talmetec.util.ktExt.paddedColumn

/**
 * A pre-order meal's sheet (the menu's pre-order row's add button opens it, under "Select PreOrder"): the meal and the
 * time its pre-order is delivered; add puts it in the cart through the menu page's callback, as a menu row's add does,
 * refreshes the page's rows and closes. The menu's categories come with it from the caller; nothing here reads them.
 */
class PreOrderBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var mealMenuFragment: MealMenuFragment? = null
    private var meal: Meal? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val content = context.paddedColumn()
        val meal = meal
        // Recreated by the system without its meal and page: nothing to add.
        if (meal == null || mealMenuFragment == null) {
            dismiss()
            return content
        }
        content.addView(TextView(context).apply { text = meal.name; textSize = 18f })
        meal.preorder_start_at?.let { time ->
            content.addView(TextView(context).apply { text = getString(R.string.pre_order_delivery_at, time) })
        }
        content.addView(Button(context).apply {
            setText(R.string.pre_order_add)
            setOnClickListener { addMeal() }
        })
        return content
    }

    private fun addMeal() {
        mealMenuFragment?.let {
            it.menuCallback?.onClickAddMeal(meal)
            it.refreshVisibleItems()
        }
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            @Suppress("UNUSED_PARAMETER") categories: ArrayList<CategoryImpl>,
            mealMenuFragment: MealMenuFragment,
            meal: Meal
        ): PreOrderBottomSheetDialogFragment = PreOrderBottomSheetDialogFragment().also {
            it.mealMenuFragment = mealMenuFragment
            it.meal = meal
        }
    }
}
