/*
 * Holds ten nullable string settings for one nation and makes them Parcelable so they can travel
 * in Intents or Bundles. The parcel records only position and no field names, so the order in
 * writeToParcel must match the constructor order that createFromParcel relies on.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class NationSettings(
    val digCode: String?,
    val distance: String?,
    val iosCode: String?,
    val moneyCode: String?,
    val nation: String?,
    val nationName: String?,
    val rate1: String?,
    val rate2: String?,
    val weight: String?,
    val zeroTips: String?
) : Parcelable {
    //Parcelable START
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the constructor parameters, because the reader passes ten
        // readString results in sequence. A field added or moved in only one place shifts every
        // later value into the wrong property.
        dest.writeString(this.digCode)
        dest.writeString(this.distance)
        dest.writeString(this.iosCode)
        dest.writeString(this.moneyCode)
        dest.writeString(this.nation)
        dest.writeString(this.nationName)
        dest.writeString(this.rate1)
        dest.writeString(this.rate2)
        dest.writeString(this.weight)
        dest.writeString(this.zeroTips)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NationSettings> = Creator()
    }

    class Creator : Parcelable.Creator<NationSettings> {
        override fun createFromParcel(parcel: Parcel): NationSettings = NationSettings(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<NationSettings?> = arrayOfNulls(size)
    }
    //Parcelable END
}
