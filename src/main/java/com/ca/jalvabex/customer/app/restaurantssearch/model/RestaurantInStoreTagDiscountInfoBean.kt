/*
 * Holds a promotion title and a list of in-store promotion tags, and wraps the non-null tags in
 * RestaurantSearchInStoreDiscountTagViewModel. getInStoreDiscountTagList copies the title onto
 * dine-in tags before returning them. Parcel support writes the title, then the list as a presence
 * flag, a size and a flag per item; the private constructor reads the same sequence back.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreTagDiscountInfoBean(
    val promotionTagTitle:String?,
    val promotionTagList:List<RestaurantInStoreTagInfoBean?>?
        ):Parcelable{
    /**
     * Changes the tag objects in place, so the new title also shows through promotionTagList;
     * repeated calls write the same value again, and a null title clears the dine-in title.
     * Returns null only when the list itself is null.
     */
    fun getInStoreDiscountTagList():List<RestaurantInStoreTagInfoBean>?{
        // dine-in tags take the promotion title
        promotionTagList?.filterNotNull()?.forEach {
            if (it.tagCode == RestaurantInStoreTagTypeEnum.TAG_DINE_IN.tagCode){
                it.tagTitleValue = promotionTagTitle
            }
        }
        return promotionTagList?.filterNotNull()
    }

    /**
     * Both flags default to false; each call rebuilds the tag list through
     * getInStoreDiscountTagList, so the dine-in title is applied again.
     */
    fun convertToInStoreDiscountViewModel(isSelected:Boolean=false,isExpandMode:Boolean =false)
            = RestaurantSearchInStoreDiscountTagViewModel(getInStoreDiscountTagList(),isSelected,isExpandMode)

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
       parcel.run {
           if (readInt() == 0) {
               null
           } else {
               val size = readInt()
               val tempList = ArrayList<RestaurantInStoreTagInfoBean?>(size)
               for ( i in 0 until size){
                   tempList.add(
                       if (parcel.readInt() == 0) {
                           null
                       }else{
                           RestaurantInStoreTagInfoBean.CREATOR.createFromParcel(parcel)
                       }
                   )
               }
               tempList
           }
       }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionTagTitle)
        if (promotionTagList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(promotionTagList.size)
            promotionTagList.forEach {
                if (it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                }
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantInStoreTagDiscountInfoBean> =
            object : Parcelable.Creator<RestaurantInStoreTagDiscountInfoBean>{
                override fun createFromParcel(parcel: Parcel): RestaurantInStoreTagDiscountInfoBean {
                    return RestaurantInStoreTagDiscountInfoBean(parcel)
                }

                override fun newArray(size: Int): Array<RestaurantInStoreTagDiscountInfoBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
