/*
 * Lists, in a bottom dialog, the goods a product coupon can be exchanged for, and reports an
 * exchange tap to a listener with the goods and the coupon ID. The adapter is told whether
 * ordering is allowed. The click handler checks that flag and the sold-out state again before
 * calling the listener.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter.CouponExchangeGoodsAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.RestaurantCouponExchangeGoodsDialogLayoutBinding

/**
 * 商品券可兑换商品列表弹窗：点击可下单且未售罄商品的兑换按钮，把商品和券 ID 交给监听者。
 */
class RestaurantCouponExchangeGoodsDialog @JvmOverloads constructor(
    mContext: Context,
    private val couldCommitOrder: Boolean = true,
    private val couponId: String?,
    private val dataList: List<GoodsDetailsBean>
) : CustomBottomDialog(mContext) {

    /**
     * Set by the caller; while it is null, exchange taps do nothing.
     */
    var restaurantCouponExchangeGoodsListener: RestaurantCouponExchangeGoodsListener? = null

    override fun getLayoutId(): Int = R.layout.restaurant_coupon_exchange_goods_dialog_layout

    override fun initView() {
        val binding = RestaurantCouponExchangeGoodsDialogLayoutBinding.bind(popupImplView)
        binding.ivExchangeGoodsClose.setOnClickListener { dismiss() }
        val goodsAdapter = CouponExchangeGoodsAdapter(couldCommitOrder)
        goodsAdapter.addOnItemChildClickListener(R.id.tv_exchange_good_exchange) { adapter, _, position ->
            val goods = adapter.getItem(position) ?: return@addOnItemChildClickListener
            if (couldCommitOrder && !goods.isSellOut) {
                // A null coupon ID is passed on as an empty string.
                restaurantCouponExchangeGoodsListener?.onExchangeClick(goods, couponId.orEmpty())
            }
        }
        binding.rvExchangeGoodsList.layoutManager = LinearLayoutManager(context)
        binding.rvExchangeGoodsList.adapter = goodsAdapter
        goodsAdapter.submitList(dataList)
    }
}
