/*
 * Carries one splash-screen marketing banner through an Android Parcel and also serves as a banner
 * model through the interface it implements. writeToParcel writes the nine fields in declaration
 * order. CREATOR.createFromParcel reads them back by position in that same order, so the two lists
 * must stay aligned.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.marketingads.BaseMarketingAdsBannerModel

data class SplashLoadingAdsModel(
    override val channel: String?,
    override val popularizePlanId: String?,
    override val popularizePlanType: String?,
    override val bannerType: String?,
    override val materialId: String?,
    override val photoLink: String?,
    override val skipLink: String?,
    override val reportLinks: MutableList<String>?,
    override val idempotent: String?
) : Parcelable, BaseMarketingAdsBannerModel {
    /**
     * Strings need no presence flag because writeString records null itself. reportLinks goes
     * through writeStringList, whose null list is read back as null by createStringArrayList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(popularizePlanId)
        parcel.writeString(popularizePlanType)
        parcel.writeString(bannerType)
        parcel.writeString(materialId)
        parcel.writeString(photoLink)
        parcel.writeString(skipLink)
        parcel.writeStringList(reportLinks)
        parcel.writeString(idempotent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. A Parcel holds no field names, so
     * a read out of order would silently put, say, the materialId value into photoLink.
     */
    companion object CREATOR : Parcelable.Creator<SplashLoadingAdsModel> {
        override fun createFromParcel(parcel: Parcel): SplashLoadingAdsModel {
            return SplashLoadingAdsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Slots start as null and are filled by separate createFromParcel calls.
         */
        override fun newArray(size: Int): Array<SplashLoadingAdsModel?> {
            return arrayOfNulls(size)
        }
    }
}
