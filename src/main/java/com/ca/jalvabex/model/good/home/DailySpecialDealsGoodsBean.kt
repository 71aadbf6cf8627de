package com.ca.jalvabex.model.good.home

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

/**
 * 每日特价
 */
data class DailySpecialDealsGoodsBean(val photo: String?,
                                      val price: String?,
                                      val dashPrice: String?,
                                      val name: String?,
                                      val link: String?,
                                      val activityType: String?,
                                      val currency: String?,
                                      val tagName: String?,
                                      val merchantName: String?,
                                      val discount: String?,
                                      val recTag: String?,
                                      val priceTitle: String?,
                                      val gTraceId: String?,
                                      val goodsId: String?) : Parcelable {
    /**
     * Delegates to the isNotNullOrEmptyOrBlank extension on tagName, so the tag's visibility is
     * decided by that text alone.
     */
    val isShowTag: Boolean
        get() = tagName.isNotNullOrEmptyOrBlank()

    /**
     * Writes all fourteen strings in constructor order. createFromParcel reads them back by
     * position with no keys, so adding, removing or reordering a field must change both methods
     * together, or values shift into the wrong properties. Null strings round-trip because
     * writeString and readString both carry null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photo)
        dest.writeString(price)
        dest.writeString(dashPrice)
        dest.writeString(name)
        dest.writeString(link)
        dest.writeString(activityType)
        dest.writeString(currency)
        dest.writeString(tagName)
        dest.writeString(merchantName)
        dest.writeString(discount)
        dest.writeString(recTag)
        dest.writeString(priceTitle)
        dest.writeString(gTraceId)
        dest.writeString(goodsId)
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android Parcelable machinery finds it as the static
     * CREATOR field that rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<DailySpecialDealsGoodsBean> {
        override fun createFromParcel(parcel: Parcel): DailySpecialDealsGoodsBean {
            return DailySpecialDealsGoodsBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, used when the framework unparcels
         * typed arrays.
         */
        override fun newArray(size: Int): Array<DailySpecialDealsGoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
