/*
 * Carries a restaurant's discounts, link, logo, name and photo strings and flattens them into a
 * Parcel. writeToParcel writes the five strings in constructor order, and Creator reads them back
 * in that same order, so any reordering must change both.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *  @des:餐厅视图模型
 */
data class Restaurant(
        val discounts: String?,
        val link: String?,
        val logo: String?,
        val name: String?,
        val photo: String?
) : Parcelable {

    /**
     * Parcel.writeString accepts null, so unlike the notification classes no presence flags are
     * needed here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(discounts)
        dest.writeString(link)
        dest.writeString(logo)
        dest.writeString(name)
        dest.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Restaurant> {
        override fun createFromParcel(parcel: Parcel): Restaurant {
            return Restaurant(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Restaurant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Restaurant> = Creator()
    }
}
