/*
 * Chooses the empty-state page for a takeout search result fragment. When the filter bar is
 * visible and holds manually selected filters, the page offers a reset button that calls
 * changeToNormalRestaurantList. Otherwise it only shows a no-results message.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view

import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.widgets.emptyview.BlankPageView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.presenter.RestaurantsResultTakeoutPresenter
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutContact
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsResultTakeoutFragment
import com.ca.jalvabex.customer.databinding.FragmentRestaurantsResultTakeoutBinding

abstract class RestaurantsResultWMFragment<V : RestaurantsResultTakeoutContact.View, P : RestaurantsResultTakeoutPresenter<V>> :
    RestaurantsResultTakeoutFragment<V, P>() {
    override fun showSearchViewEmpty() {
        // mViewBinding must be a FragmentRestaurantsResultTakeoutBinding or the cast throws. Both
        // checks must pass, so a hidden filter bar gives the plain page even when items are
        // selected.
        setEmptyView(if ((mViewBinding as FragmentRestaurantsResultTakeoutBinding).restaurantResultFilter.visibility == View.VISIBLE
            && (mViewBinding as FragmentRestaurantsResultTakeoutBinding).restaurantResultFilter.isHaveManualSelectionData()
        ) {
            getSearchEmptyLayout()
        }else{
            getEmptyLayout()
        })
    }

    private fun getSearchEmptyLayout(): View {
        // Uses the same icon and margin as getEmptyLayout, and adds the reset text and a stroked
        // reset button.
        return BlankPageView.Builder().setIconBtnMarginTop(125)
            .setContent(mContext.resources.getString(R.string.restaurant_filter_reset_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .isShowSureBtn(true)
            .setSureButtonStyle(ContextCompat.getColor(mContext, R.color.common_color_333333), R.drawable.widget_bg_long_btn_stroke_gray)
            .setSureBtnContent(
                mContext.resources.getString(R.string.ch_screen_reset)
            ) { changeToNormalRestaurantList() }
            .build(context)
    }

    private fun getEmptyLayout(): View {
        // A plain no-results page with no button, so it offers no reset action.
        return BlankPageView.Builder().setIconBtnMarginTop(125)
            .setContent(mContext.resources.getString(R.string.restaurant_search_empty_text_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .build(context)
    }
}
