/*
 * Describes a membership payment section, with its text, a list of price packages, a button and
 * coupon data, and parcels it. The four strings go first, then the flagged price list, then the
 * button and coupon objects, each behind a 0/1 null flag. The Parcel constructor mirrors that
 * order. Only the constructor properties travel through the parcel, so ruleLink and ruleCheckFlag
 * come back with their defaults after a round trip.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberDetailPayInfo(
    val desc: String?,
    val subscriptionDesc: String?,
    val title: String?,
    val configId: String?,
    val vipConfigPrices: List<PrimePackage?>?,
    val button: MemberDetailPayButtonInfo?,
    val useCouponInfo: MemberUseCouponInfoBean?,
) : Parcelable {
    /**
     * Not written to the parcel
     */
    var ruleLink: String? = null
    /**
     * Like ruleLink, this flag is not parceled, so an object rebuilt from a parcel always starts
     * with false.
     */
    var ruleCheckFlag: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Flag 0 means the list was null. Otherwise a size follows, then one null flag per
            // element before each package's own fields.
            if (it == 0) {
                null
            } else {
                ArrayList<PrimePackage?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else PrimePackage.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
            }
        },
        if(parcel.readInt() == 0) null else MemberDetailPayButtonInfo.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else MemberUseCouponInfoBean.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(subscriptionDesc)
        parcel.writeString(title)
        parcel.writeString(configId)
        // A list of three packages with the middle one null is written as 1, 3, 1, fields, 0, 1,
        // fields.
        if (vipConfigPrices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vipConfigPrices.size)
            vipConfigPrices.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        // The coupon info is written last, matching the last argument the constructor reads.
        if (useCouponInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            useCouponInfo.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberDetailPayInfo> {
        override fun createFromParcel(parcel: Parcel): MemberDetailPayInfo {
            return MemberDetailPayInfo(parcel)
        }

        override fun newArray(size: Int): Array<MemberDetailPayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
