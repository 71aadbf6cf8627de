package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcelable

import com.ca.jalvabex.model.common.BannerItemBean
import kotlinx.parcelize.Parcelize

/**
 *
 * 英文数据结构，两个banner
 * */
@Parcelize
data class EnDoubleBannerModel(val bannerList: List<BannerItemBean>) : Parcelable
