/*
 * Holds a search keyword with a source tag and an app link and implements Parcelable by hand:
 * writeToParcel writes the three strings in declaration order and CREATOR reads them back in that
 * order, so both must change together.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RestaurantsListKeywordBean constructor(
    val keyword: String?,
    val controlSearchSource: String? = "",
    val appLink: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RestaurantsListKeywordBean> {
        /**
         * Null strings come back as null, so the empty-string defaults apply only to direct
         * construction.
         */
        override fun createFromParcel(parcel: Parcel): RestaurantsListKeywordBean {
            return RestaurantsListKeywordBean(
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantsListKeywordBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeString(controlSearchSource)
        dest.writeString(appLink)
    }
}
