/*
 * The Ch variant of the restaurant status bottom sheet. It fills the base sheet's hooks with its
 * own presenter, a recommendation-list adapter, a list background and a click rule that only opens
 * recommended restaurants. displayBottomSheetDialog builds the fragment with its page data and
 * shows it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.order.R
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantStatusBottomSheetPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantStatusChBottomSheetPresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantStatusRecommendListAdapter
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailPopupInfoBean
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat

/**
 * 商家状态弹窗（中文版）：商家不营业等状态说明，下方推荐附近商家。
 */
class RestaurantStatusChBottomSheetDialogFragment : RestaurantStatusBottomSheetDialogFragment() {
    override fun createFactory(): IPresenter.Factory<RestaurantStatusBottomSheetPresenter> {
        // Supplies RestaurantStatusChBottomSheetPresenterImpl as the presenter behind the base
        // sheet.
        return IPresenter.Factory { RestaurantStatusChBottomSheetPresenterImpl() }
    }

    override fun createAdapter(): FTBaseMultiItemAdapterCompat {
        return RestaurantStatusRecommendListAdapter()
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        // The colour comes from the common_color_FFFFFF resource; requireContext throws if the
        // fragment is not attached when this runs.
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.common_color_FFFFFF))
    }

    /**
     * Only recommended restaurants navigate; the title row and anything else do nothing.
     */
    override fun onRestaurantItemClick(item: Any?) {
        (item as? MiniRestaurantItemBean)?.clickRestaurantItem(requireContext())
    }

    companion object {
        fun displayBottomSheetDialog(
            fragmentManager: FragmentManager,
            popupInfo: RestaurantDetailPopupInfoBean,
            restaurantId: String?,
            shippingType: Int?
        ) {
            // The three values travel together in one RestaurantStatusBottomSheetData under the
            // "pageData" argument key; restaurantId and shippingType may be null.
            val fragment = RestaurantStatusChBottomSheetDialogFragment()
            fragment.arguments = bundleOf(
                "pageData" to RestaurantStatusBottomSheetData(popupInfo, restaurantId, shippingType)
            )
            // The class's own name is used as the fragment tag.
            fragment.showAllowingStateLoss(fragmentManager, "RestaurantStatusChBottomSheetDialogFragment")
        }
    }
}
