/*
 * Adds a recommendation flag and spell-check data to the restaurant list bean, with hand-written
 * Parcelable support. writeToParcel and createFromParcel must agree field by field. Each nullable
 * field is preceded by an int marker, 0 for null and 1 for present, and the fields are read back
 * in the same order they were written.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import kotlinx.parcelize.parcelableCreator

data class ChSearchResultRestaurantListBean(
    val needRecommend: Boolean?,
    var spellCheckVo: SpellCheckVoBean?,
) : MiniRestaurantListBean(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (needRecommend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is written as a second int, 1 for true and 0 for false; reading treats
            // any non-zero value as true.
            dest.writeInt(if (needRecommend) 1 else 0)
        }
        if (spellCheckVo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            spellCheckVo?.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChSearchResultRestaurantListBean> {
        override fun createFromParcel(parcel: Parcel): ChSearchResultRestaurantListBean {
            return ChSearchResultRestaurantListBean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested bean's fields come right after its marker, so its creator reads
                    // from the position the marker leaves.
                    parcelableCreator<SpellCheckVoBean>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ChSearchResultRestaurantListBean?> {
            return arrayOfNulls(size)
        }
    }
}
