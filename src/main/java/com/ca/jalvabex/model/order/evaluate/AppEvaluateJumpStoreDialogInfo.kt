/*
 * Parcelable data for a dialog that asks the user to rate in the store, plus a locally held rate.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 去商店评分弹窗信息
 */
@Parcelize
data class AppEvaluateJumpStoreDialogInfo(
    val title: String?,
    val subTitle: String?,
    val iconString: String?,
    val buttonPop: String?,
    val buttonContent: String?,
    val rewardInterval:Int?
) : Parcelable{
    /**
     * Not written to the Parcel, so it is back to 5 after unparcelling. It is also left out of
     * equals and copy.
     */
    @IgnoredOnParcel
    var rate: Int = 5
}
