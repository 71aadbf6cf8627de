/*
 * Holds a dine-in search result (an optional spell-check bean, a recommend flag and a list of shop
 * entries) and copies it into and out of an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel are a matched pair. Values are read back in exactly the order they were
 * written, and each shop entry is handed to DineInStoreProductData's own pair.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import kotlinx.parcelize.parcelableCreator

data class DineInSearchResultData(
    var spellCheckVo: SpellCheckVoBean? = null,
    val needRecommend: Boolean? = true,
    val groupShopItems: List<DineInStoreProductData?>?
) : DineInBaseData(), Parcelable {

    // Every nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (spellCheckVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because spellCheckVo is a var, so the null check above does not
            // smart-cast it.
            spellCheckVo!!.writeToParcel(parcel, flags)
        }
        if (needRecommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1, 1; false writes 1, 0; null writes only 0.
            parcel.writeInt(if (needRecommend) 1 else 0)
        }
        if (groupShopItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items, and each item gets its own flag because the list may
            // hold nulls.
            parcel.writeInt(groupShopItems.size)
            for (item in groupShopItems) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DineInSearchResultData> {
        override fun createFromParcel(parcel: Parcel): DineInSearchResultData {
            return with(parcel) {
                DineInSearchResultData(
                    if (readInt() == 0) null else parcelableCreator<SpellCheckVoBean>().createFromParcel(this),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() != 0) {
                        // MutableList reads the size once, then the lambda reads one flag and, if
                        // present, one entry for each index.
                        MutableList(readInt()) {
                            if (readInt() == 0) null else DineInStoreProductData.CREATOR.createFromParcel(this)
                        }
                    } else {
                        null
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<DineInSearchResultData?> {
            return arrayOfNulls(size)
        }
    }


}
