/*
 * Wraps one page of recommended restaurants plus paging fields and sends it through Android
 * Parcels. writeToParcel writes the list as a presence flag, a count and each item. It then writes
 * each nullable Boolean or Int as a presence flag followed by its value. The CREATOR companion
 * reads the same sequence back in the same order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

data class RestaurantDetailStatusRecommendBean(
    val restaurantList: List<MiniRestaurantItemBean>?, //餐厅列表
    val hasNext: Boolean?, //是否有下一页
    val sessionId: String?, //交互数据
    val page: Int?, //页码
    val needRecommend: Boolean? //是否显示推荐商铺
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Items get no per-item flag of their own. writeParcelable records a null item itself, so
        // the count written here always matches the number of reads.
        if (restaurantList != null) {
            parcel.writeInt(1)
            parcel.writeInt(restaurantList.size)
            restaurantList.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (hasNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNext) 1 else 0)
        }
        parcel.writeString(sessionId)
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (needRecommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (needRecommend) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantDetailStatusRecommendBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RestaurantDetailStatusRecommendBean {
            // Built with nullable items because readParcelable returns a nullable type; the
            // unchecked cast on the constructor argument only relabels that type.
            var list: ArrayList<MiniRestaurantItemBean?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable<MiniRestaurantItemBean>(RestaurantDetailStatusRecommendBean::class.java.classLoader))
                }
            }
            // Argument order must match the write order. For example, page 3 arrives as 1 then 3,
            // while a null page arrives as a lone 0.
            return RestaurantDetailStatusRecommendBean(
                list as List<MiniRestaurantItemBean>?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<RestaurantDetailStatusRecommendBean?> {
            return arrayOfNulls(size)
        }
    }


}
