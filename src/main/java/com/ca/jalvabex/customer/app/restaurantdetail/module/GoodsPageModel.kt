package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable

data class GoodsPageModel(
        val model:Int = 0,
        val shippingType: Int = 1,
        val goodsPhoto: String? = null,
        val rTraceId: String? = null,
        val gTraceId: String? = null,
        val goodsId: String,
        val restaurantId: String,
        val cartId: String? = null,
        val restaurantSn: String? = null,//餐厅sn
        val itemId: String? = null,
        val goodsIdentity: String? = null,
        val restaurantTags: ArrayList<Int>? = null, //餐厅标签（可能会存在为空）
        val couldSubmitOrder: Boolean? = true,//该商品是否可下单，该参数配合disableOrderPromptText使用，详见两个参数注释
        val disableOrderPromptText: String? = null//如couldSubmitOrder参数为false，该字段为不可下单的提示语
        ) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order; adding, removing or reordering a field means changing both sides together, or every
     * later read picks up the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(model)
        parcel.writeInt(shippingType)
        parcel.writeString(goodsPhoto)
        parcel.writeString(rTraceId)
        parcel.writeString(gTraceId)
        parcel.writeString(goodsId)
        parcel.writeString(restaurantId)
        parcel.writeString(cartId)
        parcel.writeString(restaurantSn)
        parcel.writeString(itemId)
        parcel.writeString(goodsIdentity)
        // Nullable list layout: a 0 flag alone means null; a 1 flag is followed by the size and
        // then each element. For example, [3, 7] is written as 1, 2, 3, 7, and an empty list as 1,
        // 0.
        if (restaurantTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = restaurantTags.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                parcel.writeInt(restaurantTags[i])
            }
        }
        // Nullable Boolean takes two ints: a presence flag, then 1 or 0 for the value. null is
        // written as 0; false is written as 1, 0.
        if (couldSubmitOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (couldSubmitOrder) 1 else 0)
        }
        parcel.writeString(disableOrderPromptText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoodsPageModel> = object : Parcelable.Creator<GoodsPageModel> {
            override fun createFromParcel(parcel: Parcel): GoodsPageModel {
                val model = parcel.readInt()
                val shippingType = parcel.readInt()
                val goodsPhoto = parcel.readString()
                val rTraceId = parcel.readString()
                val gTraceId = parcel.readString()
                // goodsId and restaurantId are non-null constructor parameters, so a null read
                // here throws instead of building the object.
                val goodsId = parcel.readString()!!
                val restaurantId = parcel.readString()!!
                val cartId = parcel.readString()
                val restaurantSn = parcel.readString()
                val itemId = parcel.readString()
                val goodsIdentity = parcel.readString()
                var tempInt = parcel.readInt()
                val restaurantTags : ArrayList<Int>?
                if (tempInt == 0){
                    restaurantTags = null
                }else{
                    restaurantTags = arrayListOf()
                    tempInt = parcel.readInt()
                    for (i in 0 until tempInt){
                        restaurantTags.add(parcel.readInt())
                    }
                }
                tempInt = parcel.readInt()
                // The second int is read only when the presence flag is non-zero, which mirrors
                // how the flag is written.
                val couldSubmitOrder : Boolean? = when {
                    tempInt == 0 -> null
                    parcel.readInt() != 0 -> true
                    else -> false
                }
                val disableOrderPromptText = parcel.readString()
                return GoodsPageModel(model,shippingType, goodsPhoto, rTraceId, gTraceId, goodsId, restaurantId, cartId, restaurantSn, itemId, goodsIdentity,restaurantTags,
                        couldSubmitOrder, disableOrderPromptText)
            }

            // Slots start as null; the platform fills them while unparcelling arrays.
            override fun newArray(size: Int): Array<GoodsPageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
