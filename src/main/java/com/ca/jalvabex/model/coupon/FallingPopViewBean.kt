/*
 * Describes a pop-up's content: a main body, banner, link and button text, a list of extra items,
 * and an optional ads model. It copies all of these through an Android Parcel. Each nullable
 * nested object is preceded by a 1 or 0 marker int, which tells the reader whether to call that
 * type's CREATOR. The read order in the constructor must mirror writeToParcel exactly.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ca.jalvabex.model.common.DcmThirdAdsModel

//首页弹窗
@Keep
class FallingPopViewBean(
    val body: FallingPopViewInfoBean?,
    val topBanner: String?, //小程序首页弹窗顶部横幅
    val toLink: String?, //点击弹窗请求
    val button: String?, //按钮显示文本
    val items: List<FallingPopViewInfoBean?>?,
    val mapUrl: DcmThirdAdsModel?
) : BaseFallingPopViewBean(),
    Parcelable {
    /**
     * Reads in write order: the body marker and body, the three strings, the items list, then the
     * mapUrl marker and model.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) FallingPopViewInfoBean.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) mutableListOf<FallingPopViewInfoBean?>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Each item has its own marker, so a null entry is restored as null in the same
                // slot.
                add(if (parcel.readInt() != 0) FallingPopViewInfoBean.CREATOR.createFromParcel(parcel) else null)
            }
        } else null,
        if (parcel.readInt() != 0) DcmThirdAdsModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if (body == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                body.writeToParcel(it, flags)
            }
        }
        parcel.writeString(topBanner)
        parcel.writeString(toLink)
        parcel.writeString(button)
        // The items list writes a list marker, the size, and a marker before each entry. For
        // example, items of [a, null] writes 1, 2, 1, a's data, then 0.
        parcel.let { p ->
            items.let {
                if (it == null) {
                    p.writeInt(0)
                } else {
                    p.writeInt(1)
                    p.writeInt(it.size)
                    it.forEach {
                        if (it == null) {
                            p.writeInt(0)
                        } else {
                            p.writeInt(1)
                            it.writeToParcel(p, flags)
                        }
                    }
                }
            }
        }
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
        val CREATOR = object : Parcelable.Creator<FallingPopViewBean> {
            override fun createFromParcel(parcel: Parcel): FallingPopViewBean {
                return FallingPopViewBean(parcel)
            }

            override fun newArray(size: Int): Array<FallingPopViewBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
