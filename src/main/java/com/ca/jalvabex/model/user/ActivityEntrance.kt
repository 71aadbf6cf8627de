/*
 * Describes an activity entry point with text, link, tracking and icon fields, parcelled field by
 * field in declaration order so that createFromParcel and writeToParcel stay in step.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class ActivityEntrance(
    val desc: String?,
    val link: String?,
    val needLogin: Boolean?,
    val tag: String?,
    val title: String?,
    val track: String?,
    val type: String?,
    val icon: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityEntrance> = Creator()
    }

    class Creator : Parcelable.Creator<ActivityEntrance> {
        /**
         * needLogin takes a presence int, then 1 or 0, so true is written as 1,1, false as 1,0 and
         * null as a lone 0; icon is non-null in the type, so its read is asserted with !!.
         */
        override fun createFromParcel(source: Parcel): ActivityEntrance = ActivityEntrance(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!)

        override fun newArray(size: Int): Array<ActivityEntrance?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.desc)
        dest.writeString(this.link)
        if (this.needLogin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.needLogin) 1 else 0)
        }
        dest.writeString(this.tag)
        dest.writeString(this.title)
        dest.writeString(this.track)
        dest.writeString(this.type)
        dest.writeString(this.icon)
    }
}
