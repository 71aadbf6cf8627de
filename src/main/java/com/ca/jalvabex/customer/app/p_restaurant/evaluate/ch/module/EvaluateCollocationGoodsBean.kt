/*
 * Parcelable pairing a nullable section title with a nullable goods list, so it can travel in
 * Bundles.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class EvaluateCollocationGoodsBean(val title: String?, val list: List<GoodsDetailsBean>?) : Parcelable
