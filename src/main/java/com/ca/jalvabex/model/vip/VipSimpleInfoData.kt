/*
 * Holds VIP-related data (title, privilege cards, pay button, coupon, price, payment fields and a
 * VIP flag) and copies it across Android Parcels by hand. The Parcel constructor and writeToParcel
 * must handle the fields in exactly the same order. Each nullable nested object, the card list and
 * the Boolean are preceded by an int presence flag, while the strings use writeString/readString,
 * which record null themselves. Android calls CREATOR to rebuild instances from a Parcel.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import kotlinx.parcelize.parcelableCreator

data class VipSimpleInfoData(
    val titleInfo: TitleInfo?,
    val privilegeCards: List<VipCardInfoData>?,
    val payButtonInfo: PayBtnInfoData?,
    val useCouponInfo: VipUseCouponData?,
    val vipConfigPriceInfo: VipPriceInfoData?,
    val ruleDescriptionUrl: String?,
    val paymentClientSecret: String?,
    var payMethodData: PayMethodData?,
    val couponDiscount: String?,
    val vipUser: Boolean?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TitleInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { VipCardInfoData.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcelableCreator<PayBtnInfoData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<VipUseCouponData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VipPriceInfoData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<PayMethodData>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Because of the safe call, a null useCouponInfo passes null to isNotNullOrEmptyOrBlank rather
     * than skipping the check.
     */
    fun isUsedCoupon() = useCouponInfo?.couponId.isNotNullOrEmptyOrBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (titleInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleInfo.writeToParcel(parcel, flags)
        }
        if (privilegeCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence flag so the constructor's List(size) reads exactly
            // that many cards; for example, two cards write 1, 2 and then each card's data.
            parcel.writeInt(privilegeCards.size)
            for (card in privilegeCards) {
                card.writeToParcel(parcel, flags)
            }
        }
        if (payButtonInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payButtonInfo.writeToParcel(parcel, flags)
        }
        if (useCouponInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            useCouponInfo.writeToParcel(parcel, flags)
        }
        if (vipConfigPriceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipConfigPriceInfo.writeToParcel(parcel, flags)
        }
        // Strings carry their own null marker, so no presence flag is written before them.
        parcel.writeString(ruleDescriptionUrl)
        parcel.writeString(paymentClientSecret)
        // A local copy is needed because payMethodData is a var, and Kotlin only smart-casts a
        // stable value to non-null.
        val payMethodData = payMethodData
        if (payMethodData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payMethodData.writeToParcel(parcel, flags)
        }
        parcel.writeString(couponDiscount)
        // The Boolean takes two ints: for example, false writes 1 then 0, true writes 1 then 1,
        // and null writes only 0.
        if (vipUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (vipUser) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires the creator object to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<VipSimpleInfoData> {
        override fun createFromParcel(parcel: Parcel): VipSimpleInfoData {
            return VipSimpleInfoData(parcel)
        }

        /**
         * This is used when a Parcel reads an array of these objects; the slots start as null.
         */
        override fun newArray(size: Int): Array<VipSimpleInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
