/*
 * A parcelable toast holding optional text and an optional integer code. isRequestMiniShop is true
 * only when msgCode equals REQUEST_MINI_SHOP's code of 10001.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.model

import android.os.Parcel
import android.os.Parcelable

data class ToastMsgBean(var msg: String? = null, var msgCode: Int? = null) : Parcelable {
    fun isRequestMiniShop(): Boolean {
        return msgCode != null && msgCode == SuccessSubCodeType.REQUEST_MINI_SHOP.type
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msg)
        // A leading flag marks whether the code is present. A null code writes only 0, while a
        // code of 10001 writes 1 and then 10001.
        if(msgCode == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(msgCode!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ToastMsgBean> {
        override fun createFromParcel(source: Parcel): ToastMsgBean {
            return ToastMsgBean(source)
        }

        override fun newArray(size: Int): Array<ToastMsgBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * The flag is read first, and the code is read only when the flag is nonzero, mirroring
     * writeToParcel.
     */
    private constructor(source: Parcel):this(
            source.readString(),
            if(source.readInt() == 0) null else source.readInt()
    )
}
