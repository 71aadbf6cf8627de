/*
 * Holds the display data for one restaurant list item's information row and derives what that row
 * shows. isShowRestaurantItemTopGroup reports whether any of month sales, a score, the per-capita
 * value or the intro is present. getEtaTimeStrOrDistanceStr uses that answer to choose the
 * time-or-distance text. isShowScore, isVipRestaurant and vipLabelType are var fields, so these
 * answers can change after construction.
 */
package com.ca.jalvabex.model.restaurant.list

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class RestaurantItemInformationModule(val shippingFeeNum:String?,

                                           val isShowLiftLabel:Boolean?=null,
                                           val restaurantRate: Double,
                                           val monthSale: String?,
                                           val perCapitaNum: String?,
                                           val shippingLabelOrEtaTimeStr:Pair<ShippingLabelOrEfficiencyType,String>?,
                                           val chargeOrEfficiencyWithPrefix: String?,
                                           val intro: String?,

                                           val etaTimeStrOrDistance: String?,
                                           val landingCharges: String?,

                                           val publicizeInfo: String? = null,

                                           val shippingDesc: String? = null,
                                           val etaTime: String? = null,
                                           var isVipRestaurant: Boolean?=null,
                                           var vipLabelType: String?=null,
                                           var isShowScore: Boolean?=null
)
{

    /**
     * A null flag counts as false, so the lift label stays hidden unless the flag is set to true.
     */
    fun isShowLiftLabel():Boolean{
        return isShowLiftLabel == true
    }
    fun isShowRestaurantItemTopGroup():Boolean{
        //不显示距离时间的条件是 月销量 、总评分、 人均 以上三者都没有显示，并且简介没有显示
        //此时显示距离时间，否则隐藏距离时间
        var isShowTopGroup=false;
        if(isNotNullOrEmptyOrBlank(monthSale)){
            isShowTopGroup=true;
        }else if(isShowScore==true&&restaurantRate>0){
            isShowTopGroup=true;
        }else if(isNotNullOrEmptyOrBlank(perCapitaNum)){
            isShowTopGroup=true;
        }else if(isNotNullOrEmptyOrBlank(intro)){
            isShowTopGroup=true;
        }
        return isShowTopGroup
    }
    fun getEtaTimeStrOrDistanceStr():String?{
        //不显示距离时间的条件是 月销量 、总评分、 人均 以上三者都没有显示，并且简介没有显示
        //此时显示距离时间，否则隐藏距离时间
        if(isShowRestaurantItemTopGroup()){
            // While the top group is shown, etaTime is ignored.
            return etaTimeStrOrDistance
        }else{
            // When etaTime fails isNotNullOrEmptyOrBlank, takeIf yields null and the combined
            // etaTimeStrOrDistance value is returned instead.
            return etaTime.takeIf { isNotNullOrEmptyOrBlank(it) }
                   ?: etaTimeStrOrDistance
        }
    }
}
