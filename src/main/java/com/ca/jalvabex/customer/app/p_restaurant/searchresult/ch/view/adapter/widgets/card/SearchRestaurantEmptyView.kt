/*
 * Shows the empty state of a restaurant search. bindData chooses the message, and whether a reset
 * button appears, from whether filters are applied. Button taps are handed to the caller's
 * callback.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean
import com.ca.jalvabex.customer.databinding.SearchRestaurantEmptyViewBinding

class SearchRestaurantEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: SearchRestaurantEmptyViewBinding

    init {
        initView()
    }

    private fun initView() {
        viewBinding = SearchRestaurantEmptyViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Calling it again replaces the click handler, so only the latest resetClickListener runs.
     */
    fun bindData(data: SearchEmptyModuleBean,resetClickListener:()->Unit) {
        // The button shows only when a filter is active; with no filter there is nothing to reset.
        viewBinding.tvSearchEmptyButton.visibility = if (data.isHaveFilter) View.VISIBLE else View.GONE
        viewBinding.tvSearchEmptyButton.onNoDoubleClickListener {
            resetClickListener.invoke()
        }
        // With filters on, the text is pick_up_reset; otherwise it is pick_up_empty.
        viewBinding.tvSearchEmptyContent.text =
            context.resources.getString(if (data.isHaveFilter) R.string.pick_up_reset else R.string.pick_up_empty)
    }
}
