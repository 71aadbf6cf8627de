package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param title Title
 * @param iconUrl Title icon
 * @param subTitle SubTitle, it belongs to different titles, so is not required
 */
@Parcelize
data class TitleModel(
	val title: String?,
	val iconUrl: String?,
	val subTitle: String?,
): Parcelable
