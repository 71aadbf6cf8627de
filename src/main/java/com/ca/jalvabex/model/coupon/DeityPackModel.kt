/*
 * Carries a titled set of coupon packages, with expiry and rule text, and picks a coupon from them
 * for a given package id. The list is parcelled as a presence marker, a size and a per-element
 * marker, so null packages survive the round trip.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeityPackModel(
    val title: String? = null,
    val expirationDate: String? = null,
    val rule: String? = null,
    val packages: List<PackagesModel?>? = null
): Parcelable{
    fun isHaveData(): Boolean {
        return packages?.isNotEmpty() == true

    }

    /**
     * Finds the package whose id string equals couponPackageId and takes its first non-null
     * coupon. If no package matches, or that package has no coupon, it falls back to the first
     * coupon of the first non-null package. It returns null when packages is null.
     */
    fun getSelectedCoupon(couponPackageId: String?): Coupon? {
        return packages?.filterNotNull()?.run {
            find { it.packageId.toString() == couponPackageId }
                ?.couponList?.filterNotNull()?.firstOrNull()
                ?: firstOrNull()?.couponList?.filterNotNull()?.firstOrNull()
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<DeityPackModel> {
        override fun createFromParcel(parcel: Parcel): DeityPackModel {
            return DeityPackModel(parcel)
        }

        override fun newArray(size: Int): Array<DeityPackModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) mutableListOf<PackagesModel?>().apply {
            val size = parcel.readInt()
            repeat(size) {
                if (parcel.readInt() != 0) {
                    PackagesModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }.let {
                    add(it)
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(expirationDate)
        parcel.writeString(rule)
        packages.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // A null entry writes a 0 marker and nothing else. The constructor then adds null
                // at that position, so the list size and order are kept.
                it.forEach { p ->
                    p?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    } ?: kotlin.run {
                        parcel.writeInt(0)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
