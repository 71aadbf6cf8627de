/*
 * Fills one goods row of a restaurant detail list with its photo, name, two tags taken from the
 * goods' tag list, a price with a struck-through dash price, an add-to-cart control and an
 * optional estimated price. onCreate inflates the binding, styles the tag background and passes
 * the current click listener to the add control. The three-argument onBind does a full bind. The
 * payload onBind redraws only the cart control or the price views, depending on each
 * GoodsUpdatePayload. The listener should be set before rows are created: onCreate copies it into
 * each holder once, while the row click reads the field only when tapped.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.R
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.android.restaurant.detail.view.widgets.CouponAppliedPriceViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.GoodsMultiTypeData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.GoodsUpdatePayload
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsModule
import com.ca.jalvabex.customer.databinding.RestaurantGoodsActivityItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * couldCommitOrder goes into every AddGoodsModule built for the add control, and it defaults to
 * true.
 */
class RestaurantGoodsActivityItemProvider constructor(
    private val couldCommitOrder: Boolean = true
) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsMultiTypeData, FTQuickViewHolderCompat<RestaurantGoodsActivityItemLayoutBinding>> {

    /**
     * The row click reads this field when the tap happens, so a later change still reaches
     * existing rows, but the add control only gets the value held when its holder was created.
     */
    private var goodsClickListener: OnGoodsViewClickListener? = null

    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener?) {
        this.goodsClickListener = listener
    }


    /**
     * A null item returns before anything is set, so a reused holder keeps the views and click
     * listener from its previous bind.
     */
    private fun onBindViewHolder(viewBinding: RestaurantGoodsActivityItemLayoutBinding,
                                 position: Int,
                                 item: GoodsDetailsBean?) {
        if (item == null) {
            return
        }

        val root = viewBinding.root
        // The listener is reset on every bind so a tap reports this item and position rather than
        // those of an earlier bind of the same holder.
        root.onNoDoubleClickListener {
            goodsClickListener?.onGoodsItemViewClick(it, item, position, null)
        }

        updateGoodsPhoto(viewBinding, item.photo)

        updateGoodsName(viewBinding, item)

        updateGoodsSaleTag(viewBinding, item)

        updateGoodsTag(viewBinding, item)

        updateGoodsPrice(viewBinding, item)

        updateGoodsAddLayout(viewBinding, position, item)

        updateEstimatedPrice(viewBinding, item)

    }

    override fun onBind(
        holder: FTQuickViewHolderCompat<RestaurantGoodsActivityItemLayoutBinding>,
        position: Int,
        item: GoodsMultiTypeData?,
        payloads: List<Any>,
    ) {
        // Items that are not GoodsData are ignored in both branches.
        when (item) {
            is GoodsMultiTypeData.GoodsData -> {
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder.viewBinding, position, item.data)
                } else {
                    // Only payloads[0] is read, and it is cast to a List of GoodsUpdatePayload;
                    // any later payload entries are skipped.
                    for (payload in payloads[0] as List<GoodsUpdatePayload>) {
                        when (payload) {
                            is GoodsUpdatePayload.ShopCartNumber -> {
                                // A cart count change rebuilds only the add control, leaving
                                // photo, name and tags untouched.
                                updateGoodsAddLayout(holder.viewBinding, position, item.data)
                            }
                            is GoodsUpdatePayload.IsShowEstimated -> {
                                // Both price views are redrawn because the estimated price sits
                                // beside the regular price and its visibility changes with
                                // isShowEstimated.
                                updateGoodsPrice(holder.viewBinding, item.data)
                                updateEstimatedPrice(holder.viewBinding, item.data)
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun updateGoodsPhoto(
        viewBinding: RestaurantGoodsActivityItemLayoutBinding,
        photo: String?,
    ) {
        // The same default icon is shown while the photo loads and when loading fails.
        viewBinding.ivGoodsPhoto.loadThumbnail(
            photo,
            placeHolder = R.drawable.common_goods_default_icon,
            error = R.drawable.common_goods_default_icon
        )
    }

    private fun updateGoodsName(
        viewBinding: RestaurantGoodsActivityItemLayoutBinding,
        item: GoodsDetailsBean,
    ) {
        viewBinding.tvGoodsName.run {
            text = item.getGoodNamesCompat(context)
        }
    }

    private fun updateGoodsSaleTag(
        viewBinding: RestaurantGoodsActivityItemLayoutBinding,
        item: GoodsDetailsBean,
    ) {

        // The first tag whose type is RULES is used; a null tag list or no match sets the text to
        // null, and unlike tvGoodsTag the visibility is never changed.
        val tag = item.goodsTags?.firstOrNull { tag ->
            tag.tagType == GoodTagsStyle.RULES.type
        }
        viewBinding.tvGoodsSalesTag.run {
            text = tag?.title
        }
    }

    private fun updateGoodsTag(
        viewBinding: RestaurantGoodsActivityItemLayoutBinding,
        item: GoodsDetailsBean,
    ) {

        val tag = item.goodsTags?.firstOrNull { tag ->
            tag.tagType == GoodTagsStyle.DISCOUNT_AND_ACTIVITY_STOCK.type
        }
        viewBinding.tvGoodsTag.run {
            text = tag?.title
            // INVISIBLE keeps the tag's space in the layout, so rows with and without a tag line
            // up the same way.
            visibility = when (tag?.title.isNullOrEmptyOrBlank()) {
                true -> View.INVISIBLE
                false -> View.VISIBLE
            }
        }
    }

    private fun updateGoodsPrice(
        viewBinding: RestaurantGoodsActivityItemLayoutBinding,
        item: GoodsDetailsBean,
    ) {
        viewBinding.goodsPrice.run {
            // The price uses sizes 11 and 18, while the estimated price view uses 11 and 17.
            text = item.getSpannablePrice(
                smallSize = 11,
                bigSize = 18,
            )
            setTextColor(item.priceColor)
        }
        viewBinding.goodsDashPrice.run {
            text = item.displayDashPrice
            // The strike-through flag is ORed into the existing flags, so other paint flags stay
            // set and repeated binds have no further effect.
            paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        }
    }

    /**
     * This method is public and is also reached from the payload path; each call builds a fresh
     * AddGoodsModule with the current position and false as its last argument.
     */
    fun updateGoodsAddLayout(
        viewBinding: RestaurantGoodsActivityItemLayoutBinding,
        position: Int,
        item: GoodsDetailsBean,
    ) {
        viewBinding.addLayout.updateViewWithData(AddGoodsModule(item, position, couldCommitOrder, false))
    }

    fun updateEstimatedPrice(
        viewBinding: RestaurantGoodsActivityItemLayoutBinding,
        item: GoodsDetailsBean,
    ) {
        // The estimated price shows only when isGoneEstimated is false and isShowEstimated is
        // true; any other combination hides it while keeping its space.
        if (item.isGoneEstimated || item.isShowEstimated.not()) {
            viewBinding.goodsCouponAppliedView.visibility = View.INVISIBLE
        } else {
            viewBinding.goodsCouponAppliedView.updateViewWithData(
                CouponAppliedPriceViewModel(
                    priceUnit = item.currency,
                    price = item.estimatedPrice,
                    smallTextSize = 11,
                    bigTextSize = 17,
                    isShowVipColor = item.isCouponAppliedPriceShowVipColor,
                    priceTitle = item.priceTitle
                )
            )
            viewBinding.goodsCouponAppliedView.visibility = View.VISIBLE
        }

    }

    /**
     * An item that is not GoodsData casts to null, so onBindViewHolder returns without binding.
     */
    override fun onBind(
        holder: FTQuickViewHolderCompat<RestaurantGoodsActivityItemLayoutBinding>,
        position: Int,
        item: GoodsMultiTypeData?,
    ) {
        onBindViewHolder(holder.viewBinding, position, (item as? GoodsMultiTypeData.GoodsData)?.data)
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): FTQuickViewHolderCompat<RestaurantGoodsActivityItemLayoutBinding> {
        return FTQuickViewHolderCompat(
            RestaurantGoodsActivityItemLayoutBinding.inflate(
                context.getInflater(),
                parent,
                false
            )
        ).also { holder ->
            holder.viewBinding.tvGoodsTag.background = shapeDrawable {
                // 4dp rounded corners with a 0.3dp stroke. The stroke width is truncated to whole
                // pixels, with a floor of one pixel so the outline is always drawn.
                cornerRadius = dp2px(4F)
                setStroke(dp2px(0.3F).toInt().coerceAtLeast(1), ContextCompat.getColor(context,
                                                                      R.color.common_color_FFD0CD))
            }
            // The listener is copied once per holder, so calling setOnGoodsViewClickListener later
            // does not update holders that already exist.
            holder.viewBinding.addLayout.setOnGoodsViewClickListener(goodsClickListener)
        }
    }
}
