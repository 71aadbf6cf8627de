/*
 * Shows a horizontally scrolling strip of recommended dishes with a title, and keeps each dish's
 * in-cart count in step with the mini cart. The list, adapter and gradient background are built in
 * initViews. initData shows or hides the view and loads the list, and updateRecommendGoods
 * recounts quantities on a worker thread before pushing a fresh list to the adapter on the main
 * thread. The adapter is lateinit and set only in initViews, so setting the click listener,
 * loading data or updating counts before that throws. Pending count updates are held in one
 * CompositeDisposable and disposed when the view detaches.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RecommendGoodSideSlipDecoration
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.RestaurantRecommendGoodSideSlipAdapter
import com.ca.jalvabex.customer.databinding.RestaurantDetailRecommendGoodSideSlipViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * 相关推荐的菜品，主打一个横向侧滑
 */
class RestaurantRecommendGoodSideSlipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailRecommendGoodSideSlipViewBinding, RestaurantRecommendGoodSideSlipViewModel>(
    context, attrs, defStyleAttr
) {


    /**
     * Collects the count-update subscriptions so they can all be cancelled together in
     * onDetachedFromWindow.
     */
    private val disposable = CompositeDisposable()
    private lateinit var adapter: RestaurantRecommendGoodSideSlipAdapter


    override fun createViewBinding(): RestaurantDetailRecommendGoodSideSlipViewBinding {
        return RestaurantDetailRecommendGoodSideSlipViewBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        adapter = RestaurantRecommendGoodSideSlipAdapter(context)
        // The order-commit flag is read once here from whatever viewData holds at this point, and
        // can be null if no data has been set yet.
        adapter.updateCouldCommitOrderStatus(viewData?.couldCommitOrder)
        viewBinding.recommendGoodsList.apply {
            this.layoutManager = layoutManager
            // Stops the horizontal list from dispatching nested scroll events to a scrolling
            // parent.
            isNestedScrollingEnabled = false
            this.adapter = this@RestaurantRecommendGoodSideSlipView.adapter
            addItemDecoration(RecommendGoodSideSlipDecoration())
        }
        this.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_D9F7F9),
                ContextCompat.getColor(context, R.color.common_color_F8F8F8)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // Holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded by 12dp and the bottom edge stays square.
            cornerRadii = floatArrayOf(
                12f.dp2px(),
                12f.dp2px(),
                12f.dp2px(),
                12f.dp2px(),
                0f, 0f, 0f, 0f
            )
        }
    }

    fun setGoodsItemClickListener(listener: RestRecommendGoodSideSlipViewClickListener?) {
        adapter.setListener(listener)
    }

    override fun initData(data: RestaurantRecommendGoodSideSlipViewModel?) {
        kotlin.run {
            // The view is hidden when there is no view model or no recommend bean, and the list is
            // left untouched in that case.
            val recommendGoodsBean = data?.recommendGoodsBean ?: let {
                visibility = View.GONE
                return@run
            }
            // The null-safe call followed by `!= true` treats both a null list and an empty list
            // as nothing to show.
            if (recommendGoodsBean.list?.isNotEmpty() != true) {
                visibility = View.GONE
                return@run
            }
            visibility = View.VISIBLE
            //标题
            viewBinding.tvTitle.text = recommendGoodsBean.typeName
            adapter.setNewData(recommendGoodsBean.list)
        }
    }

    fun updateRecommendGoods(data: MiniShopCartBeanWrapper) {
        disposable.add(updateGoodsCount(data))
    }

    @SuppressLint("CheckResult")
    private fun updateGoodsCount(data: MiniShopCartBeanWrapper): Disposable {
        // The adapter's current item objects are changed in place by the worker; the completion
        // callback then submits a copy of the list.
        val list = adapter.recommendGoodsList
        return Observable.just(list).map {
            val wrapper = data
            val miniShopCartBean = wrapper.miniShopCartBean
            it.forEach { recommendGoods ->
                recommendGoods.isShowEstimated = miniShopCartBean.isShowEstimated
                // When the cart has no items, every dish is reset to a count of 0 and its
                // recommend data is cleared.
                if (miniShopCartBean.cardItems.isNullOrEmpty()) {
                    recommendGoods.updateGoodsCount(0)
                    recommendGoods.setRecommendGoodsData(null)
                } else {
                    // Quantities are summed across all cart lines with the same skuId. For
                    // example, two lines of 2 and 3 give a count of 5, and a dish with no matching
                    // line gets 0.
                    var count = 0
                    miniShopCartBean.cardItems?.filterNotNull()?.forEach { cartItemData ->
                        if (recommendGoods.goodsId == cartItemData.skuId) {
                            count += cartItemData.count
                        }
                    }
                    recommendGoods.updateGoodsCount(count)
                }
            }
        }.subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {}) {
                // Runs on the main thread after the map step finishes. A new list instance is
                // passed so the adapter receives a different reference from the one it already
                // holds.
                adapter.setNewData(list.toMutableList())
            }
    }

    /**
     * The adapter receives an implementation through setGoodsItemClickListener.
     */
    interface RestRecommendGoodSideSlipViewClickListener {
        fun onGoodsClicked(data: GoodsDetailsBean, position: Int)
        fun onAddGoods(data: GoodsDetailsBean, position: Int, displayLocation: IntArray?)
        fun onGoodsAttributesClicked(data: GoodsDetailsBean, position: Int, displayLocation: IntArray?)
    }

    override fun onDetachedFromWindow() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        super.onDetachedFromWindow()
    }

}
