/*
 * Pairs a filter kind with its item data and writes both to a Parcel. The int type goes first,
 * then the data through its own writeToParcel, and createFromParcel reads them back in that order.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ChRestaurantFilterTypeBean(
    /**
     * 筛选类型
     * 0 ：正常筛选类型
     * 1：价格筛选类型
     * @see NORMAL_TYPE
     * @see PRICE_TYPE
     */
    val type: Int,
    /**
     * 数据
     */
    val data: RestaurantItemListBean
) : Parcelable {

    /**
     * A type other than NORMAL_TYPE or PRICE_TYPE makes both this check and isPriceType false.
     */
    fun isNormalType() = type == NORMAL_TYPE


    fun isPriceType() = type == PRICE_TYPE

    val filterType get() = type

    fun getFilterItemData() = data

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantFilterTypeBean> {

        /**
         * 正常类型
         */
        const val NORMAL_TYPE = 0

        /**
         * 价格筛选类型
         */
        const val PRICE_TYPE = 1

        override fun createFromParcel(parcel: Parcel): ChRestaurantFilterTypeBean {
            // parcelableCreator from kotlinx.parcelize looks up RestaurantItemListBean's CREATOR,
            // which has to read exactly what data.writeToParcel wrote.
            return ChRestaurantFilterTypeBean(
                parcel.readInt(),
                parcelableCreator<RestaurantItemListBean>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChRestaurantFilterTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
