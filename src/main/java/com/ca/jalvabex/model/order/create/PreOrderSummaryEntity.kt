/*
 * Holds the money summary of a pre-order as display strings, an optional discount action and an
 * optional nested question. It sends all of this through a Parcel in one fixed field order.
 * Nullable non-string values carry a leading int presence flag. Two helpers read state for
 * display: whether the discount row shows an arrow and whether the order is by weight.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderSummaryEntity(
        val order_amount: String?,
        val discount_desc: String?,
        val discount_action: Int?,
        val cash_tips_desc: String?,
        val order_sub_amount: String?,
        val orderAmountDiscountPriceDesc: String?,
        val question: PreOrderSummaryQuestionEntity?,
        val moneyCode: String?,
        val orderAmountPrice: String?,
        val orderDiscountDesc: String?,
        val extType: String?
) : Parcelable {

    companion object {
        /**
         * Only this discount_action value turns on the arrow icon.
         */
        private const val SHOW_DISCOUNT_ACTION = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderSummaryEntity> {
            override fun createFromParcel(parcel: Parcel): PreOrderSummaryEntity {
                // The read order mirrors writeToParcel exactly: two strings, a flagged int, three
                // strings, a flagged question and then four strings.
                return PreOrderSummaryEntity(
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0){null}else{parcel.readInt()},
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0){null}else {PreOrderSummaryQuestionEntity.CREATOR.createFromParcel(parcel)},
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PreOrderSummaryEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true only when discount_action is 1. For example, null gives false and 0 gives
     * false.
     */
    fun showArrowIcon(): Boolean {
        return discount_action != null && SHOW_DISCOUNT_ACTION == discount_action
    }

    /**
     * Compares extType with the literal "weight" and is case-sensitive. A null extType gives
     * false.
     */
    fun isWeighingType(): Boolean {
        return "weight" == extType
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here defines the wire layout that createFromParcel relies on, so any new
     * field must be added at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(order_amount)
        dest.writeString(discount_desc)
        if(null == discount_action){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(discount_action)
        }
        dest.writeString(cash_tips_desc)
        dest.writeString(order_sub_amount)
        dest.writeString(orderAmountDiscountPriceDesc)
        // Flag 0 alone stands for a null question, and flag 1 is followed by the question's own
        // fields.
        if(null == question){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            question.writeToParcel(dest,flags)
        }
        dest.writeString(moneyCode)
        dest.writeString(orderAmountPrice)
        dest.writeString(orderDiscountDesc)
        dest.writeString(extType)
    }

}
