/*
 * A ConstraintLayout that inflates the review toggle button layout into itself while it is being
 * built. Callers reach the inner views through viewBinding.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ca.jalvabex.customer.databinding.RestaurantDetailReviewToggleBtnLayoutBinding

class ReviewToggleBtnView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach the inflated views. It is assigned in init, so it is set as soon
     * as the constructor returns.
     */
    lateinit var viewBinding: RestaurantDetailReviewToggleBtnLayoutBinding

    init {
        initView()
    }

    private fun initView() {
        // attachToParent is true, so the inflated views become direct children of this
        // ConstraintLayout.
        viewBinding = RestaurantDetailReviewToggleBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
