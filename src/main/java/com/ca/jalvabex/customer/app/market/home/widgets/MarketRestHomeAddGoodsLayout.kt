/*
 * Draws the add-to-cart control for one goods item: a count badge and an add icon whose selected
 * state shows whether an order can be placed. bindData sets these from a GoodsDetailsBean. A tap
 * passes the item, its position and the add icon's screen location to OnGoodsViewClickListener,
 * choosing the attributes or the add callback.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.databinding.MarketRestHomeAddGoodsLayoutBinding

class MarketRestHomeAddGoodsLayout @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0) :
        KTXCustomView<MarketRestHomeAddGoodsLayoutBinding>(context, attrs, defStyleAttr) {

    override fun initView() {}

    override fun createViewBinding(): MarketRestHomeAddGoodsLayoutBinding {
        return MarketRestHomeAddGoodsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sold-out goods clear the click listener, so a listener set by an earlier bind does not stay
     * in place when this view is reused.
     */
    fun bindData(data: GoodsDetailsBean, position: Int, couldCommitOrder: Boolean, goodsViewClickListener: OnGoodsViewClickListener? = null) {
        // For sold-out goods the badge is hidden, the icon is unselected whatever couldCommitOrder
        // says, and the view stops taking clicks.
        if (data.isSellOut) {
            viewBinding.tvAddNum.visibility = View.INVISIBLE
            viewBinding.ivAddPurchase.isSelected = false
            setOnClickListener(null)
            isClickable = false
        } else {
            viewBinding.ivAddPurchase.isSelected = couldCommitOrder
            viewBinding.tvAddNum.text = data.shopCartNumber
            // isInvisible keeps the badge's layout space. A count of 0 hides it, and a count of 3
            // shows the shopCartNumber text.
            viewBinding.tvAddNum.isInvisible = data.shopCartCount <= 0
            onNoDoubleClickListener {
                val view = viewBinding.ivAddPurchase
                // The start location is taken at tap time, not at bind time.
                val location = view.getStartLocation(context)
                // Goods with attributes go to onGoodsAttributesClick and the others go straight to
                // onGoodsAddClick; with a null listener the tap does nothing.
                if (data.isHasGoodsAttribute) {
                    goodsViewClickListener?.onGoodsAttributesClick(it, data, position, location)
                } else {
                    goodsViewClickListener?.onGoodsAddClick(it, data, position, location)
                }
            }
        }
    }
}
