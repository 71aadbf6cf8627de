/*
 * Describes one notification's settings and serialises them into a Parcel: two optional interval
 * values, a path, a user name and optional pop-up content. The title, content, des, link and
 * iconTag accessors read through popInfo and yield null when it is absent. writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class NotificationSetting(
        val homePageIntervalTime: Int?,
        val bizIntervalTime: Int?,
        val path: String?,
        val userName: String?,
        val popInfo: NotificationBarInfo?
) : Parcelable {

    /**
     * needShow is declared outside the constructor. It is therefore not written to the parcel,
     * plays no part in equals, hashCode or copy, and is null on every unparcelled instance.
     */
    var needShow: Boolean? = null

    fun title(): String? = popInfo?.title

    fun content(): String? = popInfo?.content

    fun des(): List<String>? = popInfo?.des

    fun link(): String? = popInfo?.link

    fun iconTag(): String? = popInfo?.iconTag

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int gets a flag and then its value, while the two strings go through
     * writeString directly, which records null on its own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (homePageIntervalTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homePageIntervalTime)
        }
        if (bizIntervalTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bizIntervalTime)
        }
        dest.writeString(path)
        dest.writeString(userName)
        if (popInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            popInfo.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<NotificationSetting> {
        override fun createFromParcel(parcel: Parcel): NotificationSetting {
            // Nullable values are preceded by a presence flag (0 = null)
            return NotificationSetting(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else NotificationBarInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSetting> = Creator()
    }
}
