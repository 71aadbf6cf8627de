/*
 * Bundles a total red-package summary, a list of cards, a description and a type code, and passes
 * them through a Parcel. Each nullable non-string field is written as a 0/1 presence flag followed
 * by its value. The parcel constructor reads fields back in exactly the order writeToParcel writes
 * them, so the two must change together. deadLineTime and countDowntimeStamp live in the class
 * body rather than the constructor. They are therefore not parcelled and not part of the
 * data-class equals or copy.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class ThreeGuideRedPackageInfo(
    val totalPackage: TotalGuideRedPackageInfo? = null,
    var cards: MutableList<GuideRedPackageInfo?>?,
    val packageDesc:String?,
    val type: Int?
) : Parcelable {

    var deadLineTime:String? = null

    var countDowntimeStamp:Long? = null
    /**
     * Returns the milliseconds left until countDowntimeStamp. For example, a stamp 5000 ms ahead
     * gives about 5000, and it turns negative once passed. It falls back to 0 when no stamp is
     * set.
     */
    fun getTimeDiff(): Long {
        return countDowntimeStamp?.let {
            it - System.currentTimeMillis()
        } ?: 0
    }

    fun isOldFriend():Boolean{
        // True only when type is exactly 1. A null type gives false.
        return type==1
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TotalGuideRedPackageInfo.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else mutableListOf<GuideRedPackageInfo?>().apply {
            // The card list is laid out as a presence flag, then the element count, then for each
            // element its own flag and body. Null entries inside cards therefore come back as null
            // in the same position.
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) null else GuideRedPackageInfo.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (totalPackage == null) writeInt(0) else {
                writeInt(1)
                // The summary is written inline into the same parcel, so its five strings sit
                // between the flag and the cards.
                totalPackage.writeToParcel(this, flags)
            }
            val cardList = cards
            if (cardList == null) writeInt(0) else {
                writeInt(1)
                writeInt(cardList.size)
                for (info in cardList) {
                    if (info == null) writeInt(0) else {
                        writeInt(1)
                        info.writeToParcel(this, flags)
                    }
                }
            }
            writeString(packageDesc)
            // Type is written as a flag and then the int, so a null type reads back as null rather
            // than 0.
            if (type == null) writeInt(0) else {
                writeInt(1)
                writeInt(type)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreeGuideRedPackageInfo> {
        override fun createFromParcel(parcel: Parcel): ThreeGuideRedPackageInfo {
            return ThreeGuideRedPackageInfo(parcel)
        }

        override fun newArray(size: Int): Array<ThreeGuideRedPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
