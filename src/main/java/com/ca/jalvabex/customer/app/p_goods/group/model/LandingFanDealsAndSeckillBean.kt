/*
 * Groups an optional fan-deals bean and an optional seckill bean. The two has-checks report
 * whether each bean contains at least one non-null category or event round. Parceling writes a
 * presence flag and then the nested bean's own fields inline, by calling its writeToParcel and
 * CREATOR directly. Both nested formats must therefore stay in step with this class.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

data class LandingFanDealsAndSeckillBean(
    val fanDealsBean: LandingFanDealsBean?,
    val seckillBean: LandingFanDealsSeckillBean?
) : Parcelable {

    //是否含有好馍好价商品
    fun isHaveFanDeals(): Boolean {
        // Returns false when the bean, its category list, or every entry in that list is null.
        return fanDealsBean?.categories?.filterNotNull()?.isNotEmpty() == true
    }

    //是否含有秒杀商品
    fun isHaveSeckill(): Boolean {
        return seckillBean?.eventRounds?.filterNotNull()?.isNotEmpty() == true
    }

    //好馍好价 目录列表
    val categoriesList: MutableList<FanDealsCategoriesBean> get() {
        // Every access builds a new filtered list, so adding to or removing from the result leaves
        // fanDealsBean unchanged. Missing data gives an empty list.
        return fanDealsBean?.categories?.filterNotNull() as? MutableList<FanDealsCategoriesBean>
            ?: mutableListOf()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fanDealsBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the nested bean inline stores no class name, so reading has to call
            // LandingFanDealsBean.CREATOR directly.
            fanDealsBean.writeToParcel(parcel, flags)
        }
        if (seckillBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seckillBean.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LandingFanDealsAndSeckillBean> {
        override fun createFromParcel(parcel: Parcel): LandingFanDealsAndSeckillBean {
            return LandingFanDealsAndSeckillBean(
                if (parcel.readInt() == 0) null else LandingFanDealsBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LandingFanDealsSeckillBean.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<LandingFanDealsAndSeckillBean?> {
            return arrayOfNulls(size)
        }
    }
}
