/*
 * Holds one goods line of a pre-order and copies it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must touch the fields in the same order, because a Parcel has no field
 * names. Strings go in directly. Each nullable number, boolean and the nested points model gets a
 * 0/1 presence flag first.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.order.model.GoodsStandingType

data class PreOrderGoodsItemEntity(
    val id: String?,  // 商品id
    val name: String?,    // 商品名称
    val price: String?, // 商品价格
    val image_url: String?, // 商品图
    val attrs_message: String?,  // 商品属性
    val is_gift: Boolean?,    // 是否赠送商品
    val amount: Int?, // 商品数量
    val is_appoint: Int?, // 是否需要预定
    val cart_item_id: String?,
    val appLink: String?,
    val icon: String?,// 商品logo 标识
    val final_price: String?,
    val can_edit: Int?,
    val goods_type: Int?,
    val dash_price:String?,
//赠品兑换需要积分的参数
    val goodsIntegral:PreOrderGoodsIntegralModel?
) : Parcelable {
  /**
   * True only when goods_type is non-null and equals the type of GoodsStandingType.VIP; a null
   * type counts as not VIP.
   */
  fun isVip():Boolean{
    return goods_type != null && goods_type == GoodsStandingType.VIP.type
  }
 /**
  * True only for exactly 1, so 0, null or any other number such as 2 all give false.
  */
 val isAppointGoods
  get() = is_appoint != null && is_appoint == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(image_url)
        parcel.writeString(attrs_message)
        // A presence flag goes before the value, so null and false stay distinct: null writes just
        // 0, and a value writes 1 and then the value.
        if (is_gift==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The boolean is stored as an int, so true writes 1, 1 and false writes 1, 0.
            parcel.writeInt(if (is_gift)1 else 0)
        }
        if (amount==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, amount 3 writes 1 then 3; the reader sees the flag 1 and takes 3 as the
            // amount.
            parcel.writeInt(amount)
        }
        if (is_appoint==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_appoint)
        }
        parcel.writeString(cart_item_id)
        parcel.writeString(appLink)
        parcel.writeString(icon)
        parcel.writeString(final_price)
        if (can_edit==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(can_edit)
        }

        if (goods_type==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(goods_type)
        }

        parcel.writeString(dash_price)

        // The nested model writes its own fields right after the flag, so its reader must run at
        // this same point in the stream.
        if (goodsIntegral==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            goodsIntegral.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderGoodsItemEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderGoodsItemEntity {
            // Kotlin evaluates arguments left to right, so each flag read is followed at once by
            // its value read. Reordering constructor parameters or writes would shift every later
            // read.
            return PreOrderGoodsItemEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString(),
                if (parcel.readInt()==0) null else  PreOrderGoodsIntegralModel.CREATOR.createFromParcel(parcel))
        }

        /**
         * Array slots start as null and are filled by the Parcel framework.
         */
        override fun newArray(size: Int): Array<PreOrderGoodsItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
