/*
 * Wraps one row of the search result list as an int type tag plus an optional Parcelable payload.
 * The is...Type checks classify a row by its tag alone. The two getters look only at the payload's
 * runtime class, so the tag and the payload are read independently.
 */
package com.ca.jalvabex.customer.app.p_goods.search.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

class FanDealsGoodsSearchUIModuleBean(
        type: Int,
        private var data: Parcelable? = null
) : Parcelable {

    /**
     * Set once from the constructor argument in init; the private setter keeps outside code from
     * changing it.
     */
    var type = 0
        private set

    val goodsDetailsData: GoodsDetailsBean?
        get() {
            // Returns null both when data is null and when it holds another Parcelable type, such
            // as ProductListBean.
            if (data is GoodsDetailsBean) {
                return data as GoodsDetailsBean
            }
            return null
        }

    val seckillData: ProductListBean?
        get() {
            if (data is ProductListBean) {
                return data as ProductListBean
            }
            return null
        }

    init {
        this.type = type
    }

    fun isGoodType(): Boolean {
        // Tags 0 and 1 both count as goods rows, 2 is empty, 3 is title and 4 is seckill; any
        // other value matches none of the checks.
        return type == 0 || type == 1
    }

    fun isTitleType(): Boolean {
        return type == 3
    }

    fun isEmptyType(): Boolean {
        return type == 2
    }

    fun isSeckillType(): Boolean {
        return type == 4
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // writeParcelable records the payload's class name before its fields, so the reader can
        // rebuild either bean type without knowing which in advance; a null payload reads back as
        // null.
        dest.writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanDealsGoodsSearchUIModuleBean> =
                object : Parcelable.Creator<FanDealsGoodsSearchUIModuleBean> {
                    override fun createFromParcel(parcel: Parcel): FanDealsGoodsSearchUIModuleBean {
                        return FanDealsGoodsSearchUIModuleBean(
                                parcel.readInt(),
                                parcel.readParcelable(FanDealsGoodsSearchUIModuleBean::class.java.classLoader)
                        )
                    }

                    override fun newArray(size: Int): Array<FanDealsGoodsSearchUIModuleBean?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
