/*
 * Wraps a nullable list of nullable ProductCouponBean entries for parceling. The list is written
 * as a presence flag and then its size. Each element follows as a 0/1 flag and then the bean's own
 * fields, written by its writeToParcel. createFromParcel reads back the same sequence.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券对应的product列表模型类
 */
data class ProductCouponModel(
        val list: List<ProductCouponBean?>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductCouponModel> {
        override fun createFromParcel(parcel: Parcel): ProductCouponModel {
            return ProductCouponModel(
                    if (parcel.readInt()==0) null else (1..parcel.readInt()).map {
                        if (parcel.readInt()==0)null else ProductCouponBean.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<ProductCouponModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (list==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                if (it==null){
                    dest.writeInt(0)
                }else {
                    dest.writeInt(1)
                     it.writeToParcel(dest, flags)
                }
            }
        }
    }

}
