/*
 * Binds one ad card that shows a restaurant and its recommended goods. initData hands each part of
 * the module to its own child view (photo, name, information, labels), then fills a goods row that
 * has three fixed slots. Null data hides the whole card. The labels listener is passed to the
 * labels view only during a bind, so setRestaurantItemLabelsListener must run before initData to
 * take effect. Goods clicks read goodsClickBlock at tap time, so it can be set at any point.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets.RestaurantListItemAdRestaurantGoodsInformationModule
import com.ca.jalvabex.customer.databinding.RestaurantListItemAdRestaurantGoodsViewBinding
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.topPadding

/**
 * 广告位/推荐商品
 */
class RestaurantListItemAdRestaurantGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantListItemAdRestaurantGoodsViewBinding, RestaurantListItemAdRestaurantGoodsModule>(
        context, attrs, defStyleAttr
    ) {

    /**
     * Called with the slot position (0 to 2) and that slot's bean. While it is null, taps on a
     * goods slot do nothing.
     */
    private var goodsClickBlock: ((Int, GoodsListBean) -> Unit)? = null
    private var labelsListener: RestaurantItemLabelsListener? = null

    /**
     * Sets padding in pixels converted from dp. Left and top padding are larger than bottom
     * padding, and right padding is left unchanged here.
     */
    override fun initViews() {
        with(this) {
            leftPadding = dp2px(10)
            topPadding = dp2px(10)
            bottomPadding = dp2px(2)
            backgroundResource = R.drawable.ripple_restaurant_item_small
        }
    }

    override fun createViewBinding(): RestaurantListItemAdRestaurantGoodsViewBinding =
        RestaurantListItemAdRestaurantGoodsViewBinding.inflate(LayoutInflater.from(context), this)

    fun setGoodsClickBlock(block: (Int, GoodsListBean) -> Unit) {
        goodsClickBlock = block
    }

    override fun initData(data: RestaurantListItemAdRestaurantGoodsModule?) {
        with(viewBinding) {
            data?.let {
                // Makes the card visible again, undoing a GONE left by an earlier bind with null
                // data.
                visibility = View.VISIBLE
                initPhotoView(it.photo)
                initRestaurantNameView(it.nameModule)
                initInformationView(it.informationModule)
                initLabelsView(it.labelsModule)
                // A null goodsList counts as size 0. The row shows only when there are at least
                // three goods, and take(3) then keeps the first three. For example, five goods
                // fill slots 0 to 2, while two goods hide the row. The size check implies the list
                // is non-null, which the following !! relies on.
                if ((data.goodsList?.size ?: 0) >= 3) {
                    llGoodsList.visibility = View.VISIBLE
                    initGoodsListView(data.goodsList!!.asSequence().take(3).toList())
                } else {
                    llGoodsList.visibility = View.GONE
                }
            } ?: kotlin.run {
                visibility = View.GONE
            }
        }
    }

    private fun initPhotoView(photo: String?) {
        viewBinding.restaurantPhotoView.updateViewWithData(photo)
    }

    private fun initRestaurantNameView(nameModule: RestaurantItemNameModule) {
        // Sets the flag on the caller's module object itself before binding, so the change stays
        // on that object after this call.
        nameModule.showFeedbackFunction = false
        viewBinding.restaurantItemNameView.updateViewWithData(nameModule)
    }

    private fun initInformationView(informationModule: RestaurantListItemAdRestaurantGoodsInformationModule) {
        viewBinding.restaurantItemInformation.updateViewWithData(informationModule)
    }

    private fun initLabelsView(data: RestaurantItemLabelsModule) {
        // The listener is handed over on every bind. A listener set after initData reaches the
        // labels view only at the next bind.
        viewBinding.restaurantItemLabelsView.setRestaurantItemLabelsListener(labelsListener)
        viewBinding.restaurantItemLabelsView.updateViewWithData(data)
    }

    /**
     * The index picks the fixed slot view, and an entry past the third would match no branch. Each
     * bind replaces the slot's click handler, which reports the index and bean captured in that
     * pass.
     */
    private fun initGoodsListView(goodsList: List<GoodsListBean>) {
        goodsList.forEachIndexed { index, bean ->
            when (index) {
                0 -> {
                    viewBinding.restaurantItemGoodsListItemFirst.updateViewWithData(bean)
                    viewBinding.restaurantItemGoodsListItemFirst.onNoDoubleClickListener {
                        goodsClickBlock?.invoke(index, bean)
                    }
                }
                1 -> {
                    viewBinding.restaurantItemGoodsListItemSecond.updateViewWithData(bean)
                    viewBinding.restaurantItemGoodsListItemSecond.onNoDoubleClickListener {
                        goodsClickBlock?.invoke(index, bean)
                    }
                }
                2 -> {
                    viewBinding.restaurantItemGoodsListItemThird.updateViewWithData(bean)
                    viewBinding.restaurantItemGoodsListItemThird.onNoDoubleClickListener {
                        goodsClickBlock?.invoke(index, bean)
                    }
                }
            }
        }
    }

    fun setRestaurantItemLabelsListener(listener: RestaurantItemLabelsListener) {
        labelsListener = listener
    }
}
