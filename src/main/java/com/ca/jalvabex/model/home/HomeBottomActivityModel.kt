/*
 * Carries the home screen's bottom activity payload: a type string plus optional nested models for
 * each kind of content and a float interval. The type predicates compare activityType with
 * HomeBottomActivityType strings, so callers can tell which nested model the payload is meant to
 * show. Parcel writing and reading share one fixed order: activityType first, then for each
 * nullable field an int flag, 0 for null or 1 followed by the value. A new field has to be added
 * at the same position in both writeToParcel and createFromParcel, or every field after it is
 * misread.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.HomeFloatingBean
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlinx.parcelize.parcelableCreator

data class HomeBottomActivityModel(
    val activityType: String?,
    val discountReminder: DiscountReminderModel?,
    val customPopupWindow: CustomPopupWindowModel?,
    val vipPopupWindow: VipPopupWindowModel?,
    val couponExpireComponent: CouponExpireComponentModel?,
    val vipRenewComponent: VipRenewComponentModel?,
    val floating: MarketingAdsBannerModel?,//floating:动态webBanner;
    val orderFloat: HomeFloatingBean?,//orderFloat: 动态浮窗
    val floatIntervalTime: Int?,
): Parcelable {

    /**
     * Exact, case-sensitive string match; a null activityType makes this and every other type
     * predicate return false.
     */
    fun isVipRenewComponentType(): Boolean {
        return activityType == HomeBottomActivityType.VIP_RENEW_COMPONENT.type
    }

    fun isCouponExpireComponentType(): Boolean {
        return activityType == HomeBottomActivityType.COUPON_EXPIRE_COMPONENT.type
    }

    fun isDailyActivityType(): Boolean {
        return activityType == HomeBottomActivityType.ADMIN_NORMAL_TIPS.type
    }

    fun isVipActivityType(): Boolean {
        return activityType == HomeBottomActivityType.ADMIN_PRIME_TIPS.type
    }

    /**
     * Two types count here, so both "activityTips" and "couponTips" return true.
     */
    fun isDiscountPerception(): Boolean {
        return activityType == HomeBottomActivityType.ACTIVITY_TIPS.type || activityType == HomeBottomActivityType.COUPON_TIPS.type
    }

    override fun describeContents(): Int = 0

    /**
     * Each nested model writes its own fields after its flag, so the flags stay in step with the
     * nested reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityType)
        if (discountReminder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountReminder.writeToParcel(dest, flags)
        }
        if (customPopupWindow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customPopupWindow.writeToParcel(dest, flags)
        }
        if (vipPopupWindow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vipPopupWindow.writeToParcel(dest, flags)
        }
        if (couponExpireComponent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponExpireComponent.writeToParcel(dest, flags)
        }
        if (vipRenewComponent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vipRenewComponent.writeToParcel(dest, flags)
        }
        if (floating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            floating.writeToParcel(dest, flags)
        }
        if (orderFloat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderFloat.writeToParcel(dest, flags)
        }
        // The flag keeps null apart from zero: 30 is written as 1 then 30, while null is a single
        // 0.
        if (floatIntervalTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(floatIntervalTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeBottomActivityModel> {
        override fun createFromParcel(parcel: Parcel): HomeBottomActivityModel {
            // Reads in writeToParcel's order. floating and orderFloat are created through
            // kotlinx.parcelize's parcelableCreator, while the other nested models use their own
            // CREATOR objects.
            return HomeBottomActivityModel(
                activityType = parcel.readString(),
                discountReminder = if (parcel.readInt() == 0) null else
                    DiscountReminderModel.CREATOR.createFromParcel(parcel),
                customPopupWindow = if (parcel.readInt() == 0) null else
                    CustomPopupWindowModel.CREATOR.createFromParcel(parcel),
                vipPopupWindow = if (parcel.readInt() == 0) null else
                    VipPopupWindowModel.CREATOR.createFromParcel(parcel),
                couponExpireComponent = if (parcel.readInt() == 0) null else
                    CouponExpireComponentModel.CREATOR.createFromParcel(parcel),
                vipRenewComponent = if (parcel.readInt() == 0) null else
                    VipRenewComponentModel.CREATOR.createFromParcel(parcel),
                floating = if (parcel.readInt() == 0) null else
                    parcelableCreator<MarketingAdsBannerModel>().createFromParcel(parcel),
                orderFloat = if (parcel.readInt() == 0) null else
                    parcelableCreator<HomeFloatingBean>().createFromParcel(parcel),
                floatIntervalTime = if (parcel.readInt() == 0) null else
                    parcel.readInt()
            )
        }

        /**
         * Parcelable.Creator contract: returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<HomeBottomActivityModel?> {
            return arrayOfNulls(size)
        }
    }

}
