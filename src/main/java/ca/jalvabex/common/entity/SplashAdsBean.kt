/*
 * Pairs an optional restaurant ad with an optional loading ad for the splash screen. It parcels
 * each field as a 0 or 1 presence int followed by the field's own data, restaurant first and then
 * ads. The two is-methods report which kind of ad has a usable image link.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class SplashAdsBean(
    val restaurant: Restaurant?,
    val ads: SplashLoadingAdsModel?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them; swapping them would misread the
     * bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Restaurant.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SplashLoadingAdsModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (restaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant.writeToParcel(parcel, flags)
        }
        if (ads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ads.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 是否是操作广告
     */
    fun isLoadingAds(): Boolean {
        // True only when photoLink is non-null and holds a non-whitespace character; e.g. "   "
        // gives false, since isNullOrBlank rejects it even though its length is 3.
        return (ads?.photoLink?.length ?: 0) > 0 && !ads?.photoLink.isNullOrBlank()
    }

    /**
     * 是否是餐厅广告
     */
    fun isRestaurantAds(): Boolean {
        // Applies the same rule to the restaurant photo.
        return (restaurant?.photo?.length ?: 0) > 0 && !restaurant?.photo.isNullOrBlank()
    }

    companion object CREATOR : Parcelable.Creator<SplashAdsBean> {
        override fun createFromParcel(parcel: Parcel): SplashAdsBean {
            return SplashAdsBean(parcel)
        }

        override fun newArray(size: Int): Array<SplashAdsBean?> {
            return arrayOfNulls(size)
        }
    }


}
