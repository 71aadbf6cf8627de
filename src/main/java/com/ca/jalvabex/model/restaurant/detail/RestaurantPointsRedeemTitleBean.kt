/*
 * Holds a points-redeem title and subtitle, each given as literal text or as a string resource id,
 * and resolves them to display strings against a Context. It writes itself to a Parcel and
 * rebuilds from one in a fixed field order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.ContextCompat

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class RestaurantPointsRedeemTitleBean(val title: String?, val subTitle: String?, val titleResId: Int?, val subTitleResId: Int?) :
    Parcelable {
    var tips: String? = null

    /**
     * Text that passes isNotNullOrEmptyOrBlank wins. Otherwise the elvis falls through to
     * titleResId, so a title of "  " with a resource id set yields the resource string. Null comes
     * back only when neither source gives a value.
     */
    fun getTitleValue(context: Context): String? {
        return title?.let {
            if (it.isNotNullOrEmptyOrBlank()) {
                return@let it
            }
            return@let null
        } ?: titleResId?.run {
            ContextCompat.getString(context, this)
        }
    }

    /**
     * Uses the same fallback as getTitleValue, applied to subTitle and subTitleResId.
     */
    fun getSubTitleValue(context: Context): String? {
        return subTitle?.let {
            if (it.isNotNullOrEmptyOrBlank()) {
                return@let it
            }
            return@let null
        } ?: subTitleResId?.run {
            ContextCompat.getString(context, this)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subTitle)
        // Each nullable Int is written as a 0/1 presence flag, followed by the value only when it
        // is present. createFromParcel reads the flag first, in the same order as this write.
        if (titleResId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(titleResId)
        }
        if (subTitleResId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(subTitleResId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantPointsRedeemTitleBean> = object : Parcelable.Creator<RestaurantPointsRedeemTitleBean> {
            override fun createFromParcel(source: Parcel): RestaurantPointsRedeemTitleBean = with(source) {
                RestaurantPointsRedeemTitleBean(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<RestaurantPointsRedeemTitleBean?> = arrayOfNulls(size)
        }
    }
}
