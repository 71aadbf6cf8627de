/*
 * Bundles a tip prompt's title, tip options, custom-tip entry and currency so they can pass
 * through a Parcel. writeToParcel puts a 0/1 flag before each nullable nested object and hands its
 * body to that object's own writeToParcel. createFromParcel reads the same flags and calls each
 * type's CREATOR in the same order. Each nested type must read back exactly what it wrote, or
 * every later field is read from the wrong position.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderTipBeforeEntity(
    val title: OrderTipTitleEntity?,
    val tipsList: MutableList<TipItemEntity>?,
    val custom: CustomTipEntity?,
    val currency: String?
):Parcelable{

    class Creator : Parcelable.Creator<OrderTipBeforeEntity> {

        override fun createFromParcel(parcel: Parcel) =
            OrderTipBeforeEntity(parcel.readInt().let {
                // 0 marks a null title; otherwise the title's own creator reads its data from the
                // current position.
                if(it == 0) null
                else OrderTipTitleEntity.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().let {
                if(it == 0) null
                else {
                    // 元素逐个写入，没有单独的非空标记
                    val size = parcel.readInt()
                    // size sets how many items follow. For example, the written sequence 1, 2,
                    // item, item rebuilds a two-item list.
                    val list = ArrayList<TipItemEntity>(size)
                    repeat(size) {
                        list.add(TipItemEntity.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            },
                parcel.readInt().let {
                    if(it == 0) null
                    else CustomTipEntity.CREATOR.createFromParcel(parcel)
                }, parcel.readString())

        override fun newArray(size: Int): Array<OrderTipBeforeEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<OrderTipBeforeEntity> = Creator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.run {
            title.let {
                if(it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(dest,flags)
                }
            }
            tipsList.let {
                if(it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {item ->
                        item.writeToParcel(dest, flags)
                    }
                }
            }
            custom.let {
                if(it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            // Currency goes last with no flag, since writeString stores a null string by itself.
            writeString(currency)
        }

    }
}
