/*
 * Parcelable pair of a nullable advertisement id and an entrance source. writeToParcel writes
 * advertisementId and then entranceSource, and createFromParcel reads them in the same order.
 * Reordering only one side would swap the two fields after unparceling.
 */
package ca.jalvabex.android.im.business.model

import android.os.Parcel
import android.os.Parcelable

data class ReportAdCallPhoneValueModel(
    val advertisementId: String?,
    val entranceSource: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(advertisementId)
            writeString(entranceSource)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportAdCallPhoneValueModel> {
        override fun createFromParcel(parcel: Parcel): ReportAdCallPhoneValueModel {
            return ReportAdCallPhoneValueModel(
                advertisementId = parcel.readString(),
                entranceSource = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ReportAdCallPhoneValueModel?> {
            return arrayOfNulls(size)
        }
    }
}
