/*
 * Carries the optional texts, link, language and channel of an authorize-style popup across a
 * Parcel as seven nullable strings.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

data class ActivityPopupAuthorizeData(
    val title: String? = null,
    val content: String? = null,
    val linkTo: String? = null,
    val buttonText: String? = null,
    val buttonRejectText: String? = null,
    val lang: String? = null,
    val channel: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it again, so a field left null stays null
     * after a round trip. The write order here is the only contract with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(linkTo)
        dest.writeString(buttonText)
        dest.writeString(buttonRejectText)
        dest.writeString(lang)
        dest.writeString(channel)
    }

    companion object CREATOR : Parcelable.Creator<ActivityPopupAuthorizeData> {
        override fun createFromParcel(parcel: Parcel): ActivityPopupAuthorizeData {
            // Arguments are positional and read in the same sequence writeToParcel wrote them.
            // Swapping two writes would silently swap two fields, such as title and content,
            // rather than fail.
            return ActivityPopupAuthorizeData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivityPopupAuthorizeData?> {
            return arrayOfNulls(size)
        }
    }
}
