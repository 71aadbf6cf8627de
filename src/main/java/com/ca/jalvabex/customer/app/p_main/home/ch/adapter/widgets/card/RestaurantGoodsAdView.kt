/*
 * Shows one restaurant card: photo, name, status, information, rank/propagate tags, labels, a
 * rating mark, promotional text and a horizontal list of goods. initViews sets up the list and a
 * right-edge swipe footer once. Each initData call pushes every part of the model into its child
 * view. Swiping past the end of the goods list calls onGoodMoreClick on the listener set through
 * setRestaurantGoodsAdapterClickListener. The labels listener is read during initData, so it must
 * be set before binding to reach the labels view.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.ca.jalvabex.customer.databinding.RestaurantGoodsAdViewBinding
import com.ca.jalvabex.model.common.RestaurantItemStatusModule
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class RestaurantGoodsAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : KTXSupportConstraintLayout<RestaurantGoodsAdViewBinding, RestaurantGoodsItemModule>(context, attrs, defStyle) {

    override fun createViewBinding(): RestaurantGoodsAdViewBinding {
        return RestaurantGoodsAdViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.bg_ffffff_angle_12)
        setPadding(0,dp2px(10),0,dp2px(10))
        with(viewBinding.restaurantGoodsList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false

            // The swipe helper is not stored, and load-more is not turned off anywhere in this
            // view, so the end-of-list pull stays active for every bind.
            SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(RestaurantGoodsLoadMoreFooter(context))
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    override fun onRefresh(ssr: SmartSwipeRefresh?) {
                    }

                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        ssr?.finished(true)
                        // The listener is read when the swipe happens, so one set after binding
                        // still takes effect here; with no listener only the footer is reset.
                        itemClickListener.let {
                            it?.onGoodMoreClick()
                        }
                    }
                })
        }
    }

    /**
     * A null model changes nothing, so a reused view keeps whatever it showed before.
     */
    override fun initData(data: RestaurantGoodsItemModule?) {

        data?.run {
            initPhotoView(photoModule)
            initRestaurantName(nameModule)
            initRestaurantStatus(statusModule)
            initInformationView(informationModule)
            initRankAndPropagateView(styleTagsList)
            initLabelsView(labelsModule)
            initListView(goodsList, itemClickListener)
            initMarkAndPromotionalView(informationModule)
        }

    }

    /**
     * These listeners are stored on the view and reach the children only through later initData
     * calls or swipes.
     */
    private var itemClickListener: RestaurantGoodsAdapterClickListener? = null
    private var labelsListener: RestaurantItemLabelsListener? = null

    fun setRestaurantGoodsAdapterClickListener(clickListener: RestaurantGoodsAdapterClickListener) {
        this.itemClickListener = clickListener
    }

    fun setRestaurantItemLabelsListener(listener: RestaurantItemLabelsListener) {
        this.labelsListener = listener
    }


    private fun initPhotoView(photoModule: RestaurantItemPhotoModule) {

        viewBinding.restaurantGoodsPhoto.updateViewWithData(photoModule)
    }

    private fun initRestaurantName(data: RestaurantItemNameModule) {
        viewBinding.restaurantGoodsNameView.updateViewWithData(data)
    }

    private fun initRestaurantStatus(data: RestaurantItemStatusModule) {
        viewBinding.restaurantGoodsStatus.updateViewWithData(data)
    }

    private fun initInformationView(data: RestaurantItemInformationModule) {
        viewBinding.restaurantGoodsInformation.updateViewWithData(data)
    }

    private fun initRankAndPropagateView(styleTagsList: List<StyleTagsBean>) {
        viewBinding.restaurantGoodsRankAndPropagateView.updateViewWithData(styleTagsList)
    }

    private fun initLabelsView(labelsModule: RestaurantItemLabelsModule) {
        // Passes the current labels listener on each bind, before the data, so label callbacks use
        // the listener set before this call.
        viewBinding.restaurantGoodsLabelsView.setRestaurantItemLabelsListener(labelsListener)
        viewBinding.restaurantGoodsLabelsView.updateViewWithData(labelsModule)

    }

    private fun initMarkAndPromotionalView(data: RestaurantItemInformationModule) {
        with(viewBinding) {
            restaurantGoodsMark.text = getMark(context, data.restaurantRate.toString(), 20, 12)
            // The mark is shown only for ratings of 4.0 or more: 3.9 hides it, 4.0 shows it.
            restaurantGoodsMark.isVisible = data.restaurantRate >= 4.0
            restaurantGoodsPromotional.text = data.publicizeInfo
            // Clears the line limit and truncation left by an earlier bind. The real limit is set
            // only after layout has given the text view its height.
            restaurantGoodsPromotional.maxLines = 0
            restaurantGoodsPromotional.ellipsize = null
            // Runs once after the next layout pass. The listener removes itself at once, so binds
            // do not pile up listeners.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    calculateMaxLines(restaurantGoodsPromotional)
                }
            })
        }
    }

    /**
     * Fits the text to the height its layout gave it by allowing as many whole lines as fit and
     * ending in an ellipsis. Example: a height of 70 px with a line height of 20 px gives 70 / 20
     * = 3 lines, because integer division drops the remainder.
     */
    private fun calculateMaxLines(textView: AppCompatTextView) {
        val lineHeight: Int = textView.lineHeight
        val textViewMaxLines = textView.height / lineHeight
        textView.maxLines = textViewMaxLines
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.invalidate()
    }

    /**
     * One shared instance is removed and re-added on each bind, so rebinding the same list never
     * stacks duplicate spacing.
     */
    private val itemDecoration = RecommendInformationItemDecoration(
        context,
        0,
        10,
        8
    )

    private fun initListView(
        goodsList: MutableList<GoodsListBean>,
        clickListener: RestaurantGoodsAdapterClickListener?
    ) {
        with(viewBinding.restaurantGoodsList) {
            // An empty goods list hides the list and leaves its old adapter in place. A non-empty
            // list gets a new adapter on every bind.
            if (goodsList.isEmpty()){
                isVisible = false
            }else{
                isVisible = true
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
                adapter = GoodsListAdapter(context, goodsList, clickListener)
            }
        }
    }

}
