/*
 * Holds a titled set of discount descriptions, parcels them, and turns them into rows for a
 * store-offers list. convertViewTypeList builds one title row from title and discountCount,
 * followed by one discount row per non-null DescInfo. writeToParcel and the private constructor
 * share one format: the title string, a flag-prefixed count, then the list as flag, size and
 * parcelable items.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.model.good.DescInfo

data class DiscountDescInfoBean(
    val title: String?,
    val count: Int?,
    val descInfoList: List<DescInfo>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountDescInfoBean> {
            override fun createFromParcel(source: Parcel): DiscountDescInfoBean = DiscountDescInfoBean(source)
            override fun newArray(size: Int): Array<DiscountDescInfoBean?> = arrayOfNulls(size)
        }
    }

    /**
     * discountCount
     * discount总数，为空时为0
     */
    fun discountCount(): Int {
        var discountCount: Int = 0
		// A null count becomes 0. The value comes from the count field, not from the size of
		// descInfoList.
		discountCount = this.count ?: 0
		return discountCount
    }

    /**
     * 转换成标题item加各优惠item的列表，无优惠时为空列表
     */
    fun convertViewTypeList(): List<StoreOffersViewTypeBean> {
		var list = ArrayList<StoreOffersViewTypeBean>()
		// Nulls are dropped and an empty result becomes null, so a missing, empty or all-null list
		// returns an empty list with no title row. Example: [a, null, b] with count 5 gives
		// title(title, 5, 0), then rows for a and b.
		val data: List<DescInfo>? = this.descInfoList?.filterNotNull()?.let { if (it.isEmpty()){null}else{
		    it
		    } }
       data?.let {
            var storeOffersViewTypeBean : StoreOffersViewTypeBean = StoreOffersViewTypeBean.createTitleItem(this.title, this.discountCount(), 0)
            list.add(storeOffersViewTypeBean)
            data.forEach {
                list.add(StoreOffersViewTypeBean.createDiscountItem(it))
            }
        }
        return list
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeInt(if (this.count == null) 0 else 1)
        if (this.count != null) {
            dest.writeInt(this.count!!);
        }
        if (this.descInfoList == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.descInfoList!!.size);
            for (item : DescInfo in this.descInfoList!!) {
                // writeParcelable records each item's class so that readParcelable in the
                // constructor can rebuild it with this class's loader.
                dest.writeParcelable(item, flags);
            }
        }
    }

    /**
     * Reads title, count and list in the order they were written, and the cast drops the nullable
     * element type.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else {
            val size = `in`.readInt()
            ArrayList<DescInfo?>(size).apply {
                (0 until size).forEach { _ ->
                    add(`in`.readParcelable(DiscountDescInfoBean::class.java.classLoader))
                }
            } as List<DescInfo>
        }
    )
}
