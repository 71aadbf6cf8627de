/*
 * Wraps an optional list of banner models and parcels it by hand. writeToParcel writes a presence
 * flag, then the count and each item, and CREATOR reads that same sequence back, so the two must
 * change together. equals compares the lists item by item, and id joins each item's plan fields
 * into one key.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel

data class MarketingAdsBannerDataModel(
    val adwareBannerList: List<MarketingAdsBannerModel>?

): Parcelable {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is MarketingAdsBannerDataModel) return false

        val otherList = other.adwareBannerList
        val currentList = this.adwareBannerList

        // Two null lists count as equal, but a null list and a non-null list do not.
        if(otherList == null && currentList == null) return true
        if(otherList == null || currentList == null) return false
        if(otherList.size != currentList.size) return false

        return otherList.zip(currentList).all { (l, r) ->
            l == r
        }
    }

    override fun hashCode(): Int {
        // Returns the same value for every instance, so any two equal objects hash alike.
        return javaClass.hashCode()
    }

    val id : String get() {
        // Concatenates popularizePlanId then popularizePlanType for each item with no separator;
        // items (12,A) and (3,B) give "12A3B". A null list gives "banner", and an empty list gives
        // an empty string.
        return adwareBannerList?.joinToString(separator = ""){ model->
            "${model.popularizePlanId}${model.popularizePlanType}"
        } ?: "banner"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = adwareBannerList
        if(list == null){
            // A 0 marks a null list and nothing else is written; a 1 is followed by the size and
            // then the items.
            dest.writeInt(0)
            return
        } else{
            dest.writeInt(1)
        }

        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketingAdsBannerDataModel> {
        override fun createFromParcel(parcel: Parcel): MarketingAdsBannerDataModel {

            val list = if(parcel.readInt() == 0){
                null
            }
            else{
                val size = parcel.readInt()
                val items = ArrayList<MarketingAdsBannerModel>(size)
                for(i in 0 until size){
                    // Each item is read with the parcelize creator, one per count written above.
                    val model = parcelableCreator<MarketingAdsBannerModel>().createFromParcel(parcel)
                    items.add(model)
                }

                items
            }


            return MarketingAdsBannerDataModel(
                list
            )
        }

        override fun newArray(size: Int): Array<MarketingAdsBannerDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
