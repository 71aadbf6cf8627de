/*
 * Extension functions that turn a GoodsDetailsBean into ordered lists of tag data for the landing
 * and detail screens. Each list is built fresh on every call. A tag is added only when its source
 * value is non-blank or positive. The order in which tags are added is the order they are listed.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.content.Context

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.getDisplayFanDealsEstimatePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.model.good.FanDealsFavourableTagData

fun GoodsDetailsBean.convertFavourableTagDataForLanding(
    context: Context,
) =
    mutableListOf<FanDealsFavourableTagData>().apply {
        if (isShowPublicizeTag) {
            // Relies on publicizeTag.name being non-null whenever isShowPublicizeTag is true;
            // otherwise the !! throws.
            add(FanDealsFavourableTagData.createLandingNewUserEnjoy(publicizeTag.name!!))
        }
    }

fun GoodsDetailsBean.convertFavourableTagDataForDetail(context: Context, isShowSurplus: Boolean = true) =
    mutableListOf<FanDealsFavourableTagData>().apply {
        // The delivery price tag is added before the pickup one, so when both prices are present,
        // delivery comes first.
        if (deliveryEstimatedPrice.isNotNullOrEmptyOrBlank()) {
            val text = context.getString(R.string.fan_deals_detail_takeout_estimated_price)
            add(
                FanDealsFavourableTagData.createDetailEstimatedPrice(
                    getDisplayFanDealsEstimatePrice(currency, deliveryEstimatedPrice, text)
                )
            )
        }

        if (pickupEstimatedPrice.isNotNullOrEmptyOrBlank()) {
            val text = context.getString(R.string.fan_deals_detail_pickup_estimated_price)
            add(
                FanDealsFavourableTagData.createDetailEstimatedPrice(
                    getDisplayFanDealsEstimatePrice(currency, pickupEstimatedPrice, text)
                )
            )
        }

        // Leaves only the apply block, so the list is still returned, holding just the price tags.
        if (!isShowSurplus) return@apply

        // A stock of 5 fills the residue format string with 5; a stock of 0 or less yields an
        // empty string, and no surplus tag is added.
        val surplus = if (fanDealsDisplayStock > 0) {
            context.getString(R.string.goods_details_residue).format(fanDealsDisplayStock)
        } else {
            ""
        }
        if (surplus.isNotEmpty()) {
            add(FanDealsFavourableTagData.createDetailGoodsSurplus(surplus))
        }
    }

fun GoodsDetailsBean.convertSeckillTagDataForDetail(
    context: Context,
) =
    mutableListOf<FanDealsFavourableTagData>().apply {
        // Passes an empty currency to the price formatter. There is no isShowSurplus switch here,
        // so the surplus tag depends only on a positive stock.
        if (estimatedPrice.isNotNullOrEmptyOrBlank()) {
            val text = context.getString(R.string.fan_deals_detail_estimated_price)
            add(
                FanDealsFavourableTagData.createDetailEstimatedPrice(
                    getDisplayFanDealsEstimatePrice("", estimatedPrice, text)
                )
            )
        }

        val surplus = if (fanDealsDisplayStock > 0) {
            context.getString(R.string.goods_details_residue).format(fanDealsDisplayStock)
        } else {
            ""
        }
        if (surplus.isNotEmpty()) {
            add(FanDealsFavourableTagData.createDetailGoodsSurplus(surplus))
        }
    }
