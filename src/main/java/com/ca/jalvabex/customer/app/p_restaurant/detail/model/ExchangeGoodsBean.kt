/*
 * Pairs a coupon id with the goods it can be exchanged for and moves both through a Parcel. The
 * coupon id goes first as a string, then a presence int, a size and each GoodsDetailsBean through
 * writeParcelable. createFromParcel reads the values back in that order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class ExchangeGoodsBean(
    val couponId:String?,
    val productList: List<GoodsDetailsBean>?
):Parcelable{
    companion object CREATOR: Parcelable.Creator<ExchangeGoodsBean> {
        override fun createFromParcel(parcel: Parcel): ExchangeGoodsBean {
            val couponId=parcel.readString()
            // A two-item list is stored as 1, 2, then both parcelables; a null list is stored as a
            // single 0.
            val list=if(parcel.readInt()==0) null else ArrayList<GoodsDetailsBean>().apply {
                repeat(parcel.readInt()){
                    this += parcel.readParcelable<GoodsDetailsBean>(ExchangeGoodsBean::class.java.classLoader) as GoodsDetailsBean
                }
            }
            return ExchangeGoodsBean(couponId,list)
        }

        override fun newArray(size: Int): Array<ExchangeGoodsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString takes null, and readString gives null back.
        dest.writeString(couponId)
        if(productList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(productList.size)
            productList.forEach {
                dest.writeParcelable(it,flags)
            }
        }
    }
}
