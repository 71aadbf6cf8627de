/*
 * Models one page of a favourites list: a has-more flag, a session id and a list of nullable
 * blocks, written to a Parcel by hand. The list is written as a presence marker, then its size,
 * then for each element a 0/1 marker followed by that element's own fields. createFromParcel reads
 * these values back in exactly that order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

data class MiniRestaurantFavouriteListBean(
    val hasNext: Boolean?,
    val sessionId: String?,
    val blocks: List<MiniRestaurantFavouriteListItemBean?>?
) : Parcelable {

    /**
     * Holds derived UI rows. writeToParcel never writes this field, so an instance rebuilt from a
     * Parcel has it null.
     */
    var uiList: List<MiniRestaurantFavouriteUIModuleBean>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasNext) 1 else 0)
        }
        dest.writeString(sessionId)
        if (blocks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many times to loop; for
            // example, [a, null] writes 1, 2, 1, a's fields, then 0.
            dest.writeInt(blocks.size)
            for (item in blocks) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MiniRestaurantFavouriteListBean> {
        override fun createFromParcel(parcel: Parcel): MiniRestaurantFavouriteListBean {
            return MiniRestaurantFavouriteListBean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    val blocks = ArrayList<MiniRestaurantFavouriteListItemBean?>(count)
                    for (index in 0 until count) {
                        // A 0 marker yields a null slot, which keeps list positions unchanged
                        // after the round trip.
                        val block = if (parcel.readInt() == 0) {
                            null
                        } else {
                            MiniRestaurantFavouriteListItemBean.CREATOR.createFromParcel(parcel)
                        }
                        blocks.add(block)
                    }
                    blocks
                }
            )
        }

        override fun newArray(size: Int): Array<MiniRestaurantFavouriteListBean?> {
            return arrayOfNulls(size)
        }
    }
}
