/*
 * Carries a receipt's title and price strings, plus several optional collections of goods,
 * contents, price lines, discounts and settlement entries, so the receipt can travel in an Android
 * Parcel. writeToParcel writes the three strings first. Each later field is then written as a
 * presence flag: 0 for null, or 1 followed by the data. Lists add their size after the flag, and
 * each element writes itself with its own writeToParcel. CREATOR.createFromParcel reads the same
 * sequence back, handing each element to that element type's CREATOR. The two methods share no
 * state but must stay in lockstep, since a Parcel carries no field names.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailReceiptInfoModel(
  val title: String?,
  val totalPrice: String?,
  val discountsPrice: String?,
  val goods: List<OrderDetailGoodsItemModel>?,
  val contents: List<OrderDetailProductModel>?,
  val goodTotalPriceInfos: List<OrderDetailNormalChargeModel>?,
  val goodsDiscounts: OrderDetailGoodsDiscountModel?,// 商品优惠
  val discounts: List<OrderDetailDiscountChargeModel>?,// 订单优惠
  val settlementInfo: List<OrderDetailSettlementInfoModel>?
) : Parcelable {

  /**
   * Field order here is the wire format: strings, goods, contents, goodTotalPriceInfos,
   * goodsDiscounts, discounts, settlementInfo; createFromParcel must mirror it exactly.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(totalPrice)
    dest.writeString(discountsPrice)
    // An empty list is written as flag 1 and size 0, so it reads back as an empty list rather than
    // null; for example, goods = [] writes 1, 0.
    if (goods == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(goods.size)
      goods.forEach {
        it.writeToParcel(dest, flags)
      }
    }

    if (contents == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(contents.size)
      contents.forEach {
        it.writeToParcel(dest, flags)
      }
    }

    if (goodTotalPriceInfos == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(goodTotalPriceInfos.size)
      goodTotalPriceInfos.forEach {
        it.writeToParcel(dest, flags)
      }
    }

    if (goodsDiscounts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // A single object gets only the flag before its own fields, with no size prefix.
      goodsDiscounts.writeToParcel(dest, flags)
    }

    if (discounts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(discounts.size)
      discounts.forEach {
        it.writeToParcel(dest, flags)
      }
    }
    if (settlementInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(settlementInfo.size)
      settlementInfo.forEach {
        it.writeToParcel(dest, flags)
      }
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailReceiptInfoModel> {
    override fun createFromParcel(parcel: Parcel): OrderDetailReceiptInfoModel {

      val title = parcel.readString()
      val totalPrice = parcel.readString()
      val discountsPrice = parcel.readString()
      // Any nonzero flag counts as present, which matches the 1 written above.
      val goods = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val goodsRead = mutableListOf<OrderDetailGoodsItemModel>()
        for (i in 0 until size) {
          // Each element reads its own fields from the parcel in sequence, so if an element type
          // writes and reads its fields in different orders, every later field is shifted.
          goodsRead.add(i, OrderDetailGoodsItemModel.CREATOR.createFromParcel(parcel))
        }
        goodsRead
      }

      val contents = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val contentsRead = mutableListOf<OrderDetailProductModel>()
        for (i in 0 until size) {
          contentsRead.add(i, OrderDetailProductModel.CREATOR.createFromParcel(parcel))
        }
        contentsRead
      }

      val goodTotalPriceInfos = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val goodTotalPriceInfosRead = mutableListOf<OrderDetailNormalChargeModel>()
        for (i in 0 until size) {
          goodTotalPriceInfosRead.add(
            i,
            OrderDetailNormalChargeModel.CREATOR.createFromParcel(parcel)
          )
        }
        goodTotalPriceInfosRead
      }

      val goodsDiscounts = if (parcel.readInt() == 0) {
        null
      } else {
        OrderDetailGoodsDiscountModel.CREATOR.createFromParcel(parcel)
      }

      val discounts = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val discountsRead = mutableListOf<OrderDetailDiscountChargeModel>()
        for (i in 0 until size) {
          discountsRead.add(i, OrderDetailDiscountChargeModel.CREATOR.createFromParcel(parcel))
        }
        discountsRead
      }

      val settlementInfo = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val settlementInfoRead = mutableListOf<OrderDetailSettlementInfoModel>()
        for (i in 0 until size) {
          settlementInfoRead.add(i, OrderDetailSettlementInfoModel.CREATOR.createFromParcel(parcel))
        }
        settlementInfoRead
      }
      return OrderDetailReceiptInfoModel(
        title,
        totalPrice,
        discountsPrice,
        goods,
        contents,
        goodTotalPriceInfos,
        goodsDiscounts,
        discounts,
        settlementInfo
      )
    }

    /**
     * Returns an array of nulls for the framework to fill.
     */
    override fun newArray(size: Int): Array<OrderDetailReceiptInfoModel?> {
      return arrayOfNulls(size)
    }
  }
}
