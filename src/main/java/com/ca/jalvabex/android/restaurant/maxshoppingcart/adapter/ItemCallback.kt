/*
 * DiffUtil callback for cart entries. Identity is decided by restaurant id. Content equality
 * compares the displayed price, fee and status fields, and then the goods and promotion lists.
 * Both lists are reduced to fingerprints so that order does not matter.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean

internal class ItemCallback : DiffUtil.ItemCallback<MaxShoppingCartItemBean>() {
    override fun areItemsTheSame(
        oldItem: MaxShoppingCartItemBean,
        newItem: MaxShoppingCartItemBean
    ): Boolean {
        // Each restaurant is treated as one row, so a changed restaurant id counts as a removal
        // plus an insertion rather than an update.
        return oldItem.restaurantId == newItem.restaurantId
    }

    override fun areContentsTheSame(
        oldItem: MaxShoppingCartItemBean,
        newItem: MaxShoppingCartItemBean
    ): Boolean {
        return oldItem.shippingType == newItem.shippingType &&
                oldItem.distributionMode == newItem.distributionMode &&
                oldItem.settlementStatus == newItem.settlementStatus &&
                oldItem.originPrice == newItem.originPrice &&
                oldItem.finalPrice == newItem.finalPrice &&
                oldItem.preferentialCopywriter == newItem.preferentialCopywriter &&
                oldItem.shippingFeeDes == newItem.shippingFeeDes &&
                oldItem.feeFromTaxes == newItem.feeFromTaxes &&
                isGoodsListSame(oldItem.cardItems, newItem.cardItems) &&
                isPromotionListSame(oldItem.promotion, newItem.promotion)
    }

    private fun isGoodsListSame(
        oldItem: List<MaxShoppingCartItemBean.CardItemsBean>?,
        newItem: List<MaxShoppingCartItemBean.CardItemsBean>?
    ): Boolean {
        return when {
            // Null and empty lists count as equal, so a list going from null to empty causes no
            // rebind.
            oldItem.isNullOrEmpty() && newItem.isNullOrEmpty() -> true
            // Lists of different sizes differ at once, before any fingerprints are built.
            oldItem.isNullOrEmpty() || newItem.isNullOrEmpty() || oldItem.size != newItem.size -> false
            else -> {
                // 仅比较关键字段，与顺序无关
                val oldFingerprint = oldItem.map { it.goodsKeyOf() }.sorted().joinToString("|")
                val newFingerprint = newItem.map { it.goodsKeyOf() }.sorted().joinToString("|")
                // For example, old keys ["b;", "a;"] and new keys ["a;", "b;"] both sort and join
                // to "a;|b;", so the lists match.
                oldFingerprint == newFingerprint
            }
        }
    }

    private fun MaxShoppingCartItemBean.CardItemsBean?.goodsKeyOf(): String {
        // A null element gives an empty key, which sorts before every non-empty key.
        val bean = this ?: return ""
        return buildString {
            append(bean.skuId.orEmpty()).append(':')
            append(bean.originPrice.orEmpty()).append(':')
            append(bean.finalPrice.orEmpty()).append(':')
            append(bean.count.orEmpty()).append(':')
            append(bean.attributeMessage.orEmpty()).append(':')
            // isAppoint is appended as text, so a goods item might give "s1:10:8:2::true;".
            append(bean.isAppoint).append(';')
        }
    }

    private fun isPromotionListSame(
        oldItem: List<MaxShoppingCartItemBean.PromotionItem>?,
        newItem: List<MaxShoppingCartItemBean.PromotionItem>?
    ): Boolean {
        return when {
            oldItem.isNullOrEmpty() && newItem.isNullOrEmpty() -> true
            // Promotions follow the same size and null rules as the goods list.
            oldItem.isNullOrEmpty() || newItem.isNullOrEmpty() || oldItem.size != newItem.size -> false
            else -> {
                val oldFingerprint = oldItem.map { it.promotionKeyOf() }.sorted().joinToString("|")
                val newFingerprint = newItem.map { it.promotionKeyOf() }.sorted().joinToString("|")
                oldFingerprint == newFingerprint
            }
        }
    }

    private fun MaxShoppingCartItemBean.PromotionItem?.promotionKeyOf(): String {
        // Only the name and the discount price make up the key, so a change in any other promotion
        // field does not trigger a rebind.
        val item = this ?: return ""
        return buildString {
            append(item.name.orEmpty()).append(':')
            append(item.discountPrice.orEmpty()).append(';')
        }
    }
}
