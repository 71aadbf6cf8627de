/*
 * Carries the coupon and discount data, the voucher data, ids and flags that the discounts dialog
 * receives through its arguments. writeToParcel and createFromParcel hand-code the same field
 * order. Each nullable non-String field is preceded by a 0 or 1 marker int, while Strings are
 * written directly. A Builder with chainable setters feeds the private constructor through
 * build().
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.DiscountsAndCouponData

data class RestaurantDiscountsDialogModule(
    var restaurantDetailDiscountBean: DiscountsAndCouponData?,
    var voucherCouponsListBean: VoucherCouponsBean?,
    var restaurantId: String?,
    var sn: String?,
    var shippingType: Int?, // 配送方式
    var rTraceId: String?, // traceID
    var defaultVoucherSelected: Boolean?,
) : Parcelable {

    /**
     * Copies the builder's fields in declaration order; only build() calls it.
     */
    private constructor(builder: Builder) : this(
        builder.restaurantDetailDiscountBean,
        builder.voucherCouponsListBean,
        builder.restaurantId,
        builder.sn ,
        builder.shippingType ,
        builder.rTraceId ,
        builder.defaultVoucherSelected,
    )

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel; one missing or extra int
     * shifts every later read. Example: shippingType 3 writes 1 then 3, while a null shippingType
     * writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (restaurantDetailDiscountBean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restaurantDetailDiscountBean!!.writeToParcel(dest, flags)
        }
        if (voucherCouponsListBean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            voucherCouponsListBean!!.writeToParcel(dest, flags)
        }
        dest.writeString(restaurantId)
        dest.writeString(sn)
        if (shippingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shippingType!!)
        }
        dest.writeString(rTraceId)
        if (defaultVoucherSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // true is written as 1, and createFromParcel restores it as readInt() != 0.
            dest.writeInt(if (defaultVoucherSelected!!) 1 else 0)
        }
    }

    /**
     * Each marker is read first, so a 0 marker consumes no further data for that field.
     */
    companion object CREATOR : Parcelable.Creator<RestaurantDiscountsDialogModule> {
        override fun createFromParcel(parcel: Parcel): RestaurantDiscountsDialogModule {
            return RestaurantDiscountsDialogModule(
                parcel.readInt().let { if (it == 0) null else DiscountsAndCouponData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else VoucherCouponsBean.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },

            )
        }

        override fun newArray(size: Int): Array<RestaurantDiscountsDialogModule?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {
        var restaurantDetailDiscountBean: DiscountsAndCouponData? = null

        @JvmSynthetic fun setRestaurantDetailDiscountBean(restaurantDetailDiscountBean: DiscountsAndCouponData?) = apply { this.restaurantDetailDiscountBean = restaurantDetailDiscountBean }
        var voucherCouponsListBean: VoucherCouponsBean? = null
        @JvmSynthetic fun setVoucherCouponsListBean(voucherCouponsListBean: VoucherCouponsBean?) = apply { this.voucherCouponsListBean = voucherCouponsListBean }
        var restaurantId: String? = null
        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        var sn: String? = null
        @JvmSynthetic fun setSn(sn: String?) = apply { this.sn = sn }
        var shippingType: Int? = null // 配送方式
        @JvmSynthetic fun setShippingType(shippingType: Int?) = apply { this.shippingType = shippingType }
        var rTraceId: String? = null // traceID
        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var defaultVoucherSelected: Boolean? = null
        @JvmSynthetic fun setDefaultVoucherSelected(defaultVoucherSelected: Boolean?) = apply { this.defaultVoucherSelected = defaultVoucherSelected }

        fun build(): RestaurantDiscountsDialogModule = RestaurantDiscountsDialogModule(this)
    }
}
