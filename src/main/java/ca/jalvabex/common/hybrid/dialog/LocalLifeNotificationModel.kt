/*
 * Carries the dialog texts and the reportType used for reports into the fragment arguments as a
 * Parcelable. Only label and reportType are written, in the same order createFromParcel reads
 * them. content and topRight are left out, so an instance rebuilt from a parcel has both set to
 * null.
 */
package ca.jalvabex.common.hybrid.dialog

import android.os.Parcel
import android.os.Parcelable

class LocalLifeNotificationModel(val label: String?, val reportType: String?) : Parcelable {
    var content: String? = null
    var topRight: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(reportType)
    }

    class Creator : Parcelable.Creator<LocalLifeNotificationModel> {
        override fun createFromParcel(parcel: Parcel): LocalLifeNotificationModel {
            val label = parcel.readString()
            val reportType = parcel.readString()
            return LocalLifeNotificationModel(label, reportType)
        }

        override fun newArray(size: Int): Array<LocalLifeNotificationModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalLifeNotificationModel> = Creator()
    }
}
