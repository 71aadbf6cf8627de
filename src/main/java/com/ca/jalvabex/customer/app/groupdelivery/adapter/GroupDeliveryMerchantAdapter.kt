/*
 * Binds one merchant row inside a group delivery entry: its name, star rating, logo, review count,
 * order state, delivery tag and discount tags. setRestaurantState first picks the shade overlay
 * and the order button's look from the status. It then lets the out-of-range case override the
 * shade, whatever the status is. initDiscountsLabel folds or unfolds the discount tag flow and
 * stores that choice in the bean's isUnfold, so a rebound row keeps the same fold state.
 */
package com.ca.jalvabex.customer.app.groupdelivery.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ui.widgets.RestaurantTagFlowPackUpAdapter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryMerchantBean
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.TagsBeanConvertUtils
import com.ca.jalvabex.customer.utils.PictureUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GroupDeliveryMerchantAdapter(
    data: MutableList<GroupDeliveryMerchantBean>?
) : BaseQuickAdapter<GroupDeliveryMerchantBean, BaseViewHolder>(
    R.layout.item_group_delivery_merchant,
    data
) {

    override fun convert(helper: BaseViewHolder, item: GroupDeliveryMerchantBean?) {
        item?.apply {
            // The divider is INVISIBLE, not GONE, when the layout position equals data.size - 1,
            // so the last row keeps its height but draws no divider.
            helper.getView<View>(R.id.v_line_merchant).visibility =
                if (helper.layoutPosition == data.size - 1) View.INVISIBLE else View.VISIBLE
            helper.getView<TextView>(R.id.tv_title_merchant).text = name
            // The star icon and star text are both hidden when getStarValue() is 0 or below. The
            // text itself is set from star on the next line either way.
            helper.getView<ImageView>(R.id.iv_star_merchant).visibility =
                if (getStarValue() <= 0) View.GONE else View.VISIBLE
            helper.getView<TextView>(R.id.tv_star_merchant).visibility =
                if (getStarValue() <= 0) View.GONE else View.VISIBLE
            helper.getView<TextView>(R.id.tv_star_merchant).text = star
            // The same 88 by 88 placeholder picture is used while the logo loads and when it fails
            // to load.
            helper.getView<GlideImageView>(R.id.iv_logo_merchant)
                .setPlaceHolder(PictureUtils.getPlaceholderPic(88, 88))
                .setErrorHolder(PictureUtils.getPlaceholderPic(88, 88))
                .loadImageByUrl(photo)

            // The review count is shown only when reviewCountValue() is above 0, but its text is
            // always written from reviewCount.
            helper.getView<View>(R.id.tv_comment_merchant).visibility =
                if (reviewCountValue() > 0) View.VISIBLE else View.GONE
            helper.getView<TextView>(R.id.tv_comment_merchant).text =
                reviewCount.toString()

            // The state is applied before the delivery tag and the discount tags. These later
            // steps touch different views.
            setRestaurantState(helper, item)

            helper.getView<TextView>(R.id.tv_label).visibility = if (deliveryTag.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            helper.getView<TextView>(R.id.tv_label).text = deliveryTag
            initDiscountsLabel(helper, this)
        }

    }

    private fun setRestaurantState(helper: BaseViewHolder, item: GroupDeliveryMerchantBean) {
        // Status 2 and -1 share the sold-out look: the ic_set_out shade image, the sold-out text,
        // a grey button with white text, and the quantity view toggled off. Status 1 uses the same
        // layout with ic_cut_off and the ended text. Every other status is treated as open.
        when (item.status) {
            2, -1 -> {
                helper.setGone(R.id.v_shade_merchant, true)
                    .setGone(R.id.iv_shade_merchant, true)
                helper.setImageResource(R.id.iv_shade_merchant, R.mipmap.ic_set_out)
                helper.setText(
                    R.id.tv_place_order_merchant,
                    mContext.resources.getString(R.string.sharedDelivery_soldOut)
                )
                helper.setBackgroundRes(R.id.tv_place_order_merchant, R.drawable.bg_grey_angle_15)
                helper.setTextColor(
                    R.id.tv_place_order_merchant,
                    mContext.getCompatColor(R.color.common_color_FFFFFF)
                )
                helper.setGone(R.id.tv_order_quantity_merchant, false)
            }
            1 -> {
                helper.setGone(R.id.v_shade_merchant, true)
                    .setGone(R.id.iv_shade_merchant, true)
                helper.setImageResource(R.id.iv_shade_merchant, R.mipmap.ic_cut_off)
                helper.setText(
                    R.id.tv_place_order_merchant,
                    mContext.resources.getString(R.string.sharedDelivery_ended)
                )
                helper.setBackgroundRes(R.id.tv_place_order_merchant, R.drawable.bg_grey_angle_15)
                helper.setTextColor(
                    R.id.tv_place_order_merchant,
                    mContext.getCompatColor(R.color.common_color_FFFFFF)
                )
                helper.setGone(R.id.tv_order_quantity_merchant, false)
            }
            else -> {
                // For an open merchant the button depends on range. Out of range, it shows the
                // see-menu text on sd_list_see_menu_btn_bg in color_FB4E44. In range, it shows the
                // place-order text on bg_place_order in white.
                helper.setGone(R.id.v_shade_merchant, false)
                    .setGone(R.id.iv_shade_merchant, false)
                helper.setText(
                    R.id.tv_place_order_merchant,
                    if (!item.isInRange()) mContext.resources.getString(R.string.sharedDelivery_see_menu) else mContext.resources.getString(
                        R.string.sharedDelivery_placeOrder
                    )
                )
                helper.setBackgroundRes(
                    R.id.tv_place_order_merchant,
                    if (!item.isInRange()) R.drawable.sd_list_see_menu_btn_bg else R.drawable.bg_place_order
                )
                helper.setTextColor(
                    R.id.tv_place_order_merchant,
                    mContext.getCompatColor(
                        if (!item.isInRange()) R.color.color_FB4E44 else R.color.common_color_FFFFFF
                    )
                )
                // The order quantity view is shown only when limitDesc is non-empty. Its text is
                // run through getFTHtmlFormatValue, so the string can carry formatting markup.
                helper.getView<View>(R.id.tv_order_quantity_merchant).visibility =
                    if (item.limitDesc.isNullOrEmpty()) View.GONE else View.VISIBLE

                helper.getView<TextView>(R.id.tv_order_quantity_merchant).text = item.limitDesc.getFTHtmlFormatValue()
            }
        }
        // This runs after the status branch, so an out-of-range merchant always shows the shade
        // view and hides the shade icon. That holds even when the merchant is sold out or ended.
        if (!item.isInRange()) {
            helper.getView<TextView>(R.id.v_shade_merchant).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_shade_merchant).visibility = View.GONE
        }
        // The shade text is cleared for in-range merchants so a recycled row does not keep a
        // previous merchant's outRangeDesc.
        helper.getView<TextView>(R.id.v_shade_merchant).text = if (item.isInRange()) "" else item.outRangeDesc
    }


    //优惠标签
    private fun initDiscountsLabel(
        helper: BaseViewHolder,
        data: GroupDeliveryMerchantBean
    ) {
        val tagFlowLayout = helper.getView<MaterialTagFlowLayout>(R.id.tag_flow_layout)
        val tagArrowIv = helper.getView<ImageView>(R.id.tag_arrow_iv)
        // Null tags are dropped. If nothing remains, both the flow layout and the arrow are hidden
        // and no listener is attached.
        val discountList = data.discountTagList?.filterNotNull()
        if (discountList.isNullOrEmpty()) {
            tagFlowLayout.visibility = View.GONE
            tagArrowIv.visibility = View.GONE
        } else {
            // Each click swaps between one line and Int.MAX_VALUE lines. It flips the arrow's
            // selected state and writes the new state back to data.isUnfold.
            tagArrowIv.setOnClickListener { view ->
                // a selected arrow means the tags are unfolded, so a click folds them
                val isFolding = view.isSelected
                tagFlowLayout.setMinLines(if (isFolding) 1 else Int.MAX_VALUE)
                tagArrowIv.isSelected = !isFolding
                data.isUnfold = !isFolding
            }
            // The arrow's selected state is restored from the bean before the tags are laid out,
            // so it matches the line count set below.
            tagArrowIv.isSelected = data.isUnfold
            // The arrow stays visible when tags overflow the current lines, or when more than one
            // line is allowed so the user can fold them back. If all tags fit and maxLines is 1 or
            // below, the arrow turns INVISIBLE and keeps its space.
            tagFlowLayout.setOnInvalidateFlowLayoutListener2 { maxLines, hasNext ->
                if (hasNext) {
                    tagArrowIv.visibility = View.VISIBLE
                } else {
                    if (maxLines <= 1) {
                        tagArrowIv.visibility = View.INVISIBLE
                    } else {
                        tagArrowIv.visibility = View.VISIBLE
                    }
                }
            }
            tagFlowLayout.visibility = View.VISIBLE
            // The starting line count comes from isUnfold: Int.MAX_VALUE when unfolded, 1 when
            // folded.
            tagFlowLayout.setMinLines(if (data.isUnfold) Int.MAX_VALUE else 1, false)
            tagFlowLayout.setTagFlowAdapter(
                RestaurantTagFlowPackUpAdapter(TagsBeanConvertUtils.styleTagsBeanConvertToTagsBean(discountList)),
                -1
            )
        }

    }
}
