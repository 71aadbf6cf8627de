/*
 * Describes one in-store tag on a restaurant search result: a tag code and base value, plus
 * optional detail objects for recommended goods, group products, in-store discounts and two star
 * ratings. The derived flags compare codes against RestaurantInStoreTagTypeEnum entries.
 * writeToParcel and the private Parcel constructor must stay in lockstep: first the two strings,
 * then each nullable part behind a 1/0 presence int. The parts follow a fixed order: recommended
 * goods, group product, in-store, micheline, then hat store.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreTagBean(
    val tagCode:String?,
    val tagBaseValue:String?,
    val recommendGoodsTagDetail:List<RestaurantInStoreRecommendGoodsTagInfo?>?,
    val groupProductTagDetail:RestaurantInStoreGroupProductTagBean?,
    val inStoreTagDetail:RestaurantInStoreTagDiscountInfoBean?,
    val michelineTagDetail:RestaurantInStoreMiCheLinTagInfo?,
    val hatStoreTagDetail:RestaurantInStoreMiCheLinTagInfo?
):Parcelable{
    val isTopListTag:Boolean get() = tagCode == RestaurantInStoreTagTypeEnum.TAG_TOP_LIST.tagCode

    /**
     * Checks the tag code of the nested micheline detail rather than this tag's own code, and is
     * false when that detail is null.
     */
    val isMiCheLinThreeStars:Boolean get() = michelineTagDetail?.tagCode == RestaurantInStoreTagTypeEnum.TAG_MICHELIN_THREE_STAR.tagCode

    val isHatThreeStars:Boolean get() = hatStoreTagDetail?.tagCode ==  RestaurantInStoreTagTypeEnum.TAG_HAT_STORE_THREE.tagCode

    /**
     * Reads the parcel in exactly the order writeToParcel produced it; any field added or
     * reordered must change on both sides together, or every later read is misaligned.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                // The list was written as a presence flag, its size, then a flag before each
                // element, so [a, null] arrives as 1, 2, 1, a's fields, 0.
                val size = readInt()
                val tempList = ArrayList<RestaurantInStoreRecommendGoodsTagInfo?>(size)
                for ( i in 0 until size){
                    tempList.add(
                        if (parcel.readInt() == 0) {
                            null
                        }else{
                            RestaurantInStoreRecommendGoodsTagInfo.CREATOR.createFromParcel(parcel)
                        }
                    )
                }
                tempList
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                RestaurantInStoreGroupProductTagBean.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                RestaurantInStoreTagDiscountInfoBean.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                RestaurantInStoreMiCheLinTagInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.run {
            // This last block fills hatStoreTagDetail, which has the same type as the micheline
            // detail; only its position tells the two apart.
            if (readInt() == 0) {
                null
            } else {
                RestaurantInStoreMiCheLinTagInfo.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagCode)
        parcel.writeString(tagBaseValue)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the reader
        // restores null and empty as distinct values.
        if (recommendGoodsTagDetail == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(recommendGoodsTagDetail.size)
            recommendGoodsTagDetail.forEach {
                if (it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                }
            }
        }

        if (groupProductTagDetail == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            groupProductTagDetail.writeToParcel(parcel,flags)
        }
        if (inStoreTagDetail == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            inStoreTagDetail.writeToParcel(parcel,flags)
        }
        if (michelineTagDetail == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            michelineTagDetail.writeToParcel(parcel,flags)
        }
        if (hatStoreTagDetail == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            hatStoreTagDetail.writeToParcel(parcel,flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantInStoreTagBean> =
            object : Parcelable.Creator<RestaurantInStoreTagBean>{
                override fun createFromParcel(parcel: Parcel): RestaurantInStoreTagBean {
                   return RestaurantInStoreTagBean(parcel)
                }

                override fun newArray(size: Int): Array<RestaurantInStoreTagBean?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
