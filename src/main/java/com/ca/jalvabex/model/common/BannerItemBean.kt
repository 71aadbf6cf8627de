/*
 * Holds one banner entry (image, link, tracking data, ids and an optional third-party ads model)
 * and makes it Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, and each nullable nested object is preceded by a 0/1 presence flag.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class BannerItemBean(
    val photo: String?,
    val link: String,
    val itemTracking: ItemTrackingBean?,
    val goodsId: String?,
    val activityId: String,
    val type: String?,
    val reportUrl: String?,
    val traceLink: String?,
    var mapUrl: DcmThirdAdsModel?  //广告的第三者链接
) : Parcelable {
    /**
     * link and activityId are non-null properties, so the !! throws a NullPointerException if the
     * parcel holds null at those positions.
     */
    constructor(p: Parcel) : this(
        p.readString(),
        p.readString()!!,
        if (p.readInt() == 0) null else ItemTrackingBean.CREATOR.createFromParcel(p),
        p.readString(),
        p.readString()!!,
        p.readString(),
        p.readString(),
        p.readString(),
        if (p.readInt() == 0) null else DcmThirdAdsModel.CREATOR.createFromParcel(p)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flag: Int) {
        p.writeString(photo);
        p.writeString(link);
        if (itemTracking == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            itemTracking.writeToParcel(p, flag)
        }
        p.writeString(goodsId);
        p.writeString(activityId);
        p.writeString(type);
        p.writeString(reportUrl);
        p.writeString(traceLink);
        if (mapUrl == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            // mapUrl is a var, so Kotlin cannot smart-cast it after the null check; the !! asserts
            // it is still non-null.
            mapUrl!!.writeToParcel(p, flag)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItemBean> = object : Parcelable.Creator<BannerItemBean> {
            override fun createFromParcel(source: Parcel): BannerItemBean {
                return BannerItemBean(source)
            }

            override fun newArray(size: Int): Array<BannerItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
