/*
 * Holds a name/value metric pair that is parcelled as two nullable strings. DelivererInfoData
 * writes these items inline after a count.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class DelivererInfoMetricsData(
    val metricName: String?,
    val metricValue: String?
) : Parcelable {

    /**
     * The name is written before the value, and createFromParcel reads them in that same order.
     * writeString records null itself, so no flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metricName)
        parcel.writeString(metricValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DelivererInfoMetricsData> {
        override fun createFromParcel(parcel: Parcel): DelivererInfoMetricsData {
            return DelivererInfoMetricsData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DelivererInfoMetricsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DelivererInfoMetricsData> = Creator()
    }
}
