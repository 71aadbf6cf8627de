/*
 * Models one selectable restaurant filter and derives its selection state and button style from
 * nullable fields. It also parcels itself, keeping nullability intact by writing a presence flag
 * before each nullable primitive.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantFilterItemBean(
    val code: String? = null,
    val id: String? = null,
    val name: String? = null,
    var isSelected: Boolean? = null,
    val icon: String? = null,
    val type: Int?
) : Parcelable {
    /**
     * A null selection counts as not selected.
     */
    fun isSelected(): Boolean {
        return isSelected == true
    }

    /**
     * Returns the state a click would produce without changing the stored field: null or false
     * gives true, true gives false.
     */
    fun clickButton(): Boolean {
        return !(isSelected ?: false)
    }

    /**
     * A missing type falls back to 0, which matches NORMAL.
     */
    fun getButtonType(): Int {
        return type ?: 0
    }

    fun isSuperCouponStyle(): Boolean {
        return getButtonType() == RestaurantButtonStyle.SUPER_COUPON.type
    }

    fun isMustEatStyle(): Boolean {
        return getButtonType() == RestaurantButtonStyle.MUST_EAT.type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(code)
            writeString(id)
            writeString(name)
            // A null selection writes only a 0 flag. A non-null one writes 1 and then its value,
            // so false becomes 1,0 and true becomes 1,1.
            when (isSelected) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isSelected == true) 1 else 0)
                }
            }
            writeString(icon)
            // Type uses the same flag scheme: null writes 0, and 7 writes 1,7.
            when (type) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(type)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantFilterItemBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantFilterItemBean {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // second readInt in each pair runs only when its flag is non-zero.
            return RestaurantFilterItemBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RestaurantFilterItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
