/*
 * Parcels a page of recommended supermarket home goods: a session id, a nullable has-next flag, a
 * sort string and a nullable goods list. Creator reads the values in the order writeToParcel
 * writes them, so both must change together.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * 超市首页-推荐商品
 */

data class MarketRestHomeGoodsBean(val sessionId:String?,val hasNext:Boolean?,val sorts:String?,
            val list:List<GoodsDetailsBean>?):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sessionId)
        // A nullable Boolean takes two ints, a presence flag and then 0 or 1, which the reader
        // decodes as null, false or true.
        if (hasNext == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasNext) 1 else 0)
        }
        writeString(sorts)
        if (list==null) {
            writeInt(0)
        } else {
            writeInt(1)
            list.let {
                writeInt(it.size)
                // Goods are written with writeParcelable, which records each item's class so
                // readParcelable can rebuild it with this class's loader.
                it.forEach {
                    writeParcelable(it,flags)
                }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MarketRestHomeGoodsBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MarketRestHomeGoodsBean = parcel.run {
            MarketRestHomeGoodsBean(readString(),if (readInt() == 0) null else readInt() != 0,readString(),
                    if (readInt() == 0) null else List(readInt()) {
                        readParcelable<GoodsDetailsBean>(MarketRestHomeGoodsBean::class.java.classLoader)
                    } as List<GoodsDetailsBean>)
        }

        override fun newArray(size: Int): Array<MarketRestHomeGoodsBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketRestHomeGoodsBean> = Creator()
    }
}
