/*
 * Holds the attribute data of a restaurant detail page and moves it through a Parcel.
 * writeToParcel writes each string directly, and each nullable nested object as a 0/1 presence
 * flag plus its own data. createFromParcel reads the values back by position in
 * constructor-parameter order. The write sequence, the read sequence and the parameter order must
 * therefore stay aligned.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.good.RestaurantDiscountInfoEntity

/**
 * etaTimeStr is the only parameter without a default, so every construction, including one with
 * named arguments, must pass it, even as null.
 */
data class RestaurantDetailAttributeBean(
        var cartId: String? = null,
        var discountInfo: RestaurantDiscountInfoEntity? = null,
        var bulk: RestaurantBulkEntity? = null,
        var noticeInfo: RemarkCardPopupInfo? = null,
        var remarkCard: RemarkCardInfo? = null,
        var etaTimeStr: String?,
        var discountInfoV2: RestaurantDiscountEntity? = null,
        var productActivityInfo: ProductActivityInfoBean? = null,
        val points : String? = null,
        val pointsInfoDto : PointsInfoDtoBean? = null//积分
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings need no flag because Parcel.writeString already encodes null, while nested objects
     * do. The !! after each check is there because a var property cannot be smart-cast;
     * pointsInfoDto is a val, so it needs none.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cartId)
        if (discountInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountInfo!!.writeToParcel(dest, flags)
        }
        if (bulk == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bulk!!.writeToParcel(dest, flags)
        }
        if (noticeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            noticeInfo!!.writeToParcel(dest, flags)
        }
        if (remarkCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            remarkCard!!.writeToParcel(dest, flags)
        }
        dest.writeString(etaTimeStr)
        if (discountInfoV2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountInfoV2!!.writeToParcel(dest, flags)
        }
        if (productActivityInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            productActivityInfo!!.writeToParcel(dest, flags)
        }
        // points and pointsInfoDto come last, so a new field belongs at the same position on both
        // the write side and the read side.
        dest.writeString(points)
        if (pointsInfoDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pointsInfoDto.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDetailAttributeBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantDetailAttributeBean {
            // Arguments are evaluated left to right, which keeps this positional reading in step
            // with the write order; etaTimeStr is read between remarkCard and discountInfoV2, just
            // as it is written.
            return RestaurantDetailAttributeBean(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else RestaurantDiscountInfoEntity.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RestaurantBulkEntity.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RemarkCardPopupInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RemarkCardInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else RestaurantDiscountEntity.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ProductActivityInfoBean.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PointsInfoDtoBean.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Used by Parcel to create typed arrays, whose entries all start as null.
         */
        override fun newArray(size: Int): Array<RestaurantDetailAttributeBean?> {
            return arrayOfNulls(size)
        }
    }
}
