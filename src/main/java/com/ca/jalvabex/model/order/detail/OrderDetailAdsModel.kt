/*
 * Describes one advertisement on the order detail screen: photo, link and title strings, plus an
 * optional nested DcmThirdAdsModel. Parceling writes the strings, then a 0/1 presence flag, and
 * the nested model's own data only when the flag is 1. CREATOR reads them back in that order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.DcmThirdAdsModel

data class OrderDetailAdsModel (
    val photoUrl: String?,
    val linkUrl: String?,
    val title: String?,
    val mapUrl: DcmThirdAdsModel?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoUrl)
        dest.writeString(linkUrl)
        dest.writeString(title)
        // A null model writes only the flag 0, so the reader must not call the nested creator
        // after seeing it.
        if (mapUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mapUrl.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailAdsModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailAdsModel {
            return OrderDetailAdsModel(parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0){
                    null
                }else{
                    DcmThirdAdsModel.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<OrderDetailAdsModel?> {
            return arrayOfNulls(size)
        }
    }

}
