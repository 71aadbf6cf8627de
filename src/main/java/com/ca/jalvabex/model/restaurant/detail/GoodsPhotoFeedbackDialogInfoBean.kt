/*
 * Carries a photo-feedback dialog's title, subtitle and optional reason list through an Android
 * Parcel. writeToParcel and the Parcel constructor must use the same order: two strings, then an
 * int flag, then the typed reason list only when the flag is 1.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GoodsPhotoFeedbackDialogInfoBean(val title: String?,
                                            val subTitle: String?,
                                            val reasons: List<GoodsPhotoFeedbackDialogReasonInfo>?) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them, so any mismatch would shift every
     * later read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // 标记值不为0 表示列表非null 才读取
            if (parcel.readInt()!= 0) parcel.createTypedArrayList(GoodsPhotoFeedbackDialogReasonInfo) else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // 需要写入判断值 否则在读取时 如果数据data 是null 在读取时会影响后续其他数据的读取
        reasons.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeTypedList(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsPhotoFeedbackDialogInfoBean> {
        override fun createFromParcel(parcel: Parcel): GoodsPhotoFeedbackDialogInfoBean {
            return GoodsPhotoFeedbackDialogInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsPhotoFeedbackDialogInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
