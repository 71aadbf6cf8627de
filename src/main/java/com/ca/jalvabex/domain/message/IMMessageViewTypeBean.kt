/*
 * Wraps items for a sectioned message list. viewType says whether an entry is a title row, a
 * local-life title row, a chat message or an expired marker. A message entry carries an
 * IMMessageBean and an unread count. The wrapper and its nested bean can be parcelled together.
 */
package com.ca.jalvabex.domain.message

import android.os.Parcel
import android.os.Parcelable

data class IMMessageViewTypeBean(
    val viewType: Int, val imMessageBean: IMMessageBean? = null, var unReadNum: Int = 0
) : Parcelable {
    /**
     * Child entries held by this item. They are not written to the Parcel, so a restored item
     * starts with an empty list.
     */
    var imList: List<IMMessageViewTypeBean> = ArrayList()

    fun isImTitle() = viewType == IM_TITLE

    fun isLocalLifeImTitle() = viewType == LOCAL_LIFE_IM_TITLE

    fun isImMessage() = viewType == IM_MESSAGE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(viewType)
        // A 0/1 flag precedes the nested bean so that a null bean round-trips. The bean writes its
        // own fields inline, between the flag and unReadNum.
        if (imMessageBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imMessageBean.writeToParcel(parcel, p1)
        }
        parcel.writeInt(unReadNum)
    }

    companion object CREATOR : Parcelable.Creator<IMMessageViewTypeBean> {
        const val IM_TITLE = 0
        const val LOCAL_LIFE_IM_TITLE = 1
        const val IM_MESSAGE = 2
        const val IM_LAST_EXPIRED_MARK = 3

        override fun createFromParcel(parcel: Parcel): IMMessageViewTypeBean {
            // Arguments are evaluated left to right, which matches the write order: viewType,
            // flag, optional bean, then unread count.
            return IMMessageViewTypeBean(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else IMMessageBean.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IMMessageViewTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
