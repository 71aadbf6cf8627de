package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.isNullOrEmptyOrBlank

/**
 * The five strings are parcelled in declaration order; Creator reads them back positionally.
 */
data class VipCardInfoData(
    /**
     * 卡片标题 可能为空
     */
    val cardTitle: String?,
    /**
     * 卡片副标题 可能为空
     */
    val cardSubTitle: String?,
    /**
     * 高亮副标题，会出现在卡片标题下面，如果没有标题，则显示在ICON现实区域右侧
     */
    val cardHighlightSubTitle: String?,
    /**
     * 卡片水印 可能为空
     */
    val cardWatermark: String?,
    /**
     * 卡片Logo 可能为空
     */
    val cardWatermarkUrl: String?
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipCardInfoData> = Creator()
    }

    class Creator : Parcelable.Creator<VipCardInfoData> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): VipCardInfoData {
            return VipCardInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<VipCardInfoData?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be
     * written. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cardTitle)
            writeString(cardSubTitle)
            writeString(cardHighlightSubTitle)
            writeString(cardWatermark)
            writeString(cardWatermarkUrl)
        }
    }

    /**
     * Falls back to the subtitle only when the title is null; an empty or blank title is still
     * returned as is.
     */
    val cardTitleContent get() = cardTitle ?: cardSubTitle

    /**
     * Uses isNullOrEmptyOrBlank, which is wider than the null check above: a blank title picks the
     * highlight subtitle here while getCardTitleContent still returns that blank title. With
     * cardTitle " ", the title shown is " " and the subtitle is cardHighlightSubTitle.
     */
    val cardSubTitleContent get() = if (cardTitle.isNullOrEmptyOrBlank()) cardHighlightSubTitle else cardSubTitle
}
