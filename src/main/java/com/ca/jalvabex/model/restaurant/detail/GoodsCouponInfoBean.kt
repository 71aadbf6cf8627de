/*
 * Pairs a good with its coupon and identity code, and passes it between components as a
 * Parcelable. The @Transient dialog flag is skipped by Gson but is still written to the parcel, so
 * it survives parceling.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GoodsCouponInfoBean constructor(
    val goodId: String?,
    val goodsCouponId: String?,
    val isAttrGood: String?, // 是否带属性
    val goodsIdentityCode: String?,
    @Transient
    var isShowMiniShopDialog: Boolean? = false
) : Parcelable {

    /**
     * Only the exact string "0" gives true, so a null or any other value counts as a good with
     * attributes.
     */
    fun isNotAttrGood(): Boolean = "0" == this.isAttrGood
    fun updateIsShowMiniShopDialog(isShow: Boolean) {
        this.isShowMiniShopDialog = isShow
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.apply {
            writeString(this@GoodsCouponInfoBean.goodId)
            writeString(this@GoodsCouponInfoBean.goodsCouponId)
            writeString(this@GoodsCouponInfoBean.isAttrGood)
            writeString(this@GoodsCouponInfoBean.goodsIdentityCode)
            // The nullable Boolean is written as a presence flag, then 1 for true or 0 for false.
            // createFromParcel reverses this, so null, true and false all round-trip.
            if (this@GoodsCouponInfoBean.isShowMiniShopDialog == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (this@GoodsCouponInfoBean.isShowMiniShopDialog!!) 1 else 0)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<GoodsCouponInfoBean> {
        override fun createFromParcel(parcel: Parcel): GoodsCouponInfoBean {
            return parcel.run {
                GoodsCouponInfoBean(
                    readString(), // goodId
                    readString(), //goodsCouponId
                    readString(), //isAttrGood
                    readString(), //goodsIdentityCode
                    if (readInt() == 0) null else (readInt() != 0) //isShowMiniShopDialog
                )
            }
        }

        override fun newArray(size: Int): Array<GoodsCouponInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
