/*
 * An English-language variant of the restaurant status bottom sheet. It reuses the base dialog and
 * overrides its factory hooks to supply its own presenter and recommend-list adapter. Tapping a
 * list item opens that restaurant's page, and the layout gets extra bottom padding plus a divided,
 * background-filled list. To open the sheet, a caller uses the companion's
 * displayBottomSheetDialog, which packs the popup info, restaurant id and shipping type into the
 * fragment arguments under "pageData" and shows it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailStatusBottomSheetDialogLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.skipToRestaurantActivity
import com.ca.jalvabex.customer.app.restaurantdetail.adapter.RestaurantStatusEnRecommendListAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantStatusEnBottomSheetPresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantStatusBottomSheetPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantStatusBottomSheetData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantStatusBottomSheetDialogFragment
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailPopupInfoBean
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat

class RestaurantStatsEnBottomSheetDialogFragment : RestaurantStatusBottomSheetDialogFragment() {
    /**
     * Hands the base dialog a factory that creates the English status presenter, so the base logic
     * drives this variant's data loading.
     */
    override fun createFactory(): IPresenter.Factory<RestaurantStatusBottomSheetPresenter> {
        return IPresenter.Factory { RestaurantStatusEnBottomSheetPresenterImpl() }
    }

    /**
     * Supplies the English recommend-list adapter, which the base dialog uses for its list.
     */
    override fun createAdapter(): FTBaseMultiItemAdapterCompat {
        return RestaurantStatusEnRecommendListAdapter()
    }

    /**
     * Any item that is not a RestaurantListItemBean, including null, returns early and nothing is
     * opened.
     */
    override fun onRestaurantItemClick(item: Any?) {
        val targetData = if (item is RestaurantListItemBean)
            (item as RestaurantBean) else
            return

        targetData.skipToRestaurantActivity(requireContext())
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Runs the base setup first so the binding exists before the padding below is changed.
        super.initView(view, savedInstanceState)
        (viewBinding as RestaurantDetailStatusBottomSheetDialogLayoutBinding).apply {
            llRestaurantStatus.run {
                // Keeps the current top, start and end padding so that only the bottom is
                // replaced, with 10dp.
                val topPadding = llRestaurantStatus.paddingTop
                val startPadding = llRestaurantStatus.paddingStart
                val endPadding = llRestaurantStatus.paddingEnd
                val bottomPadding = 10.dp2px()
                setPadding(startPadding, topPadding, endPadding, bottomPadding)
            }
        }
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.run {
            // Adds a divider decoration between the recommended restaurant rows.
            addItemDecoration(ItemDividerItemDecoration())
            // Leaves 12dp of bottom padding under the last row and zero on the sides.
            recyclerView.setPadding(0.dp2px(), 0, 0.dp2px(), 12.dp2px())
            recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.common_color_FFFFFF))
        }
    }

    companion object {
        fun displayBottomSheetDialog(
            fragmentManager: FragmentManager,
            popupInfo: RestaurantDetailPopupInfoBean,
            restaurantId: String?,
            shippingType: Int?
        ) {
            // Bundles the three inputs into one page-data object; restaurantId and shippingType
            // may be null.
            val pageData = RestaurantStatusBottomSheetData(
                popupInfo,
                restaurantId,
                shippingType
            )
            val bundle = bundleOf(
                "pageData" to pageData
            )
            // A new fragment is created on each call, so repeated calls show separate dialogs.
            val fragment = RestaurantStatsEnBottomSheetDialogFragment()
            fragment.arguments = bundle
            fragment.showAllowingStateLoss(
                fragmentManager,
                "RestaurantStatusChBottomSheetDialogFragment"
            )
        }
    }

}
