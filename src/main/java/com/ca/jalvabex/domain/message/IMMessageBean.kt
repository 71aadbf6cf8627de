/*
 * Holds one chat entry's display data and derives its business source, read state and a short time
 * label. Only the four constructor values (title, icon, contact id and tag) travel through the
 * Parcel. The mutable fields, which are set after construction, are not written.
 */
package com.ca.jalvabex.domain.message

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.im.api.model.IMBusinessType
import com.jalvabex.utils.DateUtils

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

data class IMMessageBean(
    val title: String?, val icon: String?, val contactId: String?,val tag: Long?
) : Parcelable {
    var content: String?=null
    var sessionType: SessionTypeEnum?=null
    var createdAt: Long? = null
    var readStatus: Int? = null
    var unReadCount: Int? = null

    fun isFromLocalLife():Boolean{
       // A null tag counts as 0, and the long is narrowed to Int before it is compared with the
       // business type.
       val tag =  (tag?:0L).toInt()
        return tag == IMBusinessType.LOCAL_LIFE.type
    }

    fun hasRead():Boolean{
        val readStatus = readStatus
        // Only a status of exactly 1 counts as read; null or any other value means unread.
        return readStatus == 1
    }

    /**
     * A message from today shows only its time as HH:mm, and an older one shows its date as
     * yyyy/MM/dd. With no createdAt the label is an empty string.
     */
    fun getFormatData(): String {
        createdAt?.let {
            val isSameDay = DateUtils.isSameDay(System.currentTimeMillis(), it)
            return if (isSameDay) {
                DateUtils.convertTimeStampToPattern(it.toString(), "HH:mm")
            } else {
                DateUtils.convertTimeStampToPattern(it.toString(), "yyyy/MM/dd")
            }
        }
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(contactId)
        // A 0/1 flag is written before the tag so that createFromParcel can restore null. This
        // write order must match the read order there.
        if (tag == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(tag)
        }
    }

    companion object CREATOR : Parcelable.Creator<IMMessageBean> {
        override fun createFromParcel(parcel: Parcel): IMMessageBean {
            // Reads title, icon and contact id in the order they were written, then the flag that
            // decides whether a long follows.
            return IMMessageBean(parcel.readString(),parcel.readString(),parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<IMMessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
