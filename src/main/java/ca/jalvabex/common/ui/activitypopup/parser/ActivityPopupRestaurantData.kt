/*
 * Data block of a RESTAURANT popup; restaurants is null when the key is missing.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityPopupRestaurantData(
    val restaurants: List<ActivityPopupRestaurantItemData>? = null
) : Parcelable
