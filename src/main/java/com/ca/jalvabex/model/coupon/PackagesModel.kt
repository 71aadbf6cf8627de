/*
 * PackagesModel carries one coupon package (identifiers, texts, prices, selection state and its
 * coupons) and can be passed through an Android Parcel. The CREATOR companion hands a Parcel to
 * the private constructor, which reads fields back in exactly the order writeToParcel writes them.
 * Nullable numbers, booleans and the coupon list each get a 1/0 presence flag, while strings are
 * written directly.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PackagesModel(
    val packageId: String? = null,
    val packageType: Int? = null,
    val superCouponPackage: Int? = null,
    val currency: String? = null,
    val title: String? = null,
    val rule: String? = null,
    val desc: String? = null,
    val fixed: String? = null,
    val quantity: Int? = null,
    val price: String? = null,
    val dashPrice: String? = null,
    val discountRate: String? = null,
    var selected: Boolean? = null,
    var breakEvenLabel: String? = null,
    var discountSummary: String? = null,
    var couponList: List<Coupon?>? = null,
    @Transient var isShowBreakEvenLabel: Boolean? = null,
    @Transient var isShowDiscountSummary: Boolean? = null
) : Parcelable {
    /**
     * Reading must mirror writeToParcel field for field, or every later value shifts; for example,
     * packageType = 3 is read as flag 1, then 3, while a null packageType is a single 0 and the
     * next read is superCouponPackage's flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The list layout is a presence flag, then the size, then one flag per element, so a
            // null list is one 0 and an empty list is 1, 0.
            ArrayList<Coupon?>().apply {
                for (i in 0 until parcel.readInt()) {
                    // A null element is just a 0 flag, so nulls inside the list survive the round
                    // trip in their original positions.
                    add(parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Coupon>().createFromParcel(parcel) })
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    /**
     * A null selected counts as not selected here, though the parcel still keeps null and false
     * apart.
     */
    fun getSelected(): Boolean = selected == true

    // Each nullable value is preceded by a 1/0 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageId)
        packageType?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        superCouponPackage?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(currency)
        dest.writeString(title)
        dest.writeString(rule)
        dest.writeString(desc)
        dest.writeString(fixed)
        quantity?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(price)
        dest.writeString(dashPrice)
        dest.writeString(discountRate)
        selected?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        dest.writeString(breakEvenLabel)
        dest.writeString(discountSummary)
        // A non-null list writes flag 1 and its size before the elements, matching the
        // constructor's size-driven loop.
        couponList?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            this.forEach { coupon ->
                coupon?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
            }
        } ?: dest.writeInt(0)
        // These two fields are still written and read here even though they are marked @Transient.
        isShowBreakEvenLabel?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isShowDiscountSummary?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances and to allocate arrays when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PackagesModel> {
        override fun createFromParcel(parcel: Parcel): PackagesModel {
            return PackagesModel(parcel)
        }

        override fun newArray(size: Int): Array<PackagesModel?> {
            return arrayOfNulls(size)
        }
    }
}
