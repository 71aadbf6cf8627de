/*
 * Feeds a RecyclerView of points-redeem rows. Each RestaurantPointsRedeemUIModuleBean's type picks
 * the row kind: 0 gives a title row and any other value gives a goods card. Data enters through
 * setNewData or is patched in place from a shop-cart snapshot, and every change redraws the whole
 * list. Goods holders rebuild their visible state from the bean on each bind: the redeem
 * description, the first tag label, and one of the sold-out, insufficient-points or add-to-cart
 * states. Clicks on the card and on the add and reduce icons go to the optional
 * OnGoodsViewClickListener; card and add clicks also pass a screen location.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsRedeemItemTitleLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getViewStartLocation
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsRedeemUIModuleBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.updateGoodsWithShopCart
import com.ca.jalvabex.customer.databinding.RestaurantPointsRedeemGoodsItemViewLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.getSafePointsValue

/**
 * 商品列表adapter
 */
class RestaurantPointsRedeemGoodsAdapter(val commitOrder: Boolean) :
    BaseRestaurantPointsRedeemAdapter() {

    /**
     * Backing list shared by getItemViewType, binding and the card click handler. It is public and
     * mutable, so any outside edit needs a matching notify call.
     */
    val goodsList = mutableListOf<RestaurantPointsRedeemUIModuleBean>()

    private var goodsViewClickListener: OnGoodsViewClickListener? = null

    /**
     * Replaces all rows; a null list empties the adapter rather than keeping the old rows.
     */
    fun setNewData(list: List<RestaurantPointsRedeemUIModuleBean>?) {
        goodsList.clear()
        list?.let {
            goodsList.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Mutates the current beans in place from the cart snapshot, then redraws every row because no
     * changed positions are known.
     */
    fun updateGoodsListByShopCart(data: MiniShopCartBeanWrapper) {
        goodsList.updateGoodsWithShopCart(data)
        notifyDataSetChanged()
    }

    /**
     * Passing null stops all click forwarding; the holders read the listener with a safe call at
     * click time.
     */
    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener?) {
        goodsViewClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 0 gets a title holder; every other type, including unknown values, is treated
        // as a goods card.
        return if (viewType == 0) {
            RestaurantPointsRedeemTitleHolder(
                RestaurantPointsRedeemItemTitleLayoutBinding.inflate(
                    parent.context.inflater, parent, false
                )
            )
        } else {
            RestaurantPointsRedeemGoodsHolder(
                RestaurantPointsRedeemGoodsItemViewLayoutBinding.inflate(
                    parent.context.inflater, parent, false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return goodsList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when checkPosition rejects the position, so the recycled view keeps
        // what it showed before.
        if ((goodsList).checkPosition(position)) {
            if (holder is RestaurantPointsRedeemTitleHolder) {
                holder.onBindViewHolder(goodsList[position], position)
            } else if (holder is RestaurantPointsRedeemGoodsHolder) {
                // The flag must be set before binding because updateGoodsAddStatus reads it to
                // choose between the add controls and the disabled icon.
                holder.setCommitOrderFlag(commitOrder)
                holder.onBindViewHolder(goodsList[position], position)
            }
        }
    }

    override fun getItemCount(): Int {
        return goodsList.size
    }

    inner class RestaurantPointsRedeemGoodsHolder(private val viewBinding: RestaurantPointsRedeemGoodsItemViewLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root), RestaurantPointsRedeemViewHolderImpl {
        init {
            // Backgrounds are built once per holder, not on each bind: a white card with 12dp
            // corners and a light grey tag chip with 4dp corners.
            viewBinding.root.background = shapeDrawable {
                color =
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_FFFFFF
                    )
                shape = GradientDrawable.RECTANGLE
                cornerRadius =
                    dp2px(12f)
            }

            viewBinding.tvGoodPointLabel.background = shapeDrawable {
                color =
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_F5F5F5
                    )
                shape = GradientDrawable.RECTANGLE
                cornerRadius =
                    dp2px(4f)
            }

            // Looks up the row at click time through absoluteAdapterPosition, so a click after the
            // list changes reports the current bean, not the one bound earlier.
            viewBinding.root.onNoDoubleClickListener {
                val currentData = goodsList[absoluteAdapterPosition].redeemGoods
                val itemLocation = it.getViewStartLocation(viewBinding.root.context, 0, 0)
                goodsViewClickListener?.onGoodsItemViewClick(
                    viewBinding.root,
                    currentData,
                    absoluteAdapterPosition,
                    itemLocation
                )
            }

        }

        /**
         * Defaults to true until the adapter pushes its own value before each bind.
         */
        private var commitOrder: Boolean = true

        fun setCommitOrderFlag(flag: Boolean) {
            commitOrder = flag
        }

        override fun onBindViewHolder(data: RestaurantPointsRedeemUIModuleBean, position: Int) {
            // Rows without redeemGoods return early, so their views keep whatever the previous
            // bind set.
            val redeemGoods = data.redeemGoods ?: return
            viewBinding.ivGoodsPhoto.loadThumbnail(
                redeemGoods.photo,
                placeHolder = R.drawable.common_goods_default_icon,
                error = R.drawable.common_goods_default_icon
            )

            viewBinding.tvGoodName.text = redeemGoods.getGoodNamesCompat(viewBinding.root.context)


            updateGoodsRedeemDesc(viewBinding, redeemGoods)
            updateGoodsLabel(viewBinding, redeemGoods)
            updateGoodsAddStatus(viewBinding, redeemGoods, position)
        }

        /**
         * 兑换规则文案
         */
        private fun updateGoodsRedeemDesc(
            viewBinding: RestaurantPointsRedeemGoodsItemViewLayoutBinding,
            goodsBean: GoodsDetailsBean
        ) {
            // The description appears only when pointsGap is non-blank. Its text fills the format
            // string with the safe points value and the currency joined to dashPrice, and that
            // same price string is then highlighted.
            goodsBean.pointsGap?.let {
                if (it.isNotNullOrEmptyOrBlank()) it else null
            }?.let {
                viewBinding.tvGoodPointDesc.visibility = View.VISIBLE
                val desc = viewBinding.root.context.getString(
                    R.string.restaurant_detail_redeem_points_enough,
                    goodsBean.exchangePoints?.getSafePointsValue(),
                    goodsBean.currency + goodsBean.dashPrice
                )
                viewBinding.tvGoodPointDesc.text = getPointDescText(
                    viewBinding.root.context, desc, goodsBean.currency + goodsBean.dashPrice
                )
            } ?: run {
                viewBinding.tvGoodPointDesc.visibility = View.GONE
            }
        }

        private fun updateGoodsLabel(
            viewBinding: RestaurantPointsRedeemGoodsItemViewLayoutBinding,
            goodsBean: GoodsDetailsBean
        ) {
            // Shows the title of the first non-null tag; a null list, or one holding only null
            // entries, hides the label.
            goodsBean.goodsTags?.filterNotNull()?.let {
                if (it.isNullOrEmpty()) null else it
            }?.let { tagList ->
                tagList.firstOrNull()
            }?.let { styleTag ->
                viewBinding.tvGoodPointLabel.visibility = View.VISIBLE
                viewBinding.tvGoodPointLabel.text = styleTag.title
            } ?: run {
                viewBinding.tvGoodPointLabel.visibility = View.GONE
            }
        }

        /**
         * Colours only the first occurrence of highLight, and returns the text unstyled if it is
         * absent. For example, sourceText "Redeem for C$3.50" with highLight "C$3.50" gives start
         * 11 and end 17.
         */
        private fun getPointDescText(
            context: Context,
            sourceText: String,
            highLight: String
        ): SpannableStringBuilder {
            val stringBuilder = SpannableStringBuilder()
            val spannableString = SpannableString(sourceText)
            val start = sourceText.indexOf(highLight)
            if (start >= 0) {
                val end = start + highLight.length
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.common_color_FF7A00
                        )
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return stringBuilder.append(spannableString)
        }

        /**
         * 更新售罄、积分不足及加购状态
         */
        private fun updateGoodsAddStatus(
            viewBinding: RestaurantPointsRedeemGoodsItemViewLayoutBinding,
            goodsBean: GoodsDetailsBean,
            position: Int
        ) {
            // The checks run in priority order: sold out wins over a points shortfall, which wins
            // over the add-to-cart state. Each branch sets all four views because a recycled
            // holder still carries the previous row's visibility.
            if (goodsBean.isSellOut) {
                viewBinding.tvSoldOut.visibility = View.VISIBLE
                viewBinding.viewMask.visibility = View.VISIBLE
                viewBinding.notAddIcon.visibility = View.GONE
                viewBinding.addCartLayout.visibility = View.GONE
            } else if (goodsBean.pointsGap.isNotNullOrEmptyOrBlank() && goodsBean.pointsGap.getSafePointsValue() > 0) {
                viewBinding.tvSoldOut.visibility = View.GONE
                viewBinding.viewMask.visibility = View.GONE
                viewBinding.notAddIcon.visibility = View.VISIBLE
                viewBinding.addCartLayout.visibility = View.GONE
            } else {
                viewBinding.tvSoldOut.visibility = View.GONE
                viewBinding.viewMask.visibility = View.GONE
                // When commitOrder is false the item is shown as not addable even if the points
                // are enough.
                viewBinding.notAddIcon.visibility = if (commitOrder) View.GONE else View.VISIBLE
                viewBinding.addCartLayout.visibility = if (commitOrder) View.VISIBLE else View.GONE
                // Counts and listeners are refreshed even when the add layout is hidden.
                initAddCartLayout(viewBinding, goodsBean, position)
            }
        }

        private fun initAddCartLayout(
            viewBinding: RestaurantPointsRedeemGoodsItemViewLayoutBinding,
            goodsBean: GoodsDetailsBean,
            position: Int
        ) {
            // The reduce icon and count appear only for a positive count; at zero only the add
            // icon remains.
            val localShopCartCount = goodsBean.shopCartCount

            viewBinding.reduceIcon.visibility = if (localShopCartCount > 0) View.VISIBLE else View.GONE
            viewBinding.cartCountTv.visibility = if (localShopCartCount > 0) View.VISIBLE else View.GONE
            viewBinding.cartCountTv.text = localShopCartCount.toString()

            // Listeners are replaced on every bind and capture this bind's bean and position,
            // unlike the card click, which looks the row up at click time.
            viewBinding.reduceIcon.onNoDoubleClickListener {
                goodsViewClickListener?.onGoodsReduceClick(
                    viewBinding.reduceIcon,
                    goodsBean,
                    position
                )
            }

            viewBinding.addIcon.onNoDoubleClickListener {
                // The add click passes the icon's own start location, while the card click uses
                // getViewStartLocation on the root.
                val itemLocation = it.getStartLocation(viewBinding.root.context)
                goodsViewClickListener?.onGoodsAddClick(
                    viewBinding.addIcon,
                    goodsBean,
                    position,
                    itemLocation
                )
            }
        }
    }
}
