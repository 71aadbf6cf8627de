/*
 * Holds the detail of a school-meals restaurant, with its delivery schedule and instruction block,
 * and lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order and puts an int flag before each nullable non-string value. The Parcel
 * constructor reads them back in the same order and hands nested objects to their own CREATOR.
 * couldCommitOrder scans the schedule to tell whether any entry allows an order.
 */
package com.ca.jalvabex.model.restaurant.shool_meals

import android.os.Parcel
import android.os.Parcelable

data class SchoolMealsRestaurantDetailInfo(
    /**
     * Merchant id
     */
    val institutionId: String?,
    /**
     * Merchant name
     */
    val institutionName: String?,
    /**
     * Picture
     */
    val coverImageUrl: String?,
    /**
     * Shopping Cart Id
     */
    val cartId: String?,
    /**
     * Delivery address
     */
    val deliveryAddress: String?,
    /**
     * Shipping method
     */
    val shippingType: Int?,
    /**
     * Instruction information
     */
    val instructionInfo: SchoolMealsRestaurantInstructionInfo?,
    /**
     * Timetable list
     */
    val deliveryScheduleList: List<SchoolMealsDeliveryScheduleInfo?>?,
    /**
     * Shared links
     */
    val shareUrl: String?) : Parcelable{

    /**
     * Declared outside the primary constructor, so it is not part of equals, hashCode, copy or the
     * parcel, and a rebuilt instance has null here.
     */
    var traceId:String? = null

    /**
     * 是否有可提交订单的餐品
     */
    fun couldCommitOrder():Boolean{
        // Becomes true once any schedule entry reports commitOrder == true. A null list, null
        // entries or null statuses count as no. Example: entries [null, false, true] give true,
        // and an empty list gives false.
        var hasCouldCommit:Boolean = false
        this.deliveryScheduleList?.forEach {
            if (it?.restaurantStatus?.commitOrder == true){
                hasCouldCommit = true
            }
        }
        return hasCouldCommit
    }



    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must match writeToParcel step for step: a 0 flag means null, and a list is a flag,
     * then its size, then a flag and a body for each element.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ,
        parcel.readInt().let { if (it == 0) null else SchoolMealsRestaurantInstructionInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<SchoolMealsDeliveryScheduleInfo?>(size).apply { for (i in 0 until size) add(parcel.readInt().let { if (it == 0) null else SchoolMealsDeliveryScheduleInfo.CREATOR.createFromParcel(parcel) }) } } },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(institutionId)
        dest.writeString(institutionName)
        dest.writeString(coverImageUrl)
        dest.writeString(cartId)
        dest.writeString(deliveryAddress)
        // A nullable Int cannot be written directly, so 0 marks null and 1 is followed by the
        // value.
        if (shippingType == null) { dest.writeInt(0) } else { dest.writeInt(1) ; dest.writeInt(shippingType) }
        if (instructionInfo == null) { dest.writeInt(0) } else { dest.writeInt(1) ; instructionInfo.writeToParcel(dest, flags) }
        if (deliveryScheduleList == null) { dest.writeInt(0) } else { dest.writeInt(1) ; dest.writeInt(deliveryScheduleList.size) ; deliveryScheduleList.forEach { if (it == null) { dest.writeInt(0) } else { dest.writeInt(1) ; it.writeToParcel(dest, flags) } } }
        dest.writeString(shareUrl)
    }

    companion object CREATOR : Parcelable.Creator<SchoolMealsRestaurantDetailInfo> {
        override fun createFromParcel(source: Parcel): SchoolMealsRestaurantDetailInfo {
            return SchoolMealsRestaurantDetailInfo(source)
        }

        override fun newArray(size: Int): Array<SchoolMealsRestaurantDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
