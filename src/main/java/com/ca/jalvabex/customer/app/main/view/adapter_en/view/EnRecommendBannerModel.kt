/*
 * Parcelable wrapper around a banner list, so it can be passed in Bundles and Intents.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcelable

import com.ca.jalvabex.model.common.BannerItemBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class EnRecommendBannerModel(val bannerList: List<BannerItemBean>) : Parcelable
