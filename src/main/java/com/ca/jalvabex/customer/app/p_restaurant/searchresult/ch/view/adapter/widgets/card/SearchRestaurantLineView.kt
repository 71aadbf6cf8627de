/*
 * Draws a divider-style row for the search results by inflating its binding into itself. The view
 * carries its own padding, so callers need no extra spacing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.databinding.SearchRestaurantLineViewBinding

class SearchRestaurantLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: SearchRestaurantLineViewBinding

    init {
        initView()
    }

    private fun initView() {
        viewBinding = SearchRestaurantLineViewBinding.inflate(LayoutInflater.from(context), this)

        // The padding values are in dp and are converted to pixels, giving 10dp left and right,
        // 12dp top and 4dp bottom.
        setPadding(10.dp2px(), 12.dp2px(), 10.dp2px(), 4.dp2px())

    }
}
