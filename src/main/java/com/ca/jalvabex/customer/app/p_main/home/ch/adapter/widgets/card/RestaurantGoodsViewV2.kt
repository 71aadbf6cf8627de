/*
 * Renders the same restaurant card, but lets each item choose where its rate appears: inside the
 * information row, in a combined status-and-rank view, or as the mark in the left panel. Each of
 * these three views computes its own flag by comparing the item's showScorePlace with a different
 * ScorePosition constant, so at most one of them shows the score on a bind. initViews sets up the
 * horizontal goods strip once, and initData binds each item. Listeners should be set before
 * initData, because the adapter and the labels view receive them only during a bind.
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
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ScorePosition
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration
import com.ca.jalvabex.customer.databinding.RestaurantGoodsViewV2Binding
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule
import org.jetbrains.anko.backgroundResource

/**
 * 首页餐厅Item  a restaurant list item v2
 */

class RestaurantGoodsViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantGoodsViewV2Binding, RestaurantGoodsItemModule>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Passed to each new GoodsListAdapter at bind time, and read when the load-more callback
     * fires, so a later change reaches only the callback until the next bind.
     */
    private var itemClickListener: RestaurantGoodsAdapterClickListener? = null
    private var labelsListener: RestaurantItemLabelsListener? = null

    /**
     * Kept as a field so initListView can remove this exact instance before adding it again.
     */
    private val itemDecoration = RecommendInformationItemDecoration(context, 10, 10, 8)

    override fun createViewBinding(): RestaurantGoodsViewV2Binding {
        return RestaurantGoodsViewV2Binding.inflate(LayoutInflater.from(context),this)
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
            // With refresh disabled, pulling past the end of the strip reaches onLoadMore, which
            // acts as a "more goods" action rather than paging.
            SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(footer)
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // Closes the footer state immediately because no data is loaded here, then
                        // notifies the listener if one is set.
                        ssr?.finished(true)
                        itemClickListener?.onGoodMoreClick()
                    }

                    override fun onRefresh(ssr: SmartSwipeRefresh?) {

                    }
                })
        }
    }

    override fun initData(data: RestaurantGoodsItemModule?) {
        // A null item leaves every child view as it was.
        data?.let {
            initPhotoView(it.photoModule)
            initRestaurantName(it.nameModule)
            // Runs before the status and rank view and the mark, but all three derive their score
            // flag independently from showScorePlace.
            initInformationView(it)
            initRestaurantScoreAndStatusAndRankView(it)
            initLabelsView(it.labelsModule)
            initListView(it.informationModule.isShowLiftLabel(), it.goodsList, itemClickListener)
            initMarkAndPromotionalView(it)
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
        // Writes into the caller's name module, so feedback stays off wherever this object is
        // reused.
        data.showFeedbackFunction = false
        viewBinding.restaurantGoodsNameView.updateViewWithData(data)
    }

    private fun initInformationView(data: RestaurantGoodsItemModule){
        val isScoreInformation = data.showScorePlace == ScorePosition.INFORMATION

        // Passes a copy with isShowScore set, so the item's own information module is left
        // unchanged and a rebind recomputes the flag.
        viewBinding.restaurantGoodsInformation.updateViewWithData(data.informationModule.copy(isShowScore = isScoreInformation))
    }

    private fun initRestaurantScoreAndStatusAndRankView(data: RestaurantGoodsItemModule) {
        // Bundles status, style tags and rate into one module for a single combined view. The
        // score shows there only for STATUS_OR_RANK.
        viewBinding.restaurantGoodsScoreAndStatusAndRankView.updateViewWithData(
            RestaurantScoreAndStatusAndRankModule(
                statusModule = data.statusModule,
                styleTagsList = data.styleTagsList,
                restaurantRate = data.informationModule.restaurantRate,
                isShowScore = data.showScorePlace == ScorePosition.STATUS_OR_RANK
            )
        )
    }

    private fun initLabelsView(labelsModule: RestaurantItemLabelsModule){
        viewBinding.restaurantGoodsLabelsView.apply {
            setRestaurantItemLabelsListener(labelsListener)
            updateViewWithData(labelsModule)
        }
    }

    private fun initMarkAndPromotionalView(data: RestaurantGoodsItemModule) {
        viewBinding.apply {
            // Panel visibility still follows the lift label, not showScorePlace.
            restaurantGoodsMarkAndPromotional.visibility = if (data.informationModule.isShowLiftLabel()) View.VISIBLE else View.GONE
            restaurantGoodsMark.text = getMark(
                context = context,
                mark = data.informationModule.restaurantRate.toString(),
                startSize = 20,
                endSize = 12
            )
            // This depends only on LEFT_PANEL, but the mark appears on screen only when the panel
            // above is visible too. So LEFT_PANEL with the lift label hidden shows the score
            // nowhere.
            restaurantGoodsMark.visibility = if (data.showScorePlace == ScorePosition.LEFT_PANEL) View.VISIBLE else View.GONE
            restaurantGoodsPromotional.text = data.informationModule.publicizeInfo
        }
    }

    private fun initListView(isShowLiftLabel: Boolean, goodsList: List<GoodsListBean>, clickListener: RestaurantGoodsAdapterClickListener?) {
            viewBinding.restaurantGoodsList.apply {
                // An empty goods list hides the strip's container and leaves the old adapter in
                // place.
                if(goodsList.isEmpty()){
                    viewBinding.restaurantGoodsListFl.visibility = View.GONE
                }else{
                    viewBinding.restaurantGoodsListFl.visibility = View.VISIBLE
                    // The start offset is 123 when the left panel is shown and 10 otherwise,
                    // matching the panel's visibility flag.
                    itemDecoration.setStart(context,if(isShowLiftLabel) 123 else 10)
                    // Removing the decoration first keeps a rebound card from holding it twice,
                    // which would double its offsets.
                    removeItemDecoration(itemDecoration)
                    addItemDecoration(itemDecoration)
                    // Builds a fresh adapter on every bind, using the goods list and listener
                    // current at this moment.
                    adapter = GoodsListAdapter(context,goodsList,clickListener)
                }
            }
        }
}
