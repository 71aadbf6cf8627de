/*
 * Renders the add-to-cart control for one goods item from an AddGoodsModule and forwards taps to
 * an OnGoodsViewClickListener. initData hides the whole view unless the goods is main goods and on
 * sale. It then applies a yellow or plain gradient mask and picks one of three layouts: sold-out
 * status text, an attributes button, or the reduce/count/add stepper built by initAddCartLayout.
 * Click lambdas read goodsViewClickListener only when tapped, so setOnGoodsViewClickListener may
 * be called before or after initData. getAddView exposes the add icon, and changeReduceIconRes
 * swaps the reduce icon image.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.expandTouchView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getViewStartLocation
import com.ca.jalvabex.customer.databinding.LayoutAddGoodsBinding

class AddGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<LayoutAddGoodsBinding, AddGoodsModule>(
    context, attrs
) {

    private var goodsViewClickListener: OnGoodsViewClickListener? = null

    override fun initViews() {

    }

    override fun createViewBinding(): LayoutAddGoodsBinding {
        return LayoutAddGoodsBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }

    override fun initData(data: AddGoodsModule?) {
        if (data == null) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
            val goodsDetails = data.data
            val goodsPosition = data.position
            // Only goods that are both main goods and on sale stay visible. For example, main
            // goods that are not on sale end up GONE and none of the child views below are
            // touched, so they keep whatever a previous bind set.
            this.visibility =
                if (goodsDetails.isMainGoods && goodsDetails.isOnSale) VISIBLE else GONE
            if (visibility == VISIBLE) {
                viewBinding.apply {
                    // isShowYellowGradientMask is nullable; the == true check treats null the same
                    // as false, giving the plain mask with a white background.
                    if (data.isShowYellowGradientMask == true) {
                        ivAddCartGradientMaskIcon.setImageResource(R.mipmap.goods_list_yellow_gradient_mask_bg)
                        vAddCartGradientMaskBg.setBackgroundColor(ContextCompat.getColor(context,R.color.common_color_FFF8EB))
                        ivAttributesGradientMaskIcon.setImageResource(R.mipmap.goods_list_yellow_gradient_mask_bg)
                    } else {
                        ivAddCartGradientMaskIcon.setImageResource(R.mipmap.goods_list_gradient_mask_bg)
                        vAddCartGradientMaskBg.setBackgroundColor(ContextCompat.getColor(context,R.color.common_color_FFFFFF))
                        ivAttributesGradientMaskIcon.setImageResource(R.mipmap.goods_list_gradient_mask_bg)
                    }
                }

                // Sold-out goods show the status text unselected with its click listener cleared
                // and no cart count.
                if (goodsDetails.isSellOut) {
                    viewBinding.apply {
                        clGoodsAttributes.visibility = VISIBLE
                        addCartLayout.visibility = GONE
                        goodsStatusTv.text = goodsDetails.addGoodsText
                        goodsStatusTv.isSelected = false
                        goodsStatusTv.setOnClickListener(null)
                        goodsStatusTv.isClickable = false
                        goodsCount.visibility = GONE
                    }
                } else {
                    // Goods with attributes show the status text as an attributes button instead
                    // of the stepper; a tap reports the tapped view's start location from
                    // getViewStartLocation with zero offsets.
                    if (goodsDetails.isHasGoodsAttribute) {
                        viewBinding.apply {
                            clGoodsAttributes.visibility = VISIBLE
                            addCartLayout.visibility = GONE
                            goodsStatusTv.text = goodsDetails.addGoodsText
                            // The selected state mirrors couldCommitOrder, but the click listener
                            // is attached either way, so taps still reach the listener when it is
                            // not selected.
                            goodsStatusTv.isSelected = data.couldCommitOrder
                            goodsStatusTv.setOnClickListener {
                                goodsViewClickListener?.onGoodsAttributesClick(
                                    this@AddGoodsView, goodsDetails, goodsPosition,
                                    it.getViewStartLocation(context, 0, 0)
                                )
                            }
                            // Widens the tappable area around the status text by 22 dp converted
                            // to pixels.
                            goodsStatusTv.expandTouchView(22.dp2px())

                            // The badge is hidden when the goods asks for it; otherwise it shows
                            // only for a positive shopCartCount, and its text comes from
                            // shopCartNumber rather than the count itself.
                            if (goodsDetails.isHideShopCartCount) {
                                goodsCount.visibility = GONE
                            } else {
                                goodsCount.visibility =
                                    if (goodsDetails.shopCartCount > 0) VISIBLE else GONE
                                goodsCount.text = goodsDetails.shopCartNumber
                            }
                        }
                    } else {
                        // Goods with neither a sold-out state nor attributes get the
                        // reduce/count/add stepper.
                        viewBinding.apply {
                            clGoodsAttributes.visibility = GONE
                            addCartLayout.visibility = VISIBLE
                            initAddCartLayout(data.couldCommitOrder, goodsDetails, goodsPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces only the reduce icon image; initAddCartLayout never sets this image, so a later
     * initData keeps the swapped icon.
     */
    fun changeReduceIconRes(resId:Int){
        viewBinding.reduceIcon.setImageResource(resId)
    }

    /**
     * 设置商品事件点击监听
     */
    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener?) {
        // Each click lambda reads this field when tapped, so replacing it also affects views
        // already bound, and null makes taps do nothing.
        this.goodsViewClickListener = listener
    }

    /**
     * 初始化点餐组件布局
     */
    private fun initAddCartLayout(
        couldCommitOrder: Boolean,
        goodsDetails: GoodsDetailsBean,
        goodsPosition: Int,
    ) {
        // With shopCartCount 0, the reduce icon and count hide and only the add icon shows; with
        // 3, all three show and the count reads "3".
        val shopCartCount = goodsDetails.shopCartCount
        viewBinding.apply {
            reduceIcon.visibility = if (shopCartCount > 0) VISIBLE else GONE
            cartCountTv.visibility = if (shopCartCount > 0) VISIBLE else GONE
            cartCountTv.text = shopCartCount.toString()
            // Both icons' selected state follows couldCommitOrder, while both click listeners stay
            // attached regardless.
            reduceIcon.isSelected = couldCommitOrder
            addIcon.isSelected = couldCommitOrder
            // The reduce tap passes the tapped view but no start location, unlike the add tap.
            reduceIcon.setOnClickListener {
                goodsViewClickListener?.onGoodsReduceClick(it, goodsDetails, goodsPosition)
            }
            addIcon.setOnClickListener {
                // The add tap passes addIcon and its start location from getStartLocation.
                goodsViewClickListener?.onGoodsAddClick(
                    addIcon,
                    goodsDetails,
                    goodsPosition,
                    addIcon.getStartLocation(context)
                )
            }
        }
    }

    /**
     * Returns the add icon view itself, so callers can use it directly, for example to read its
     * position.
     */
    fun getAddView():View{
        return viewBinding.addIcon
    }

}
