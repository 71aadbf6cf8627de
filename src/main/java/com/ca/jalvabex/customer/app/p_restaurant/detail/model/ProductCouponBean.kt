/*
 * Holds one product entry tied to a coupon and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order.
 * Nullable Ints are written as a 0/1 presence flag followed by the value, strings are written
 * directly, and both GoodsDetailsBean fields go through writeParcelable. The mutable enable is set
 * by changeEnable and read as a boolean by isEnable, and isSoldOut reads soldOut the same way.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class ProductCouponBean(
        val id: String?,
        val restaurantId: String?,
        val name: String?,
        val desc: String?,
        val url: String?,
        var enable: Int?,
        var skuCount: Int?,
        val productId: String?,
        val product: GoodsDetailsBean?,
        val bottomInfo: String?,
        val targetGoodData: GoodsDetailsBean?,
        val soldOut: Int?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductCouponBean> {
        override fun createFromParcel(parcel: Parcel): ProductCouponBean {
            // Arguments are read in constructor order to match writeToParcel, so moving a field on
            // one side shifts every later field.
            return ProductCouponBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(ProductCouponBean::class.java.classLoader),
                    parcel.readString(),
                    parcel.readParcelable(ProductCouponBean::class.java.classLoader),
                    if (parcel.readInt()==0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProductCouponBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null, or any value other than 1 such as 2, counts as disabled.
     */
    fun isEnable(): Boolean {
        return enable != null && enable == 1
    }
    fun isSoldOut(): Boolean {
        return soldOut != null && soldOut ==1
    }

    /**
     * Always stores 1 or 0, so a null enable becomes non-null after this call.
     */
    fun changeEnable(enableExchange: Boolean) {
        enable = if (enableExchange) 1 else 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(restaurantId)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(url)
        // Null is written as a single 0, and any other value as 1 followed by the value, which is
        // the two-int layout that createFromParcel expects.
        if (enable==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(enable!!)
        }
        if (skuCount==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(skuCount!!)
        }
        dest.writeString(productId)
        dest.writeParcelable(product,flags)
        dest.writeString(bottomInfo)
        dest.writeParcelable(targetGoodData,flags)
        if (soldOut==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(soldOut!!)
        }

    }

}
