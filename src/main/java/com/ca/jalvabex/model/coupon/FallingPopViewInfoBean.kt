/*
 * Carries the data for one falling coupon pop view and lets it travel through an Android Parcel.
 * writeToParcel writes the constructor fields and CREATOR reads them back in exactly the same
 * order. Each nullable Boolean or Int is written with a 0/1 presence flag in front of it. Helper
 * methods turn the nullable flags into plain Booleans and a count for display. The three mutable
 * body properties are set after construction and are not written to the parcel.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import java.io.File

data class FallingPopViewInfoBean(
    // one of the FallingPopViewCouponType values
    val couponType: String?,

    /**
     * 多张优惠券不会返回类型直接显示
     * TAKEOUT: takeout or pickup
     * EXPRESS: express
     */
    val businessType: String?,

    val topBanner: String?,

    //券标题
    val title: String?,

    // show background of title bar
    val image: String?,

    // second title
    val subTitle: String?,

    val shippingTypeDesc: String?,

    //right side of subtitle section
    val expiredDesc: String?,
    /**
     * true: 折扣卡片
     *
     * false: 满减 单张优惠券或者满减卡片
     */
    val isDiscountCard: Boolean?,

    val value: String?,

    val currency: String?,

    // value for judge if it is order gap
    val threshold: String?,

    /**
     * 单张优惠券对应的跳转link 再此处不能为空
     *
     * 多张优惠券对应使用默认link 可以为空
     */
    val toLink: String?,

    val button: String?,

    //优惠券个数
    val size: Int?,

    /**
     * only single super coupon Swell Type will have this value
     *
     * if value is SuperCouponTypeEnum.UPGRADE.type is upgrade coupon
     */
    val superCouponType: String?,

    //超级反惠券 是否升级 true: 已升级其它现在可以升级 false: 没有升级 现在可用 null: 超级反惠券升值券只有一张或者是没到期的券 不可操作
    val isUpgraded: Boolean?,

    /**
     * 如果是超级反惠券是已升级:
     *
     * 表示升级值： 可能是百分比或者money: 20 means 20% otherwise it is IC
     *
     * 如果是超级反惠券是未升级:
     *
     * 表示反惠值的最大值： 可能是百分比或者money
     */
    val maxUpgradeValue: String?,

    //background image top left cornel
    val icon: String?,
) : Parcelable {
    /**
     * Not written to the parcel, so an unparcelled copy starts with null here. Like mapUrl and
     * isCachedChineseLanguage, it is also left out of the data class equals, hashCode and copy.
     */
    var imageFile: File? = null

    var mapUrl: DcmThirdAdsModel? = null

    /**
     * Defaults to true and is read by isShowEnPercent. After unparcelling it is true again,
     * whatever it was before.
     */
    var isCachedChineseLanguage: Boolean = true

    /**
     * True only when superCouponType equals the UPGRADE type string, so a null superCouponType
     * gives false.
     */
    private val isSuperCouponSwellType: Boolean
        get() {
            return superCouponType == SuperCouponTypeEnum.UPGRADE.type
        }

    /**
     * Requires isUpgraded to be exactly false. A null isUpgraded makes both this method and
     * isSuperCouponSwelled return false.
     */
    fun isSuperCouponCanSwell(): Boolean {
        return isSuperCouponSwellType && isUpgraded == false
    }

    fun isSuperCouponSwelled(): Boolean {
        return isSuperCouponSwellType && isUpgraded == true
    }

    /**
     * A null isDiscountCard counts as not a discount card.
     */
    fun isDiscount(): Boolean {
        return isDiscountCard == true
    }

    /**
     * True only for a discount card when isCachedChineseLanguage is false. With the default value
     * of true it returns false.
     */
    fun isShowEnPercent(): Boolean {
        return isDiscount() && isDiscount() && !isCachedChineseLanguage
    }

    /**
     * A null size counts as zero coupons.
     */
    fun getCouponNum(): Int {
        return size ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponType)
        dest.writeString(businessType)
        dest.writeString(topBanner)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(subTitle)
        dest.writeString(shippingTypeDesc)
        dest.writeString(expiredDesc)
        // A nullable Boolean is stored as ints: 0 alone for null, or 1 followed by 1 for true or 0
        // for false. CREATOR must read the same pattern.
        if (isDiscountCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDiscountCard) 1 else 0)
        }
        dest.writeString(value)
        dest.writeString(currency)
        dest.writeString(threshold)
        dest.writeString(toLink)
        dest.writeString(button)
        // Uses the same presence flag scheme: a null size writes 0, and a size of 3 writes 1 then
        // 3.
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(size)
        }
        dest.writeString(superCouponType)
        if (isUpgraded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isUpgraded) 1 else 0)
        }
        dest.writeString(maxUpgradeValue)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FallingPopViewInfoBean> =
            object : Parcelable.Creator<FallingPopViewInfoBean> {
                // Arguments follow constructor order, which must match the write order in
                // writeToParcel. A flag of 0 yields null and skips the second read.
                override fun createFromParcel(parcel: Parcel): FallingPopViewInfoBean {
                    return FallingPopViewInfoBean(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<FallingPopViewInfoBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
