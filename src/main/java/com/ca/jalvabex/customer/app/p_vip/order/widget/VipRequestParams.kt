/*
 * Holds the prime choice sent with order requests. All-default values stand for no prime, with a
 * type of -1.
 */
package com.ca.jalvabex.customer.app.p_vip.order.widget

import android.os.Parcel
import android.os.Parcelable

data class VipRequestParams(
    val selectedPrimeConfigId: String? = null,  // 选择的FT+ 月费、季费、年费last_selected_prime_id
    val selectedPrimeType: String? = "-1",  // 0:无 1:月 2：季 3：年, 默认-1 关闭 prime
    val primeCouponPackageId: String? = null //针对用户选择的某张coupon包后,需要透传优惠券包ID主表的ID
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the three fields in constructor order. createFromParcel reads them back in that
        // same order, so the two must change together.
        dest.writeString(selectedPrimeConfigId)
        dest.writeString(selectedPrimeType)
        dest.writeString(primeCouponPackageId)
    }

    companion object CREATOR : Parcelable.Creator<VipRequestParams> {
            override fun createFromParcel(parcel: Parcel): VipRequestParams {
                return VipRequestParams(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<VipRequestParams?> {
                return arrayOfNulls(size)
            }
        }
}
