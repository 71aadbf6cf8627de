/*
 * Renders one restaurant card with a photo, name, status, information row, rank tags, labels, a
 * left panel holding the rating mark and promotional text, and a horizontal strip of goods. The
 * base layout inflates the binding through createViewBinding and calls initViews once to style the
 * card and set up the strip. It then calls initData on each bind, which passes the item's modules
 * to the child views in a fixed order. Both listeners live in fields and should be set before
 * initData, because the goods adapter and the labels view receive them only while a bind runs.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.android.restaurant.list.extension.getMark
import com.ca.jalvabex.android.restaurant.list.views.RestaurantGoodsLoadMoreFooter
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.android.restaurant.search.adapter.GoodsListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.RestaurantGoodsAdapterClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration
import com.ca.jalvabex.customer.databinding.RestaurantGoodsViewBinding
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule
import org.jetbrains.anko.backgroundResource

/**
 * 首页餐厅Item
 * a restaurant list item
 */

class RestaurantGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantGoodsViewBinding, RestaurantGoodsItemModule>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Given to each new GoodsListAdapter and read again by the load-more callback when it fires. A
     * change therefore reaches the callback at once, but reaches the adapter only at the next
     * bind.
     */
    private var itemClickListener: RestaurantGoodsAdapterClickListener? = null
    /**
     * Pushed into the labels view during initLabelsView. If it was never set, the labels view
     * receives null.
     */
    private var labelsListener: RestaurantItemLabelsListener? = null

    /**
     * A single decoration instance is reused across binds so that initListView can remove it
     * before adding it again. Its start offset is reset on every bind.
     */
    private val itemDecoration = RecommendInformationItemDecoration(context, 10, 10, 8)

    override fun createViewBinding(): RestaurantGoodsViewBinding {
        return RestaurantGoodsViewBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        backgroundResource = R.drawable.bg_ffffff_angle_12
        setPadding(0,dp2px(10),0,dp2px(10))
        viewBinding.restaurantGoodsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            val footer = RestaurantGoodsLoadMoreFooter(context)
            // Refresh is disabled and only the footer is used, so dragging past the end of the
            // strip triggers onLoadMore.
            SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(footer)
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // Ends the load-more state at once because nothing is fetched here. The
                        // pull only forwards a "more goods" event, which is dropped when no
                        // listener is set.
                        ssr?.finished(true)
                        itemClickListener?.onGoodMoreClick()
                    }

                    override fun onRefresh(ssr: SmartSwipeRefresh?) {

                    }
                })
        }
    }

    override fun initData(data: RestaurantGoodsItemModule?) {
        // A null item changes nothing, so the child views keep their previous content.
        data?.let {
            initPhotoView(it.photoModule)
            initRestaurantName(it.nameModule)
            initRestaurantStatus(it.statusModule)
            initInformationView(it.informationModule)
            initRankAndPropagateView(it.styleTagsList)
            initLabelsView(it.labelsModule)
            initListView(it.informationModule.isShowLiftLabel(), it.goodsList, itemClickListener)
            initMarkAndPromotionalView(it.informationModule)
        }
    }

    fun setRestaurantGoodsAdapterClickListener(clickListener: RestaurantGoodsAdapterClickListener){
        itemClickListener = clickListener
    }

    fun setRestaurantItemLabelsListener(listener: RestaurantItemLabelsListener){
        labelsListener = listener
    }

    private fun initPhotoView(photoModule: RestaurantItemPhotoModule){
        viewBinding.restaurantGoodsPhoto.updateViewWithData(photoModule)
    }

    private fun initRestaurantName(data: RestaurantItemNameModule){
        // This mutates the caller's name module, so feedback stays off anywhere that same object
        // is shown later.
        data.showFeedbackFunction = false
        viewBinding.restaurantGoodsNameView.updateViewWithData(data)
    }

    private fun initRestaurantStatus(data: RestaurantItemStatusModule){
        viewBinding.restaurantGoodsStatus.updateViewWithData(data)
    }

    private fun initInformationView(data: RestaurantItemInformationModule){
        viewBinding.restaurantGoodsInformation.updateViewWithData(data)
    }

    private fun initRankAndPropagateView(styleTagsList: List<StyleTagsBean>?){
        viewBinding.restaurantGoodsRankAndPropagateView.updateViewWithData(styleTagsList)
    }

    private fun initLabelsView(labelsModule: RestaurantItemLabelsModule){
        viewBinding.restaurantGoodsLabelsView.apply {
            setRestaurantItemLabelsListener(labelsListener)
            updateViewWithData(labelsModule)
        }
    }

    private fun initMarkAndPromotionalView(data: RestaurantItemInformationModule){
        viewBinding.apply {
            // The panel is shown only when the information module reports the lift label as shown.
            // The same flag also sets the goods strip's start offset.
            restaurantGoodsMarkAndPromotional.visibility = if(data.isShowLiftLabel()) View.VISIBLE else View.GONE
            restaurantGoodsMark.text = getMark(
                context = context,
                mark = data.restaurantRate.toString(),
                startSize = 20,
                endSize = 12
            )
            // The mark needs a rate strictly above 4.0 as well as the visible panel. For example,
            // a rate of 4.0 stays hidden and 4.5 shows. Its text is set even when it is hidden.
            restaurantGoodsMark.visibility = if(data.restaurantRate > 4.0 && data.isShowLiftLabel()) View.VISIBLE else View.GONE
            restaurantGoodsPromotional.text = data.publicizeInfo
        }
    }

    private fun initListView(isShowLiftLabel: Boolean, goodsList: List<GoodsListBean>, clickListener: RestaurantGoodsAdapterClickListener?) {
            viewBinding.restaurantGoodsList.apply {
                // With no goods the whole strip container is hidden, and the previous adapter
                // stays attached behind it.
                if(goodsList.isEmpty()){
                    viewBinding.restaurantGoodsListFl.visibility = View.GONE
                }else{
                    viewBinding.restaurantGoodsListFl.visibility = View.VISIBLE
                    // The start offset is 123 while the left panel is shown and 10 otherwise, so
                    // it tracks the same flag as the panel's visibility.
                    itemDecoration.setStart(context,if(isShowLiftLabel) 123 else 10)
                    // RecyclerView keeps every decoration added to it, so removing it first stops
                    // a rebound card from stacking the same decoration and multiplying its
                    // offsets.
                    removeItemDecoration(itemDecoration)
                    addItemDecoration(itemDecoration)
                    adapter = GoodsListAdapter(context,goodsList,clickListener)
                }
            }
        }
}
