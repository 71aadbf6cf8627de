/*
 * Parcels an optional list of coupon items and an optional header image resource id. Each nullable
 * value is preceded by an int flag, 0 for null and 1 for present, which the creator reads back in
 * the same order.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

data class ActivityPopupCouponsV2Data(
    val items: List<ActivityPopupCouponsV2Item>?,
    var normalHeaderImagerRes: Int? = null
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the flag 0, while an empty list writes 1 followed by a size of
        // 0. The two cases therefore stay distinct after reading.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the items so the reader knows how many item records to
            // consume. For example, two coupons are written as 1, 2, item, item.
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // This flag follows right after the list data. The reader can only reach it after
        // consuming exactly the number of item records announced.
        if (normalHeaderImagerRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(normalHeaderImagerRes!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActivityPopupCouponsV2Data> {
        override fun createFromParcel(parcel: Parcel): ActivityPopupCouponsV2Data {
            val items: List<ActivityPopupCouponsV2Item>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val length = parcel.readInt()
                items = mutableListOf()
                // Each item reads its own fields from the shared parcel position. The item's write
                // and read must consume the same data, or every later value shifts.
                for (i in 0 until length) {
                    items.add(ActivityPopupCouponsV2Item.CREATOR.createFromParcel(parcel))
                }
            }

            // The int read here is the presence flag; the resource id itself is read only when the
            // flag is not 0.
            val normalHeaderImage = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            return ActivityPopupCouponsV2Data(items, normalHeaderImage)
        }

        override fun newArray(size: Int): Array<ActivityPopupCouponsV2Data?> {
            return arrayOfNulls(size)
        }
    }
}
