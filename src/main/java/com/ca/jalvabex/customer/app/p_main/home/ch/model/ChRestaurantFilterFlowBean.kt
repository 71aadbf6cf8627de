/*
 * Holds the filter bar's button items, its popup filter groups, an optional white-style flag and
 * an optional source, and writes them to and reads them from an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must keep the same order: each list goes as a count
 * followed by its items, and each nullable field as a 0/1 presence marker followed by its value.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 筛选框 业务模型
 * @Transient 序列化逃逸
 */
@Keep
data class ChRestaurantFilterFlowBean(
    /**
     * 按钮
     */
    var buttonList: List<RestaurantFilterItemBean>,
    /**
     * 弹出框列表
     */
    var flowList: List<ChRestaurantFilterTypeBean>,
    /**
     * 白色style
     */
    @Transient
    var isWhiteStyle: Boolean? = null,
    /**
     * 数据源
     */
    var source: ChRestaurantFilterBean?
) : Parcelable {
    /**
     * Null counts as false, so callers always get a plain Boolean.
     */
    fun isWhiteStyleTrue() = isWhiteStyle == true

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many item records
        // follow.
        buttonList.let {
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        flowList.let {
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Written as a presence int and then a value int: null writes 0, false writes 1 then 0,
        // and true writes 1 then 1. The @Transient mark does not stop this hand-written Parcel
        // code from writing the flag.
        isWhiteStyle.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        source.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantFilterFlowBean> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantFilterFlowBean {
            // Arguments are evaluated left to right, so the fields are read in the order
            // writeToParcel wrote them. Each loop bound reads its count once, before that list's
            // items.
            return ChRestaurantFilterFlowBean(
                mutableListOf<RestaurantFilterItemBean>().let { buttonList ->
                    for (index in 0 until parcel.readInt()) {
                        buttonList.add(RestaurantFilterItemBean.CREATOR.createFromParcel(parcel))
                    }
                    buttonList
                },
                mutableListOf<ChRestaurantFilterTypeBean>().let { flowList ->
                    for (index in 0 until parcel.readInt()) {
                        flowList.add(ChRestaurantFilterTypeBean.CREATOR.createFromParcel(parcel))
                    }
                    flowList
                },
                parcel.readInt().let { isNull ->
                    if (isNull == 0) null else parcel.readInt() != 0
                },
                parcel.readInt().let { isNull ->
                    if (isNull == 0) null else ChRestaurantFilterBean.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ChRestaurantFilterFlowBean?> {
            return arrayOfNulls(size)
        }
    }
}
