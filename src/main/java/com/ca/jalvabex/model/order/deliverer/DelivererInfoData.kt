/*
 * Holds a deliverer's profile (name, id, avatar, rating, order count, reward, tags, metrics,
 * review text) so it can be passed through an Android Parcel. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel must read them back in exactly that order and
 * with the same prefixes. If one field is misaligned, every later field is misread. The CREATOR
 * companion field is where the Android framework finds the Creator.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class DelivererInfoData(
    val delivererName: String?,
    val delivererId: String?,
    val delivererAvatar: String?,
    val favorableRate: Int?,
    val totalOrderCount: Int?,
    val rewardInfo: DelivererRewardInfo?,
    val delivererTags: List<String>?,
    val moneyCode: String?,
    val metricsList: List<DelivererInfoMetricsData>?,
    val reviewPageMetricText: String?
) : Parcelable {

    /**
     * Returns 0 because the object contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 flag telling whether the value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(delivererName)
        parcel.writeString(delivererId)
        parcel.writeString(delivererAvatar)
        if (favorableRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favorableRate)
        }
        if (totalOrderCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalOrderCount)
        }
        if (rewardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reward is written inline with no class marker, so the reader must call
            // DelivererRewardInfo.CREATOR directly after seeing flag 1.
            rewardInfo.writeToParcel(parcel, flags)
        }
        // No flag is needed here because writeStringList encodes null as a length of -1, which
        // createStringArrayList turns back into null.
        parcel.writeStringList(delivererTags)
        parcel.writeString(moneyCode)
        if (metricsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the item count before the items. For example, two metrics write 1, 2 and then
            // two name/value pairs. An empty list writes 1, 0 and reads back as an empty list, not
            // null.
            parcel.writeInt(metricsList.count())
            for (item in metricsList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(reviewPageMetricText)
    }

    class Creator : Parcelable.Creator<DelivererInfoData> {
        override fun createFromParcel(parcel: Parcel): DelivererInfoData {
            // The arguments are read in constructor order, which matches the write order. takeIf
            // turns a 0 flag into null, so ?.let skips reading a value that was never written.
            return DelivererInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { DelivererRewardInfo.CREATOR.createFromParcel(parcel) },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The size follows the presence flag and is also used as the list's initial
                    // capacity.
                    val size = parcel.readInt()
                    ArrayList<DelivererInfoMetricsData>(size).apply {
                        repeat(size) {
                            add(DelivererInfoMetricsData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DelivererInfoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DelivererInfoData> = Creator()
    }
}
