/*
 * Parcelable data class that carries two nullable strings, productDescHtml and rightDesc,
 * serialized by hand with no presence markers.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class ScorePromotionProductRespDtoListBean(
        val productDescHtml: String?,
        val rightDesc: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so these fields need no presence flag, unlike the Long
        // countDown in SendVerifyCodeResultBean.
        dest.writeString(productDescHtml)
        dest.writeString(rightDesc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScorePromotionProductRespDtoListBean> {
            override fun createFromParcel(parcel: Parcel): ScorePromotionProductRespDtoListBean {
                // The strings are read in the order they were written; swapping the two calls
                // would swap the fields.
                return ScorePromotionProductRespDtoListBean(
                        parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<ScorePromotionProductRespDtoListBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}
