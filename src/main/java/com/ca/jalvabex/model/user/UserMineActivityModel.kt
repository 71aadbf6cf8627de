/*
 * Groups a user's activity entrances, one activity info and a list of marketing banners, any of
 * which may be null. It implements Parcelable by hand: writeToParcel writes the three fields in
 * declaration order and the Parcel constructor reads them back in that same order, so both must
 * change together. Each field is preceded by a presence int that is 0 when the field is null. Each
 * list is then followed by its size and its elements, and the elements carry no null flag of their
 * own because the element types are non-null.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlinx.parcelize.parcelableCreator

data class UserMineActivityModel(
    val activityEntranceList: MutableList<ActivityEntrance>?,
    val activityInfo: ActivityInfo?,
    val bannerList: MutableList<MarketingAdsBannerModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else {
                val mutableListOf = mutableListOf<ActivityEntrance>()
                repeat(it) {
                    mutableListOf.add(ActivityEntrance.CREATOR.createFromParcel(parcel))
                }
                mutableListOf
            }
        },
        parcel.readInt().let { if (it == 0) null else ActivityInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            // The banner list is read as a presence flag, then an element count, then that many
            // banners built through the parcelize creator.
            if (it != 0) {
                val mutableListOf = mutableListOf<MarketingAdsBannerModel>()
                repeat(parcel.readInt()) {
                    mutableListOf.add(parcelableCreator<MarketingAdsBannerModel>().createFromParcel(parcel))
                }
                mutableListOf
            } else {
                null
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1, then the list size, then each entrance's own data in list order.
        activityEntranceList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { activity ->
                activity.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        // activityInfo is written as 1 followed by its data, or as a single 0 when it is absent.
        activityInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Two banners, for example, are written as 1, 2 and then the data of each banner.
        bannerList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { banner ->
                banner.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<UserMineActivityModel> {
        override fun createFromParcel(parcel: Parcel): UserMineActivityModel {
            return UserMineActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<UserMineActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
