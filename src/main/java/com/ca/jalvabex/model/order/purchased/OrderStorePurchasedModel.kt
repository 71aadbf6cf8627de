/*
 * Carries one page of purchased-store results across Android Parcels: a hasNext flag, a nullable
 * list of nullable OrderStorePurchasedBean entries and a session id. writeToParcel and
 * Creator.createFromParcel mirror each other field by field. Each nullable value is preceded by an
 * int marker, 0 for null and 1 for present. The reader consumes exactly the same sequence of ints.
 * CREATOR is the static field that the Parcelable convention requires for rebuilding instances.
 */
package com.ca.jalvabex.model.order.purchased

import android.os.Parcel
import android.os.Parcelable

data class OrderStorePurchasedModel(val hasNext :Boolean?,
                                     val restaurantList :MutableList<OrderStorePurchasedBean?>?,
                                     val sessionId :String?):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null hasNext takes two ints, the marker and then 1 or 0 for the value, while null
        // writes only a single 0.
        if (hasNext==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (hasNext) 1 else 0)
        }
        if (restaurantList==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; for example,
            // [bean, null] writes 1, 2, 1, the bean's fields, then 0.
            dest.writeInt(restaurantList.size)
            for (bean in restaurantList){
                if (bean==null){
                    dest.writeInt(0)
                }else{
                    dest.writeInt(1)
                    // The bean writes itself inline, so the reader depends on
                    // OrderStorePurchasedBean.CREATOR consuming exactly the fields written here.
                    bean.writeToParcel(dest,flags)
                }
            }
        }
        dest.writeString(sessionId)
    }

    class Creator: Parcelable.Creator<OrderStorePurchasedModel> {
        override fun createFromParcel(parcel: Parcel): OrderStorePurchasedModel {
            // Constructor arguments are evaluated in order, matching the write order, and the
            // second int for hasNext is read only when its marker is nonzero.
            val model=OrderStorePurchasedModel(
                    if (parcel.readInt() == 0)null else parcel.readInt()!=0,
                    if (parcel.readInt()==0){
                        null
                    }else{
                        var number=parcel.readInt()
                        var list= mutableListOf<OrderStorePurchasedBean?>()
                        for (index in 0 until number){
                            val isNull=parcel.readInt()==0
                            val orderBean=if (isNull) null else OrderStorePurchasedBean.CREATOR.createFromParcel(parcel)
                            list.add(orderBean)
                        }
                        list
                    },
                    parcel.readString()
            )
            return model
        }

        override fun newArray(size: Int): Array<OrderStorePurchasedModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStorePurchasedModel> = Creator()
    }
}
