/*
 * Wraps one entry of a gift card order selection list: an Int type code, a Parcelable payload and
 * two nullable flags, all sent through a Parcel. The is*Type methods compare type with
 * VoucherOrderSelectedType codes. The bean accessors cast data by its runtime class without
 * consulting type. Reading and writing follow the same order: type, data, then each flag as a
 * marker int followed by its value when non-null.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

//礼品卡订单选择实体
class VoucherOrderSelectedUIModuleBean(
    val type: Int,
    var data: Parcelable? = null,
    var isSelected: Boolean? = null,
    var isPackageCoupons: Boolean? = null,
) : Parcelable {
    /**
     * data is read with this class's class loader, which is used to resolve the concrete
     * Parcelable class whose name writeParcelable recorded.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(VoucherOrderSelectedUIModuleBean::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    //套餐标题类型
    fun isPackageTitleType(): Boolean {
        return type == VoucherOrderSelectedType.PACKAGE_TITLE_TYPE.type
    }

    //优惠券标题类型
    fun isCouponTitleType(): Boolean {
        return type == VoucherOrderSelectedType.COUPON_TITLE_TYPE.type
    }

    // 不为null并且是对象的true
    fun isPackageCouponsTrue(): Boolean {
        return isPackageCoupons == true
    }

    //是否是套餐列表类型
    fun isPackageType(): Boolean {
        return type == VoucherOrderSelectedType.PACKAGE_TYPE.type
    }

    //优惠券列表类型
    fun isCouponType(): Boolean {
        return type == VoucherOrderSelectedType.COUPON_TYPE.type
    }

    /**
     * packageTitleBean and getCouponTitleBean return the same VoucherOrderTitleBean when data is
     * one, and null for any other payload, including null.
     */
    val packageTitleBean: VoucherOrderTitleBean? get() {
        return if (data is VoucherOrderTitleBean) {
            data as VoucherOrderTitleBean
        } else null
    }

    fun getCouponTitleBean(): VoucherOrderTitleBean? {
        return if (data is VoucherOrderTitleBean) {
            data as VoucherOrderTitleBean
        } else null
    }

    val packagesListBean: VoucherPackagesCouponBean? get() {
        return if (data is VoucherPackagesCouponBean) {
            data as VoucherPackagesCouponBean
        } else null
    }

    fun getCouponBean(): Coupon? {
        return if (data is Coupon) {
            data as Coupon
        } else null
    }

    // 不为null并且是对象的true
    fun isSelectedTrue(): Boolean {
        return isSelected == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(data, flags)
        // 非空时先写入标记 1，再写入值；为空时只写入 0
        parcel.writeInt(isSelected?.let { parcel.writeInt(1); if (it) 1 else 0 } ?: 0)
        // Same marker scheme as isSelected; e.g. isPackageCoupons false writes 1 then 0, and null
        // writes only 0.
        parcel.writeInt(isPackageCoupons?.let { parcel.writeInt(1); if (it) 1 else 0 } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherOrderSelectedUIModuleBean> {
        override fun createFromParcel(parcel: Parcel): VoucherOrderSelectedUIModuleBean {
            return VoucherOrderSelectedUIModuleBean(parcel)
        }

        override fun newArray(size: Int): Array<VoucherOrderSelectedUIModuleBean?> {
            return arrayOfNulls(size)
        }
    }
}
