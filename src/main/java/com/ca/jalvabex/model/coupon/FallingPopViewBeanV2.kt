/*
 * Holds a simpler pop-up's icon, texts, link and optional ads model, and copies them through an
 * Android Parcel. The order is five strings, then a 1 or 0 marker, then the ads model when the
 * marker is 1.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import java.io.File

@Keep
class FallingPopViewBeanV2(
    val icon: String?,
    val title: String?,
    val subTitle: String?,
    val button: String?,
    val appLink: String?,
    val mapUrl: DcmThirdAdsModel?
) : BaseFallingPopViewBean(), Parcelable {
    //需要缓存的图片file
    var imageFile: File? = null
    /**
     * imageFile is neither written nor read here, so an instance rebuilt from a parcel has it
     * null. Only the constructor parameters cross the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) DcmThirdAdsModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(button)
        parcel.writeString(appLink)
        // The marker tells the constructor whether to call DcmThirdAdsModel.CREATOR, so a null
        // mapUrl writes only 0.
        parcel.let {
            if (mapUrl == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                mapUrl.writeToParcel(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FallingPopViewBeanV2> {
            override fun createFromParcel(parcel: Parcel): FallingPopViewBeanV2 {
                return FallingPopViewBeanV2(parcel)
            }

            override fun newArray(size: Int): Array<FallingPopViewBeanV2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
