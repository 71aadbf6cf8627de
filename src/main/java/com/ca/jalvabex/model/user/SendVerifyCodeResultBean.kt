/*
 * Parcelable data class that holds a nullable sendKind, a nullable string list allKind and an
 * optional Long countDown, parceled by hand in a fixed order.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class SendVerifyCodeResultBean (
    val sendKind:String?,
    val allKind:ArrayList<String>?,
    val countDown:Long?
):Parcelable{
    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sendKind)
        // writeStringList handles a null list, and createStringArrayList on the read side gives
        // null back for it.
        dest.writeStringList(allKind)
        // A Long cannot be written as null, so a 0/1 flag comes first; for example, countDown 60
        // writes 1 and then 60.
        if(countDown==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(countDown)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SendVerifyCodeResultBean> {
            override fun createFromParcel(parcel: Parcel): SendVerifyCodeResultBean {
                // Named arguments still evaluate in source order, which matches the write order.
                return SendVerifyCodeResultBean(
                    sendKind = parcel.readString(),
                    allKind = parcel.createStringArrayList(),
                    countDown = if(parcel.readInt()==0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<SendVerifyCodeResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
