/*
 * Wraps one entry of the home flow list: an int type, a Parcelable payload and optional tracking
 * data, with the payload replaceable later through updateData. Each getter below checks the
 * payload's runtime class and returns it on a match, and null otherwise. Two of them return the
 * payload's nested restaurant instead of the payload. A caller picks the getter that fits an entry
 * and gets null from every other one. Parcel support writes the type, then the payload, then a
 * flagged tracking bean, and the Parcel constructor reads them back in that same order.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean

class ChHomeFlowListUIModuleBean(val type: Int,
                                 dataBean: Parcelable?,
                                 var dataTracking: DataTrackingBean? = null) : Parcelable {
    //标签流式布局是否选中
    @Transient
    var isTagFlowSelected: Boolean? = null

    /**
     * Starts as the constructor's dataBean and can be replaced only through updateData, since the
     * setter is private; every typed getter below reads this value.
     */
    var data:Parcelable? = dataBean
        private set

    /**
     * Reads in the order writeToParcel writes: type, then the payload using this class's class
     * loader, then an int where 0 means no tracking bean and any other value means one follows.
     * isTagFlowSelected is not in the parcel, so a rebuilt object has it null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable(ChHomeFlowListUIModuleBean::class.java.classLoader),
            if (parcel.readInt() == 0) null
            else DataTrackingBean.CREATOR.createFromParcel(parcel)
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * type is left unchanged, so after a swap the getters answer according to the new payload's
     * class, not the type.
     */
    fun updateData(data:Parcelable?){
        this.data = data
    }

    override fun writeToParcel(parcel:Parcel, flags:Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(data, flags)
        // The 0/1 flag lets the reader tell a missing tracking bean from one that follows; a null
        // dataTracking writes only 0 and nothing after it.
        if (dataTracking == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            dataTracking?.writeToParcel(parcel, flags)
        }
    }

    val dataTrackingBean:DataTrackingBean? get() = dataTracking

    /**
     * 获取普通列表数据
     */
    val normalRestaurantModuleData:MiniRestaurantItemBean? get() {
        // Returns the nested restaurant rather than the block; a payload of any other class, or a
        // null payload, gives null.
        if (data is NormalBlockDataBean){
            return (data as NormalBlockDataBean).restaurant
        }
        return null
    }

    /**
     * 获取优惠券bannel数据
     */
    val bannerCouponPackageModuleData:BannerCouponPackage? get() {
        if (data is BannerCouponPackage){
            return data as BannerCouponPackage
        }
        return null
    }


    /**
     * 获取堂食数据
     */
    val dineInProductModuleData:DineInGroupBlockDataBean? get() {
        if (data is DineInGroupBlockDataBean){
            return data as DineInGroupBlockDataBean
        }
        return null
    }

    /**
     * 获取本地生活
     */
    val localLifeModuleData:LocalLifeBlockDataBean? get() {
        if (data is LocalLifeBlockDataBean){
            return data as LocalLifeBlockDataBean
        }
        return null
    }

    /**
     * 获取推荐商家
     */
    val recommendRestaurantModuleData:ShopBlockDataVoBean? get() {
        if (data is ShopBlockDataVoBean){
            return data as ShopBlockDataVoBean
        }
        return null
    }

    /**
     * 获取推荐商品
     */
    val recommendGoodsModuleData:DiscountProductBlockDataBean? get() {
        if (data is DiscountProductBlockDataBean){
            return data as DiscountProductBlockDataBean
        }
        return null
    }

    /**
     * 获取banner数据
     */
    val bannerModuleData:BannerModuleBean? get() {
        if (data is BannerModuleBean){
            return data as BannerModuleBean
        }
        return null
    }

    /**
     * 获取商品数据
     */
    val restaurantGoodsData:MiniRestaurantItemBean? get() {
        // Like normalRestaurantModuleData this yields a MiniRestaurantItemBean, but it matches
        // RestaurantBlockDataBean instead of NormalBlockDataBean.
        if (data is RestaurantBlockDataBean){
            return (data as RestaurantBlockDataBean).restaurant
        }
        return null
    }

    /**
     * 获取订单任务引导
     */
    val orderTaskStatusModuleData:OrderTaskStatusBean? get() {
        if (data is OrderTaskStatusBean){
            return data as OrderTaskStatusBean
        }
        return null
    }

    val memberTaskStatusModuleData:HomeMemberTaskInfoBean? get() {
        if (data is HomeMemberTaskInfoBean){
            return data as HomeMemberTaskInfoBean
        }
        return null
    }

    /**
     * 获取活动广告banner
     */
    val marketingAdsBannerModuleData:HomeFlowListAdwareBannerBlockBean? get() {
        if (data is HomeFlowListAdwareBannerBlockBean){
            return data as HomeFlowListAdwareBannerBlockBean
        }
        return null
    }

    /**
     * Named CREATOR so the Android runtime finds it as the static creator field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ChHomeFlowListUIModuleBean> {
        override fun createFromParcel(parcel: Parcel): ChHomeFlowListUIModuleBean {
            return ChHomeFlowListUIModuleBean(parcel)
        }

        override fun newArray(size: Int): Array<ChHomeFlowListUIModuleBean?> {
            return arrayOfNulls(size)
        }
    }
}
