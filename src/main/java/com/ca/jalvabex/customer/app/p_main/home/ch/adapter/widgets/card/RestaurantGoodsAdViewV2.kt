/*
 * Renders a rounded restaurant card with photo, name, information, score/status/rank, labels, a
 * mark, promotional text and a horizontal goods list. The base layout inflates the binding, runs
 * initViews once to set up the list and its swipe footer, and then hands each bound module to
 * initData. initData passes each sub-module to its own child view, and showScorePlace decides
 * which child shows the rating. The two listeners are kept in fields, so they must be set before
 * initData for the goods adapter and the labels view to receive them.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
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
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ScorePosition
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration
import com.ca.jalvabex.customer.databinding.RestaurantGoodsAdViewV2Binding
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class RestaurantGoodsAdViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantGoodsAdViewV2Binding, RestaurantGoodsItemModule>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Read when initData runs and passed into the new adapter, so setting it later does not reach
     * a list that is already bound; the load-more callback reads it on each swipe.
     */
    private var itemClickListener: RestaurantGoodsAdapterClickListener? = null
    /**
     * Kept as one instance so initListView can remove it before adding it again.
     */
    private val itemDecoration = RecommendInformationItemDecoration(context, 0, 10, 8)
    private var labelsListener: RestaurantItemLabelsListener? = null


    override fun createViewBinding(): RestaurantGoodsAdViewV2Binding {
        return RestaurantGoodsAdViewV2Binding.inflate(LayoutInflater.from(context), this)
    }


    override fun initViews() {
        setBackgroundResource(R.drawable.bg_ffffff_angle_12)
        setPadding(0, dp2px(10), 0, dp2px(10))
        viewBinding.restaurantGoodsList.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            // Add load more
            val loadMoreFooter = RestaurantGoodsLoadMoreFooter(context)
            // Refresh is disabled and only the footer is active, so onRefresh is left empty.
            SmartSwipeRefresh
                .translateMode(this, true, false)
                .disableRefresh()
                .setFooter(loadMoreFooter)
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    // Swiping past the end does not page more data: the footer is closed at once
                    // and the swipe is turned into the same "more goods" action as a click.
                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        ssr?.finished(true)
                        itemClickListener?.onGoodMoreClick()
                    }

                    override fun onRefresh(ssr: SmartSwipeRefresh?) {

                    }
                })
        }

    }

    /**
     * A null module leaves every child view showing its previous content.
     */
    override fun initData(data: RestaurantGoodsItemModule?) {
        data?.let {
            initPhotoView(it.photoModule)
            initRestaurantName(it.nameModule)
            initInformationView(it)
            initRestaurantScoreAndStatusAndRankView(it)
            initLabelsView(it.labelsModule)
            initListView(it.goodsList, itemClickListener)
            initMarkAndPromotionalView(it)
        }
    }

    fun setRestaurantGoodsAdapterClickListener(clickListener: RestaurantGoodsAdapterClickListener) {
        this.itemClickListener = clickListener
    }

    fun setRestaurantItemLabelsListener(listener: RestaurantItemLabelsListener){
        this.labelsListener=listener
    }

    private fun initPhotoView(photoModule: RestaurantItemPhotoModule) {
        viewBinding.restaurantGoodsPhoto.updateViewWithData(photoModule)
    }

    private fun initRestaurantName(data: RestaurantItemNameModule) {
        // Changes the passed module itself before binding, so the name view on this card never
        // shows the feedback function.
        data.showFeedbackFunction = false
        viewBinding.restaurantGoodsNameView.updateViewWithData(data)
    }

    private fun initInformationView(dataList: RestaurantGoodsItemModule) {
        viewBinding.restaurantGoodsInformation.updateViewWithData(
            dataList.informationModule.copy(isShowScore = dataList.showScorePlace == ScorePosition.INFORMATION)
        )
    }

    /**
     * Builds a fresh module for the child view from the status, style tags and rating, and shows
     * the score there only for STATUS_OR_RANK.
     */
    private fun initRestaurantScoreAndStatusAndRankView(data: RestaurantGoodsItemModule) {
        val view = RestaurantScoreAndStatusAndRankModule(
            data.statusModule,
            data.styleTagsList,
            data.informationModule.restaurantRate,
            isShowScore = data.showScorePlace == ScorePosition.STATUS_OR_RANK
        )
        viewBinding.restaurantGoodsScoreAndStatusAndRankView.updateViewWithData(view)
    }

    private fun initLabelsView(labelsModule: RestaurantItemLabelsModule) {
        viewBinding.restaurantGoodsLabelsView.setRestaurantItemLabelsListener(labelsListener)
        viewBinding.restaurantGoodsLabelsView.updateViewWithData(labelsModule)
    }

    private fun initMarkAndPromotionalView(data: RestaurantGoodsItemModule) {
        viewBinding.apply {
            //mark
            restaurantGoodsMark.text = getMark(
                context,
                data.informationModule.restaurantRate.toString(),
                20,
                12
            )
            // The rating text is always built, but it is visible only for LEFT_PANEL; with any
            // other position it is GONE and takes no space.
            restaurantGoodsMark.visibility =
                if (data.showScorePlace == ScorePosition.LEFT_PANEL) View.VISIBLE else View.GONE

            //推广信息
            restaurantGoodsPromotional.text =
                data.informationModule.publicizeInfo
            // Clears the line limit and ellipsis set by an earlier bind before the next layout
            // measures the text.
            restaurantGoodsPromotional.maxLines = 0
            restaurantGoodsPromotional.ellipsize = null

            // 最大行数
            val vto = viewTreeObserver
            // The line count depends on the laid-out height, which is known only after a layout
            // pass. The listener removes itself at once, so it runs a single time per bind.
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    calculateMaxLines(restaurantGoodsPromotional)
                }
            })
        }
    }

    /**
     * Fits whole lines into the measured height by integer division: a height of 60 px with a line
     * height of 20 px allows 3 lines, and a height of 70 px also allows 3. Any extra text ends
     * with an ellipsis.
     */
    private fun calculateMaxLines(textView: AppCompatTextView) {
        val lineHeight = textView.lineHeight
        textView.maxLines = textView.height / lineHeight
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.invalidate()
    }

    private fun initListView(
        goodsList: MutableList<GoodsListBean>,
        clickListener: RestaurantGoodsAdapterClickListener?
    ) {
        viewBinding.apply {
            restaurantGoodsList.apply {
                // An empty list hides the row and returns before a new adapter is set, so the old
                // adapter stays attached but is not shown.
                if (goodsList.isEmpty()) {
                    visibility = View.GONE
                    return
                }
                visibility = View.VISIBLE
                // Removing the decoration before adding it stops the spacing from piling up when
                // the same card is bound again.
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
                adapter = GoodsListAdapter(context, goodsList, clickListener)
            }
        }
    }
}
