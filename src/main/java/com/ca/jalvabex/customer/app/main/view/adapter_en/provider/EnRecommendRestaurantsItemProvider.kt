/*
 * Binds the home-feed row for recommended restaurants. onCreate inflates the row layout, and
 * onBind passes the module's display model to the view. onBind also gives the view a listener
 * whose callbacks open a restaurant page or a "more" link and report the click. If the module, its
 * restaurant list or the expected view type is missing, the row collapses to zero height instead.
 * onViewAttachedToWindow reports a browse event with the module's business fields and its
 * restaurant IDs, and reports a second event for a dine-in view that has a link.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils

import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.boundInformationModule
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.skipToRestaurantActivity
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnDineInGroupView
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendRestaurantsListener
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRecommendRestaurantsView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.track.HomeFlowListGioTrack
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowViewAnalyticsListener
import com.ca.jalvabex.customer.databinding.EnHomeInformationRecommendRestaurantsLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * @Description 推荐商家图文自定义控件样式
 */
class EnRecommendRestaurantsItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnRecommendRestaurantsItemVH> {

    override fun onBind(
        holder: EnRecommendRestaurantsItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?
    ) {
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // takeIf turns a null or empty restaurantList into null. If the view cast below fails, the
        // inner let also yields null. Either way the chain is null and the run block collapses the
        // row.
        item?.enRecommendRestaurantsModel?.takeIf { !it.restaurantList.isNullOrEmpty() }?.let { data ->
            (holder.itemView as? EnRecommendRestaurantsView)?.let { view ->
                view.setEnRecommendRestaurantsListener(object : EnRecommendRestaurantsListener {
                    override fun skipToRestaurantDetailPage(itemPosition: Int) {
                        // The bounds check uses the display model's list, for example indexes 0 to
                        // 2 for three entries. The restaurant itself comes from originalData's
                        // list.
                        if (itemPosition < data.restaurantList.size && itemPosition >= 0) {
                            // getOrNull returns null when originalData's list is shorter than the
                            // display list, and onClickRestaurant then does nothing.
                            val restaurant = item.originalData?.restaurantList?.getOrNull(itemPosition)
                            // position is the adapter position captured at bind time, so the click
                            // report uses the row's index from that bind.
                            onClickRestaurant(holder.itemView.context, restaurant, item.originalData, position)
                        }
                    }

                    // The link goes to LinkSkipActivityManager unchanged, even when it is null or
                    // blank.
                    override fun skipToRestaurantLoadingPage(link: String?) {
                        onClickMore(
                            holder.itemView.context,
                            link,
                            item.originalData?.business
                        )
                    }
                })
                view.updateViewWithData(data)
            }
        } ?: kotlin.run {
            // A zero height hides the row without removing it from the adapter; the height is
            // restored at the start of each bind.
            holder.itemView.layoutParams.height = 0
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnRecommendRestaurantsItemVH {
        return EnRecommendRestaurantsItemVH(
            EnHomeInformationRecommendRestaurantsLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    private fun onClickMore(context: Context, link: String?, business: String?) {
        LinkSkipActivityManager.skipActivity(context, link)
        HomeInformalFlowItemClickGioListener().V2HomeMoreCompoClick(business)
    }

    private fun onClickRestaurant(context: Context, data: RestaurantListItemBean?, originalData: InformationModuleBean?, position: Int) {
        // With a null item, nothing happens: there is no navigation and no tracking event.
        // Otherwise the code opens the restaurant screen first and then sends the click report
        // with the module's business and dataTracking.
        data?.let {
            (it as RestaurantBean).skipToRestaurantActivity(context)
            HomeFlowListGioTrack.reportRecommendRestaurantClickEvent(position, originalData?.business, originalData?.dataTracking)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is detached
        // from its adapter. The value is reported as a string without any check.
        val position = holder.bindingAdapterPosition
        val moduleData = holder.boundInformationModule()
        InformationFlowViewAnalyticsListener<Any>("0").onRestsCompoViewBrowse(
            moduleData?.business,
            moduleData?.dealsType,
            moduleData?.timesLot,
            moduleData?.speedAreaId,
            getRestaurantsIdList(moduleData?.restaurantList),
            position.toString(),
            "0"
        )
        // GIO 更多数据
        val view = holder.itemView
        // The "more" browse event fires only when the item view is an EnDineInGroupView whose
        // viewData has a non-blank link.
        if (view is EnDineInGroupView) {
            val bean = view.viewData
            if (bean != null && bean.link.isNotNullOrEmptyOrBlank()) {
                InformationFlowViewAnalyticsListener<Any>("0").onMoreCompoViewBrowse(moduleData?.business)
            }
        }
    }

    /**
     * Null entries are skipped, and a null list gives an empty collection. The collected IDs are
     * then serialized with JsonParseUtils for the browse event.
     */
    private fun getRestaurantsIdList(restaurantsList: List<RestaurantListItemBean?>?): String {
        val restaurantsIdArray: ArrayList<String> = arrayListOf()
        restaurantsList?.filterNotNull()?.forEach {
            restaurantsIdArray.add(it.getRestaurantId())
        }
        return JsonParseUtils.parseObjectToJson(restaurantsIdArray)
    }

}
