/*
 * Carries one local-life post (ad id, texts, prices, category ids, tags, links and an optional
 * highlighted tag) and passes it between Android components as a Parcel. writeToParcel and the
 * Parcel constructor share one fixed field order. fullSpecialTag is framed by a presence int and
 * parceled by LocalLifePostTagBean itself. The cover ratio string is mapped to an ImgRatioType and
 * then to a number: 1.33 for portrait and 1.0 otherwise.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

//帖子
open class LocalLifePostDataBean(
    val advertisementId: String?,
    val title: String?,
    val coverImgUrl: String?,
    val price: String?,
    val priceMode: String?,
    val summaryInfo: String?,
    val categoryName: String?,
    val categoryId: String?,
    val tagList: List<String>?,
    val specialTag: String?,
    val rTraceId: String?,
    val fixedResourceFlagContent: String?,
    val coverImgRatioType: String?,
    val homeListLink: String?,
    val ftLink: String?,
    val fineCategoryIds: String?,
    val rootCategoryId: String?,
    val unit: String?,
    val fullSpecialTag: LocalLifePostTagBean?,
    val originPrice: String?,
    val desc: String?
) : Parcelable {

    // not written to the parcel
    var recommendTraceId: String? = null

    /**
     * Reads in exactly the order writeToParcel writes. A 0 before fullSpecialTag means the tag was
     * null and no tag strings follow; otherwise the tag's two strings are read next, before
     * originPrice.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { LocalLifePostTagBean.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This sequence is the parcel format, so any added, removed or moved field needs the same
     * change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertisementId)
        parcel.writeString(title)
        parcel.writeString(coverImgUrl)
        parcel.writeString(price)
        parcel.writeString(priceMode)
        parcel.writeString(summaryInfo)
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
        parcel.writeStringList(tagList)
        parcel.writeString(specialTag)
        parcel.writeString(rTraceId)
        parcel.writeString(fixedResourceFlagContent)
        parcel.writeString(coverImgRatioType)
        parcel.writeString(homeListLink)
        parcel.writeString(ftLink)
        parcel.writeString(fineCategoryIds)
        parcel.writeString(rootCategoryId)
        parcel.writeString(unit)
        // The tag is written inline with its own writeToParcel, not with writeParcelable, so no
        // class name goes into the parcel and the reader must call
        // LocalLifePostTagBean.createFromParcel directly.
        fullSpecialTag?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(originPrice)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }


    //计算宽高比
    private fun getImgRatioType(): ImgRatioType {
        // valueOf needs the exact constant name, so null (passed as an empty string), lowercase or
        // unknown values throw and fall back to LANDSCAPE.
        return try {
            ImgRatioType.valueOf(this.coverImgRatioType ?: "")
        } catch (t: Throwable) {
            ImgRatioType.LANDSCAPE
        }
    }

    fun imageRatioNum(): Double {
        // For example, "PORTRAIT" gives 1.33, about 4/3 for the 3:4 shape, while "LANDSCAPE", null
        // or "portrait" give 1.0.
        return when (getImgRatioType()) {
            ImgRatioType.PORTRAIT -> 1.33
            else -> 1.0
        }
    }

    companion object CREATOR : Parcelable.Creator<LocalLifePostDataBean> {
        override fun createFromParcel(parcel: Parcel): LocalLifePostDataBean {
            return LocalLifePostDataBean(parcel)
        }

        override fun newArray(size: Int): Array<LocalLifePostDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
