/*
 * Holds an alert text, optional nested hurry-up details, a session id and a private send flag, and
 * moves them through an Android Parcel. Each nullable value that a Parcel cannot mark as null by
 * itself is preceded by a 0/1 presence int. createFromParcel then reads the same sequence back in
 * write order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class UrgeOrderBeanResultBean(
        val alert: String? = null,
        val hurryUpInfo: UrgeOrderHurryUpInfo? = null,
        val sessionId: String? = null,
        private val isSend: Int? = null

):Parcelable{

    /**
     * True only when isSend is exactly 1, while null, 0 or any other number such as 2 gives false.
     */
    val hasSendUrgeOrderMessage: Boolean
    get(){
        return isSend != null && isSend == 1
    }
    companion object CREATOR : Parcelable.Creator<UrgeOrderBeanResultBean> {
        override fun createFromParcel(parcel: Parcel): UrgeOrderBeanResultBean {
            return UrgeOrderBeanResultBean(
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0){
                            null
                        }else{
                            // The nested object's fields follow the flag directly with no further
                            // header, so this read has to match
                            // UrgeOrderHurryUpInfo.writeToParcel.
                            UrgeOrderHurryUpInfo.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0){
                            null
                        }else{
                            parcel.readInt()
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<UrgeOrderBeanResultBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alert)
        hurryUpInfo.let {
            if(it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                it.writeToParcel(dest,flags)

            }
        }
        dest.writeString(sessionId)
        // writeInt has no null form, so the flag keeps a null isSend distinct from a real 0.
        isSend.let {
            if(it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }
}
