/*
 * Holds the membership offer shown with a coupon package and flattens it into an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order: isShow,
 * couponPackageId, needPurchaseMembership, description, price, dashPrice. Nullable booleans and
 * the nested description are each preceded by an int presence flag.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class MembershipInfo(
        val isShow: Boolean?,
        val couponPackageId: String?,
        val needPurchaseMembership: Boolean?,
        val description: PackageDescription?,
        val price: String?,
        val dashPrice: String?
):Parcelable {
    class Creator : Parcelable.Creator<MembershipInfo> {
        override fun createFromParcel(parcel: Parcel): MembershipInfo {
            // Each nullable Boolean reads two ints, a presence flag and then the value, so false
            // arrives as 1 then 0 and null as a single 0.
            return MembershipInfo(
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() != 0) PackageDescription.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MembershipInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isShow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShow) 1 else 0)
        }
        dest.writeString(couponPackageId)
        if(needPurchaseMembership == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if(needPurchaseMembership) 1 else 0)
        }
        if(description == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The description's four strings follow the presence flag directly, with no further
            // header.
            description.writeToParcel(dest,flags)
        }
        dest.writeString(price)
        dest.writeString(dashPrice)
    }

    /**
     * An unknown isShow is treated as false.
     */
    fun isShowMember():Boolean{
        return this.isShow ?: false
    }

}
