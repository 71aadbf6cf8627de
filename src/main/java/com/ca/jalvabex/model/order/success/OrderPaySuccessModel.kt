/*
 * Carries the data shown after an order is paid and moves it between Android components as a
 * Parcel. writeToParcel writes the constructor fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must always be
 * changed together. Each nullable field that is not a String is preceded by an int flag: 0 means
 * null and 1 means a value follows. Lists also write a count before their items. Nested beans
 * write and read their own contents through their own writeToParcel and createFromParcel.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel

data class OrderPaySuccessModel(
    val successMsg: String?,
    val estimatedTime: String?,
    val price: String?,
    val priceUnit: String?,
    val shippingType: Int?,
    val restaurantId: String?,
    val isExpress: Boolean?,
    val orderDiscount: String?,
    val payType: String?,
    val confirmationCode: ConfirmationCodeBean?,
    val integralInfo: String?,
    val mealMeInfo: MealMeInfo?,
    val couponPackageDto: OrderSuccessCouponPackage?,
    val activityBanner: List<ActivityBannerData>?,
    val membership: Boolean?,
    val pointsInfo: OrderPaySuccessPointInfoModel?,
    val statusString: String?,
    val popupBanner: List<MarketingAdsBannerModel?>?,
    val jumpLink: String?,
    val popupCard: PopupCardBean?,
    val videoAds: MarketingAdsBannerModel?
) : Parcelable {
    /**
     * Returns false both when isExpress is false and when it is null.
     */
    fun showExpress(): Boolean {
        return isExpress == true
    }

    /**
     * Returns null when there is no confirmation code or when its code is null.
     */
    fun getPinCode(): String? {
        return confirmationCode?.code
    }

    fun getMealMeContactName(): String? {
        return mealMeInfo?.contactName
    }

    /**
     * Each argument below reads the next value for the matching constructor parameter, so a read
     * out of order shifts every later field.
     */
    companion object CREATOR : Parcelable.Creator<OrderPaySuccessModel> {
        override fun createFromParcel(parcel: Parcel): OrderPaySuccessModel {
            return OrderPaySuccessModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ConfirmationCodeBean.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MealMeInfo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderSuccessCouponPackage.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else {
                    // A flag of 1 means the next int is the list size, so 1, 2 is followed by two
                    // banner records.
                    val count = parcel.readInt()
                    val list = ArrayList<ActivityBannerData>(count)
                    for (i in 0 until count) {
                        list.add(ActivityBannerData.createFromParcel(parcel))
                    }
                    list

                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else OrderPaySuccessPointInfoModel.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    val list = ArrayList<MarketingAdsBannerModel?>(count)
                    for (i in 0 until count) {
                        // Popup banners may contain null entries, so each item is preceded by its
                        // own presence flag.
                        val bannerModel = if ( parcel.readInt() == 0) null
                        else parcelableCreator<MarketingAdsBannerModel>().createFromParcel(parcel)

                        list.add(bannerModel)
                    }
                    list

                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else PopupCardBean.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MarketingAdsBannerModel>().createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Creates an array of the requested size with every element null.
         */
        override fun newArray(size: Int): Array<OrderPaySuccessModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero reports no special contents, such as file descriptors, in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here defines the format that createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(successMsg)
        dest.writeString(estimatedTime)
        dest.writeString(price)
        dest.writeString(priceUnit)
        // An Int? is written as flag 0 for null, or as flag 1 followed by the value.
        if (shippingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shippingType)
        }
        dest.writeString(restaurantId)
        // A Boolean? takes one or two ints: null is 0, false is 1 then 0, and true is 1 then 1.
        if (isExpress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isExpress) 1 else 0)
        }
        dest.writeString(orderDiscount)
        dest.writeString(payType)
        // Nested objects write their own fields directly after the presence flag.
        if (confirmationCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            confirmationCode.writeToParcel(dest, flags)
        }
        dest.writeString(integralInfo)
        if (mealMeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mealMeInfo.writeToParcel(dest, flags)
        }
        if (couponPackageDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponPackageDto.writeToParcel(dest, flags)
        }
        // Three banners are written as 1, 3 and then each banner's record. An empty list is
        // written as 1, 0 and reads back as an empty list, not as null.
        if (activityBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activityBanner.size)
            activityBanner.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (membership == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (membership) 1 else 0)
        }
        if (pointsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pointsInfo.writeToParcel(dest, flags)
        }
        dest.writeString(statusString)

        if (popupBanner == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            dest.writeInt(popupBanner.size)
            // A null entry is written as a single 0, so the list keeps its size and positions when
            // it is read back.
            popupBanner.forEach { model ->
                if (model == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    model.writeToParcel(dest, flags)
                }


            }
        }

        dest.writeString(jumpLink)

        if (popupCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            popupCard.writeToParcel(dest, flags)
        }


        // This is written last and read last with parcelize's parcelableCreator, so any new field
        // must be added at the same position in both methods.
        if (videoAds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoAds.writeToParcel(dest, flags)
        }

    }
}
