/*
 * Holds one coupon entry for an activity popup as a Parcelable value, with every field nullable
 * and defaulting to null. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so adding, removing or reordering a field means changing both sides the same way.
 * Strings and the string list are written directly. Each nullable Boolean or Int is written as a
 * presence int, 0 for null and 1 for present, followed by the value when present. CREATOR is the
 * entry point Android uses to rebuild instances from a Parcel.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

data class ActivityPopupCouponsV2Item(
    val expiredDesc: String? = null,
    val expiredWarn: Boolean? = null, // 过期警告
    val isDiscountCard: Boolean? = null, // 是否是折扣卡优惠券
    val percentSymbol: String? = null,
    val threshold: String? = null,
    val title: String? = null,
    val toLink: String? = null,
    val value: String? = null,
    val valuePrefix: String? = null,
    val valueSuffix: String? = null,
    val toUse: String? = null,
    val animatedButton: List<String>? = null,
    val isUpgradeCoupon: Boolean? = null,
    val isSuperCoupon: Boolean? = null,
    /**
     * 适用类型
     */
    val applyType: Int? = null,
    val language: String? = null,
    /**
     * 消息角标
     */
    val cornerMark: String? = null,
    val vipCard: Boolean? = null,
    /**
     * 购买卡会员描述
     */
    val purchaseVipDesc: String? = null,
) : Parcelable {
    // Nullable values are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiredDesc)
        // For expiredWarn, null writes only 0, true writes 1 then 1, and false writes 1 then 0. On
        // reading, takeIf on the first int yields null for 0; otherwise the next int is read and
        // compared with 0.
        if (expiredWarn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expiredWarn) 1 else 0)
        }
        if (isDiscountCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDiscountCard) 1 else 0)
        }
        parcel.writeString(percentSymbol)
        parcel.writeString(threshold)
        parcel.writeString(title)
        parcel.writeString(toLink)
        parcel.writeString(value)
        parcel.writeString(valuePrefix)
        parcel.writeString(valueSuffix)
        parcel.writeString(toUse)
        // A null list is written so that createStringArrayList reads it back as null rather than
        // as an empty list.
        parcel.writeStringList(animatedButton)
        if (isUpgradeCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUpgradeCoupon) 1 else 0)
        }
        if (isSuperCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuperCoupon) 1 else 0)
        }
        // Only the presence flag is tested on read, so applyType 0 writes 1 then 0 and comes back
        // as 0, not null.
        if (applyType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(applyType)
        }
        parcel.writeString(language)
        parcel.writeString(cornerMark)
        if (vipCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (vipCard) 1 else 0)
        }
        // This is the last value written, matching the last argument of the constructor; a new
        // field goes after it on both sides.
        parcel.writeString(purchaseVipDesc)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityPopupCouponsV2Item> {
        override fun createFromParcel(parcel: Parcel): ActivityPopupCouponsV2Item {
            return ActivityPopupCouponsV2Item(parcel)
        }

        /**
         * Returns an array filled with nulls, which Parcel fills in when it reads an array of this
         * type.
         */
        override fun newArray(size: Int): Array<ActivityPopupCouponsV2Item?> {
            return arrayOfNulls(size)
        }
    }
}
