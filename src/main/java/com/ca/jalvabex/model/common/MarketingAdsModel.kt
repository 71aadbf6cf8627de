/*
 * Holds one marketing ad, with its photo, url, title, two flags and an optional DcmThirdAdsModel,
 * and parcels it by hand. The strings go first. Each nullable field then gets a 0 or 1 presence
 * int, followed by its value only when present, and createFromParcel reads back in that same
 * order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

 data class MarketingAdsModel(
    val photo: String?,
    val url: String?,
    val title: String?,
    val needLogin: Boolean?,// 是否登陆 0 不用登陆 1 用登陆
    val isShare: Boolean?,// 是否可转发 ，0 不转发， 1 转发
    var mapUrl: DcmThirdAdsModel? = null  //动态匹配 第三方链接需要返回的数据


) : Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photo)
        out.writeString(url)
        out.writeString(title)
        // A set Boolean becomes two ints: needLogin=false writes 1 and then 0, while null writes
        // only 0.
        if (needLogin == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (needLogin!!) 1 else 0)
        }
        if (isShare == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if (isShare!!) 1 else 0)
        }
        if (mapUrl == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            mapUrl!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketingAdsModel> {
        override fun createFromParcel(source: Parcel): MarketingAdsModel {
           return MarketingAdsModel(
            source.readString(),
            source.readString(),
            source.readString(),
            needLogin = if (source.readInt() != 0) source.readInt() != 0 else null,
            isShare = if (source.readInt() != 0) source.readInt() != 0 else null,
            mapUrl = if (source.readInt() != 0) DcmThirdAdsModel.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<MarketingAdsModel?>  = arrayOfNulls(size)
    }
}
