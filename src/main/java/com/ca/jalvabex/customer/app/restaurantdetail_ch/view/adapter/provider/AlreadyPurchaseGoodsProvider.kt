/*
 * Binds one already-purchased goods row: the adapter routes items of view type 4 here, and convert
 * fills in the photo, the name and purchased count, the price block and the add-goods control from
 * the item's goods data. A tap on the row is passed to the optional listener only for main goods,
 * along with the add icon's start location. Every bind copies the couldCommitOrder flag into the
 * add control's module, together with the row position and the mask flag given at construction.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ca.jalvabex.android.widgets.image.GlideImageView

import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceView
import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsModule
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 已购买数量Provider
 */
class AlreadyPurchaseGoodsProvider(
    private val goodsViewClickListener: OnGoodsViewClickListener? = null,
    private val isShowYellowGradientMask: Boolean? = false
) : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {
    /**
     * Defaults to true and is read only at bind time, so a change made through setCouldCommitOrder
     * shows on visible rows only after they are bound again.
     */
    private var couldCommitOrder = true

    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    override fun viewType(): Int {
        return 4
    }

    override fun layout(): Int {
        return R.layout.restaurant_ch_already_purchase_goods_layout
    }

    /**
     * A null item or null goods data skips every step, so a recycled row keeps whatever it showed
     * last.
     */
    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        data?.goodsData?.let {
            initGoodsPhotoView(helper, it)
            initGoodsNameAndNumber(helper, it)
            initGoodsPrice(helper, it)
            initGoodsAddLayout(helper, it, position)
        }
    }

    private fun initGoodsAddLayout(helper: BaseViewHolder, data: GoodsDetailsBean, position: Int) {
        val addGoodsView = helper.getView<AddGoodsView>(R.id.add_layout)
        // A new module is built on each bind and carries this row's position and the current
        // couldCommitOrder value.
        val addGoodsModule = AddGoodsModule(data, position, couldCommitOrder, isShowYellowGradientMask)
        addGoodsView.setOnGoodsViewClickListener(goodsViewClickListener)
        addGoodsView.updateViewWithData(addGoodsModule)
    }

    override fun createViewHolder(view: View) = BaseViewHolder(view)

    override fun onClick(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        super.onClick(helper, data, position)
        val goodsData = data?.goodsData
        // Null items, and goods that are not main goods, get only the base click handling.
        if (data != null && goodsData?.isMainGoods == true) {
            val startLocation = helper.getView<ImageView>(R.id.add_icon)
                .getStartLocation(helper.itemView.context)
            goodsViewClickListener?.onGoodsItemViewClick(
                helper.itemView,
                data.goodsData,
                position,
                startLocation
            )
        }
    }

    /**
     * 初始化 商品图片
     */
    private fun initGoodsPhotoView(helper: BaseViewHolder, data: GoodsDetailsBean) {
        helper.getView<GlideImageView>(R.id.goods_photo)
            .setPlaceHolder(R.mipmap.ph_goods)
            .setErrorHolder(R.mipmap.ph_goods)
            .loadThumbnail(data.photo)
    }

    /**
     * name + number
     */
    private fun initGoodsNameAndNumber(helper: BaseViewHolder, data: GoodsDetailsBean) {
        helper.setText(R.id.goods_name, data.getGoodNamesCompat(mContext))
        helper.setText(
            R.id.goods_already_purchase_count,
            data.alreadyPurchaseGoodsNumber
        )
        // Shown when the count text is non-null and non-empty; otherwise it is made invisible,
        // which keeps the view's space rather than removing it.
        helper.setVisible(
            R.id.goods_already_purchase_count,
            !TextUtils.isEmpty(data.alreadyPurchaseGoodsNumber)
        )
    }

    /**
     * 价格
     */
    private fun initGoodsPrice(helper: BaseViewHolder, data: GoodsDetailsBean) {
        helper.getView<TextView>(R.id.goods_price).apply {
            text = data.realPrice
            setTextColor(data.priceColor)
        }
        val couponAppliedPriceView = helper.itemView.findViewById<CouponAppliedPriceView>(
            R.id.goods_coupon_applied_view
        )
        // isGoneEstimated wins over isShowEstimated: when it is set, the coupon view is hidden and
        // not refilled.
        if (data.isGoneEstimated) {
            couponAppliedPriceView.visibility = View.GONE
        } else {
            couponAppliedPriceView.updateViewWithData(
                CouponAppliedPriceViewModel(
                    data.currency,
                    data.estimatedPrice,
                    11,
                    15,
                    false,
                    data.priceTitle
                )
            )
            couponAppliedPriceView.visibility = if (data.isShowEstimated) View.VISIBLE else View.GONE
        }
        val displayDashPrice = data.displayDashPrice
        // Reads the coupon view's visibility set just above, so it must stay after that block; for
        // example, a non-empty dash price next to a visible estimated price stays hidden.
        val isVisible = !TextUtils.isEmpty(displayDashPrice) && couponAppliedPriceView.visibility == View.GONE
        // setGone shows the view when passed true, so isVisible is the show flag; the text below
        // is set either way.
        helper.setGone(R.id.goods_dash_price, isVisible)
        helper.setText(R.id.goods_dash_price, displayDashPrice)
    }
}
