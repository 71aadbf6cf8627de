/*
 * Describes a function entry with display text, link, unread state and a slide flag, and moves it
 * through a Parcel in declaration order; the nullable Boolean and Int fields each get a presence
 * flag ahead of their value.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class FunctionEntrance(
    val count: String?,
    val icon: String?,
    val link: String?,
    val name: String?,
    val type: String?,
    val desc: String?,
    val hasUnRead: Boolean?,
    val iconSlide: Int?
) : Parcelable {

    /**
     * Only an iconSlide of exactly 1 counts as showing the slide; null, 0 or 2 all return false.
     */
    fun isShowSlide(): Boolean {
        return null != iconSlide && iconSlide == 1
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FunctionEntrance> = Creator()
    }

    class Creator : Parcelable.Creator<FunctionEntrance> {
        override fun createFromParcel(source: Parcel): FunctionEntrance = FunctionEntrance(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readInt().takeIf { v -> v != 0}?.let { source.readInt()})

        override fun newArray(size: Int): Array<FunctionEntrance?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.count)
        dest.writeString(this.icon)
        dest.writeString(this.link)
        dest.writeString(this.name)
        dest.writeString(this.type)
        dest.writeString(this.desc)
        if (this.hasUnRead == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.hasUnRead) 1 else 0)
        }

        // When iconSlide is set, this writes 1 and then the value, for example 1,1 for a slide of
        // 1, and writes a single 0 when it is null; createFromParcel reads the flag first and
        // reads the value only when the flag is non-zero.
        dest.writeInt(this.iconSlide?.let { 1 } ?: 0 )
        this.iconSlide?.let { dest.writeInt(it) }
    }
}
