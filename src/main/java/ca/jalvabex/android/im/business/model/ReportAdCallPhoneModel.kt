/*
 * Carries a nullable behavior type and a string-to-string map across Android Parcels.
 * writeToParcel writes the type, then the entry count, then each key followed by its value.
 * CREATOR reads them back in exactly that order, so changing either side alone would misalign
 * every later read.
 */
package ca.jalvabex.android.im.business.model

import android.os.Parcel
import android.os.Parcelable

data class ReportAdCallPhoneModel(
    val behaviorType: String?,
    val behaviorValueMap: Map<String, String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(behaviorType)
            // The count tells createFromParcel how many pairs to read; for example, a two-entry
            // map writes 2 and then four strings.
            writeInt(behaviorValueMap.size)
            behaviorValueMap.forEach { (k, v) ->
                writeString(k)
                writeString(v)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportAdCallPhoneModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReportAdCallPhoneModel {
            val behaviorType: String? = parcel.readString()
            val size: Int = parcel.readInt()
            // The map is sized to the count, and LinkedHashMap keeps the entries in the order they
            // were written.
            val behaviorValueMap: MutableMap<String?, String?> = LinkedHashMap(size)
            for (i in 0 until size) {
                behaviorValueMap.put(parcel.readString(), parcel.readString())
            }
            return ReportAdCallPhoneModel(behaviorType, behaviorValueMap as Map<String, String>)
        }

        override fun newArray(size: Int): Array<ReportAdCallPhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
