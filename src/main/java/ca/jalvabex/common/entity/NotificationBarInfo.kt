/*
 * Describes one notification bar entry (title, content, a string list, an icon tag and a link) and
 * parcels it across component boundaries. The list sits between the string fields in the same
 * position on both sides.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class NotificationBarInfo(
    val title: String?,//标题显示内容
    val content: String?,//文案显示内容
    val des: List<String>?,
    val iconTag: String?,//图标
    val link: String?//跳转链接
) : Parcelable {
    //Parcelable START
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.content)
        // A null des is written as a null marker, and createStringArrayList returns null for it,
        // so null survives the round trip.
        dest.writeStringList(this.des)
        dest.writeString(this.iconTag)
        dest.writeString(this.link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationBarInfo> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationBarInfo> {
        override fun createFromParcel(parcel: Parcel): NotificationBarInfo = NotificationBarInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<NotificationBarInfo?> = arrayOfNulls(size)
    }
    //Parcelable END
}
