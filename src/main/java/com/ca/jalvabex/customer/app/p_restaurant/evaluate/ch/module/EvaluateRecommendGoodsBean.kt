/*
 * Parcelable wrapper around one nullable goods list, so the list can be carried in a Bundle or
 * Intent.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class EvaluateRecommendGoodsBean(val list: List<GoodsDetailsBean>?) : Parcelable
