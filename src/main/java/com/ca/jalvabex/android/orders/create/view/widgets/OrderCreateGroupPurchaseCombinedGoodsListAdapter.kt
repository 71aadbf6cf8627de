/*
 * Shows the combined group-purchase products on the order-create page as a RecyclerView list, with
 * a photo, name, price, discount badge, type badge and an add/reduce counter for each row. Lists
 * handed to the adapter are diffed by product and merchant id. Changed text fields go to the
 * Holder as a Bundle payload, so only those views are refreshed. Any other change rebinds the
 * whole row through onBindView. Clicks on a row and on its add/reduce buttons are looked up in
 * currentList and passed to the one OnItemSelectListener set through
 * setProductAdapterSelectListener.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseCombinedItemLayoutBinding
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.order.create.GroupPurchaseCombinedProductModel

/**
 * A ListAdapter whose diff callback decides whether a row is the same item, whether its content
 * changed, and which changed fields go into a partial-update payload.
 */
class OrderCreateGroupPurchaseCombinedGoodsListAdapter :
    ListAdapter<GroupPurchaseCombinedProductModel, OrderCreateGroupPurchaseCombinedGoodsListAdapter.Holder>(
        object : DiffUtil.ItemCallback<GroupPurchaseCombinedProductModel>() {
            /**
             * Two rows are the same item only when both productId and groupMerchantId match, so
             * one product under two merchants gives two separate rows.
             */
            override fun areItemsTheSame(
                oldItem: GroupPurchaseCombinedProductModel,
                newItem: GroupPurchaseCombinedProductModel
            ): Boolean {
                return oldItem.productId == newItem.productId && oldItem.groupMerchantId == newItem.groupMerchantId
            }

            /**
             * Compares every field the row displays, including count, limit and productType, so a
             * change to any of them marks the row as changed.
             */
            override fun areContentsTheSame(
                oldItem: GroupPurchaseCombinedProductModel,
                newItem: GroupPurchaseCombinedProductModel
            ): Boolean {
                return (oldItem.merchantName == newItem.merchantName)
                        && (oldItem.productName == newItem.productName)
                        && (oldItem.productPhoto == newItem.productPhoto)
                        && (oldItem.discount == newItem.discount)
                        && (oldItem.price == newItem.price)
                        && (oldItem.originPrice == newItem.originPrice)
                        && (oldItem.count == newItem.count)
                        && (oldItem.limit == newItem.limit)
                        && (oldItem.productType == newItem.productType)
            }

            /**
             * Puts only the changed text fields into the Bundle, keyed by the companion constants
             * that updateViewWithPayload reads. For example, if only price changes from "10" to
             * "12", the bundle holds just PRODUCT_PRICE = "12".
             */
            override fun getChangePayload(
                oldItem: GroupPurchaseCombinedProductModel,
                newItem: GroupPurchaseCombinedProductModel
            ): Any? {
                val bundle = Bundle()
                if (oldItem.merchantName != newItem.merchantName) {
                    bundle.putString(MERCHANT_NAME, newItem.merchantName)
                }
                if (oldItem.productPhoto != newItem.productPhoto) {
                    bundle.putString(PRODUCT_PHOTO, newItem.productPhoto)
                }
                if (oldItem.productName != newItem.productName) {
                    bundle.putString(PRODUCT_NAME, newItem.productName)
                }
                if (oldItem.price != newItem.price) {
                    bundle.putString(PRODUCT_PRICE, newItem.price)
                }
                if (oldItem.originPrice != newItem.originPrice) {
                    bundle.putString(PRODUCT_ORIGIN_PRICE, newItem.originPrice)
                }
                if (oldItem.discount != newItem.discount) {
                    bundle.putString(PRODUCT_DISCOUNT, newItem.discount)
                }
                // If only fields outside this set differ, such as count, the bundle stays empty
                // and null is returned, so the row gets a full bind instead of a partial one.
                return if (!bundle.isEmpty) bundle else null
            }
        }) {

    // Stays null until setProductAdapterSelectListener is called; until then the Holder's click
    // handlers do nothing, because of the safe calls.
    private var mOnItemSelectListener: OnItemSelectListener? = null


    /**
     * 下单页组合商品是否可增减
     */
    var shouldAddGoods: Boolean = true

    fun setProductAdapterSelectListener(listener: OnItemSelectListener) {
        mOnItemSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.context.getInflater()
        val viewBinding =
            OrderCreateGroupPurchaseCombinedItemLayoutBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    // The payload overload runs whenever DiffUtil supplies change payloads for a row.
    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind, so the whole row is redrawn from currentList.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Several payloads can arrive together for one row; each Bundle is applied in order, so
        // later values overwrite earlier ones.
        payloads.forEach {
            if (it is Bundle) {
                holder.updateViewWithPayload(it)
            }
        }
    }

    // Reads the row's model from currentList and redraws every view of the row from it.
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = currentList[position]
        holder.onBindView(data)
    }

    // Inner class, so its click handlers can read the adapter's currentList and listener at click
    // time instead of holding a copy of the bound item.
    inner class Holder(private val viewBinding: OrderCreateGroupPurchaseCombinedItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {


        init {
            // bindingAdapterPosition can be -1 (no position) or stale during layout changes;
            // getOrNull turns that into null, and the click is then ignored instead of throwing.
            viewBinding.ivProductAdd.onNoDoubleClickListener(
                clickBlock = {
                    currentList.getOrNull(bindingAdapterPosition)?.let { mOnItemSelectListener?.onProductAdd(it) }
                }
            )
            viewBinding.ivProductReduce.onNoDoubleClickListener(
                clickBlock = {
                    currentList.getOrNull(bindingAdapterPosition)?.let { mOnItemSelectListener?.onProductReduce(it) }
                }
            )

            // The row click also passes the position, which the add and reduce callbacks do not.
            viewBinding.root.onNoDoubleClickListener(clickBlock = {
                val position = bindingAdapterPosition
                currentList.getOrNull(position)?.let {
                    mOnItemSelectListener?.onProduceItemClick(
                        it,
                        position
                    )
                }
            })

            // Backgrounds are built once per holder in init and are not rebuilt on each bind: a
            // light grey card with 8dp corners.
            viewBinding.root.background = shapeDrawable {
                this.setCornerRadius(8f.dp2px())
                this.setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_F9F9F9
                    )
                )
            }
            // The eight radii are x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the top-right and bottom-left corners of the discount badge are
            // rounded by 6dp.
            viewBinding.llProductCornerLayout.background = shapeDrawable {
                this.setShape(GradientDrawable.RECTANGLE)
                this.setCornerRadii(
                    floatArrayOf(
                        0f, 0f,
                        6f.dp2px(), 6f.dp2px(),
                        0f, 0f,
                        6f.dp2px(), 6f.dp2px()
                    )
                )
                this.setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_FFEEEB
                    )
                )
            }
        }

        /**
         * Built lazily the first time a Local-type row is bound, then reused for every later bind
         * of this holder. It mirrors the discount badge, rounding only the top-left and
         * bottom-right corners.
         */
        private val productTypeBg: GradientDrawable by lazy {
            shapeDrawable {
                this.setColor(viewBinding.root.context.getCompatColor(R.color.common_color_51B3F7))
                this.setCornerRadii(
                    floatArrayOf(
                        6f.dp2px(), 6f.dp2px(),
                        0f, 0f,
                        6f.dp2px(), 6f.dp2px(),
                        0f, 0f
                    )

                )
            }
        }


        /**
         * Applies only the keys present in the bundle and leaves every other view as it was, so
         * the bundle has to be built with the same key constants.
         */
        fun updateViewWithPayload(payload: Bundle) {
            if (payload.containsKey(MERCHANT_NAME)) {
                updateMerchantName(payload.getString(MERCHANT_NAME))
            }
            if (payload.containsKey(PRODUCT_PHOTO)) {
                updateProductPhoto(payload.getString(PRODUCT_PHOTO))
            }
            if (payload.containsKey(PRODUCT_NAME)) {
                updateProductName(payload.getString(PRODUCT_NAME))
            }
            if (payload.containsKey(PRODUCT_DISCOUNT)) {
                updateProductDiscountCorner(payload.getString(PRODUCT_DISCOUNT))
            }
            if (payload.containsKey(PRODUCT_PRICE)) {
                updateProductPrice(payload.getString(PRODUCT_PRICE))
            }
            if (payload.containsKey(PRODUCT_ORIGIN_PRICE)) {
                updateProductOriginPrice(payload.getString(PRODUCT_ORIGIN_PRICE))
            }
            // The limit is read together with the count. getInt returns 0 for a missing key, so a
            // missing limit would be read as 0.
            if (payload.containsKey(PRODUCT_ADDED_COUNT)) {
                updateProductAddedCount(
                    payload.getInt(PRODUCT_ADDED_COUNT),
                    payload.getInt(PRODUCT_ADDED_LIMIT)
                )
            }
            if (payload.containsKey(MERCHANT_NAME)) {
                updateMerchantName(payload.getString(MERCHANT_NAME))
            }
            if (payload.containsKey(PRODUCT_TYPE)) {
                updateProductTypeCorner(payload.getString(PRODUCT_TYPE))
            }
        }

        /**
         * Full redraw of a row. Every view is written on each call, because a recycled holder
         * still shows the previous item's values.
         */
        fun onBindView(data: GroupPurchaseCombinedProductModel) {
            updateProductPhoto(data.productPhoto)
            updateProductDiscountCorner(data.discount)
            updateProductName(data.productName)
            updateProductPrice(data.price)
            updateProductOriginPrice(data.originPrice)
            updateProductAddedCount(data.count, data.limit)
            updateMerchantName(data.merchantName)
            updateProductTypeCorner(data.productType)
        }

        /**
         * Only the Local product type shows the badge, with the shared background and a fixed
         * string. Any other value, null included, hides it.
         */
        private fun updateProductTypeCorner(productType: String?) {
            val tvProductType = viewBinding.tvProductType
            when (productType) {
                ProductType.Local.type -> {
                    tvProductType.isVisible = true
                    tvProductType.background = productTypeBg
                    tvProductType.text = tvProductType.context.getString(R.string.order_create_group_purchase_combined_product_type)
                }

                else -> {
                    tvProductType.isVisible = false
                }
            }
        }

        private fun updateMerchantName(merchantName: String?) {
            // Null is shown as empty text so that a recycled row does not keep the old merchant
            // name.
            viewBinding.tvMerchantName.text = merchantName ?: ""
        }

        private fun updateProductPhoto(productPhoto: String?) {
            viewBinding.ivProductPhoto.loadThumbnail(
                url = productPhoto, placeHolder = R.drawable.common_icon_recommend_goods_default,
                error = R.drawable.common_icon_recommend_goods_default
            )
        }

        private fun updateProductDiscountCorner(productDiscount: String?) {
            // The discount badge is shown only for text that is not null, empty or blank; the text
            // is set even when the badge is hidden.
            viewBinding.llProductCornerLayout.isVisible = productDiscount.isNotNullOrEmptyOrBlank()
            viewBinding.tvProductCorner.text = productDiscount ?: ""
        }

        private fun updateProductName(productName: String?) {
            viewBinding.tvProductName.text = productName ?: ""
        }

        private fun updateProductPrice(price: String?) {
            viewBinding.tvProductPrice.text = price ?: ""
            // The currency unit comes from the app-wide ApplicationMemory and not from the item,
            // so it is refreshed every time the price is.
            viewBinding.tvProductPriceUnit.text = ApplicationMemory.getInstance().getPriceUnit()
        }

        fun updateProductOriginPrice(originPrice: String?) {
            viewBinding.tvGoodsDashPrice.text = originPrice ?: ""
        }

        /**
         * Sets the counter's state from count and limit. A null count is treated as 0 and a null
         * limit as no cap. For example, count 3 with limit 3 disables add and shows the unselected
         * icon; count 2 with limit 3 keeps add active; count 0 hides the count and the reduce
         * button.
         */
        private fun updateProductAddedCount(count: Int?, limit: Int?) {
            val productCount = count ?: 0
            viewBinding.tvProductCount.text = "${productCount}"
            // The limit check comes first, so a limit of 0 with count 0 takes this branch and
            // shows the count and reduce button even at zero.
            if (limit != null && productCount >= limit) {
                viewBinding.tvProductCount.isVisible = true
                viewBinding.ivProductReduce.isVisible = true
                viewBinding.ivProductAdd.isClickable = false
                viewBinding.ivProductAdd.setImageResource(R.drawable.common_goods_reduce_btn_unselected_icon)
            } else {
                // Below the limit, the count and the reduce button are shown only once at least
                // one item has been added.
                if (productCount > 0) {
                    viewBinding.tvProductCount.isVisible = true
                    viewBinding.ivProductReduce.isVisible = true
                    viewBinding.ivProductAdd.isClickable = true
                    viewBinding.ivProductAdd.setImageResource(R.drawable.common_goods_add_btn_selected_icon)
                } else {
                    viewBinding.tvProductCount.isVisible = false
                    viewBinding.ivProductReduce.isVisible = false
                    viewBinding.ivProductAdd.isClickable = true
                    viewBinding.ivProductAdd.setImageResource(R.drawable.common_goods_add_btn_selected_icon)
                }
            }
        }
    }


    // Callbacks receive the model taken from currentList when the view is clicked, not the one
    // that was bound.
    interface OnItemSelectListener {
        fun onProduceItemClick(data: GroupPurchaseCombinedProductModel, position: Int)

        fun onProductAdd(data: GroupPurchaseCombinedProductModel)

        fun onProductReduce(data: GroupPurchaseCombinedProductModel)
    }

    // Bundle keys shared by getChangePayload and updateViewWithPayload; the two must use the same
    // strings.
    companion object {
        private const val MERCHANT_NAME = "merchant_name"
        private const val PRODUCT_PHOTO = "product_photo"
        private const val PRODUCT_NAME = "product_name"
        private const val PRODUCT_DISCOUNT = "product_discount"
        private const val PRODUCT_PRICE = "product_price"
        private const val PRODUCT_ORIGIN_PRICE = "product_origin_price"
        private const val PRODUCT_ADDED_COUNT = "product_added_count"
        private const val PRODUCT_ADDED_LIMIT = "product_added_limit"
        private const val PRODUCT_TYPE = "product_type"
    }
}
