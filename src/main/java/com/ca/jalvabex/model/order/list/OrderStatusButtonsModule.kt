/*
 * Holds an order's optional list of status buttons, answers whether any button carries reward or
 * bubble text, and turns the list into a Parcel and back. The write and read methods must stay in
 * step: a presence flag, then a count, then each button in list order.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.order.common.StatusOptButton

data class OrderStatusButtonsModule(
    val statusOptButtonsList: List<StatusOptButton>? //按钮
) : Parcelable {
    /**
     * True when at least one button has non-blank integralDesc, platformPoint or
     * deliveryDiscountDesc; a null list yields false because find returns null.
     */
    fun isHaveGuideBubbleDesc(): Boolean {
        val isHaveGuideBubbleDesc = statusOptButtonsList?.find {
            it.integralDesc.isNotNullOrEmptyOrBlank() || it.platformPoint.isNotNullOrEmptyOrBlank() || it.deliveryDiscountDesc.isNotNullOrEmptyOrBlank()
        } != null
        return isHaveGuideBubbleDesc
    }

    /**
     * The per-button test lives in StatusOptButton; a null or empty list gives false.
     */
    fun isHaveEvaluateRewardDesc(): Boolean {
        val isHaveEvaluateRewardDesc = statusOptButtonsList?.find {
            it.isHaveEvaluateRewardDesc()
        } != null
        return isHaveEvaluateRewardDesc
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks a null list, so null and empty stay distinct: an empty list writes 1 then
        // size 0.
        if (statusOptButtonsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusOptButtonsList.size)
            statusOptButtonsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusButtonsModule> {
        override fun createFromParcel(parcel: Parcel): OrderStatusButtonsModule {
            var tempStatusOptButtonsList: ArrayList<StatusOptButton>? = null
            if (parcel.readInt() != 0) {
                val listSize = parcel.readInt()
                // The list is pre-sized from the stored count, and that count of buttons is then
                // read in sequence.
                tempStatusOptButtonsList = ArrayList(listSize)
                for (i in 0 until listSize) {
                    tempStatusOptButtonsList.add(StatusOptButton.CREATOR.createFromParcel(parcel))
                }
            }
            return OrderStatusButtonsModule(tempStatusOptButtonsList)
        }

        override fun newArray(size: Int): Array<OrderStatusButtonsModule?> {
            return arrayOfNulls(size)
        }
    }
}
