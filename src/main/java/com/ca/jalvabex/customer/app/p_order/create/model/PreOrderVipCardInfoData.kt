/*
 * Carries five nullable text fields for a membership card display and moves them through a Parcel
 * as five strings. writeToParcel and createFromParcel use the same field order, and equals and
 * hashCode both cover all five fields.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcel
import android.os.Parcelable

data class PreOrderVipCardInfoData(
    val cardTitle: String?,
    val cardSubTitle: String?,
    val cardHighlightSubTitle: String?,
    val cardWatermark: String?,
    val cardWatermarkUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal when all five strings match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreOrderVipCardInfoData) return false

        if (cardTitle != other.cardTitle) return false
        if (cardSubTitle != other.cardSubTitle) return false
        if (cardHighlightSubTitle != other.cardHighlightSubTitle) return false
        if (cardWatermark != other.cardWatermark) return false
        if (cardWatermarkUrl != other.cardWatermarkUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, using 0
        // for a null field. Two instances that are equal by equals therefore get the same value.
        var result = cardTitle?.hashCode() ?: 0
        result = 31 * result + (cardSubTitle?.hashCode() ?: 0)
        result = 31 * result + (cardHighlightSubTitle?.hashCode() ?: 0)
        result = 31 * result + (cardWatermark?.hashCode() ?: 0)
        result = 31 * result + (cardWatermarkUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order cardTitle, cardSubTitle, cardHighlightSubTitle, cardWatermark,
     * cardWatermarkUrl must match the read order in createFromParcel; changing either side alone
     * would shift values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.cardTitle)
        dest.writeString(this.cardSubTitle)
        dest.writeString(this.cardHighlightSubTitle)
        dest.writeString(this.cardWatermark)
        dest.writeString(this.cardWatermarkUrl)
    }

    companion object CREATOR : Parcelable.Creator<PreOrderVipCardInfoData> {

        override fun createFromParcel(source: Parcel): PreOrderVipCardInfoData {
            return PreOrderVipCardInfoData(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PreOrderVipCardInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
