/*
 * Pairs two optional PreOrderEmailBindInfo values, email then name, and sends them through a
 * Parcel. Each value is preceded by an int presence flag, so a null costs one int and the reader
 * knows whether to call the nested CREATOR.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderSellTicketEmailBindEntity(
        val email: PreOrderEmailBindInfo?,
        val name: PreOrderEmailBindInfo?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PreOrderSellTicketEmailBindEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderSellTicketEmailBindEntity {
            // Each flag is read just before its own object, because the nested object's fields
            // follow its flag directly in the stream.
            return PreOrderSellTicketEmailBindEntity(
                    if(parcel.readInt() == 0){null}else{PreOrderEmailBindInfo.CREATOR.createFromParcel(parcel)},
                    if(parcel.readInt() == 0){null}else{PreOrderEmailBindInfo.CREATOR.createFromParcel(parcel)})
        }

        override fun newArray(size: Int): Array<PreOrderSellTicketEmailBindEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(null == email){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The nested object writes its fields into the same Parcel, right after the 1 flag
            // that the reader checks.
            email.writeToParcel(dest,flags)
        }

        if(null == name){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            name.writeToParcel(dest,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
