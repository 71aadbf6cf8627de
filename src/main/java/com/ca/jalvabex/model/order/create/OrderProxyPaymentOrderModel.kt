/*
 * Carries a proxy-payment order's status, amount and prompt texts between Android components by
 * flattening them into a Parcel. writeToParcel and the Creator's createFromParcel must handle the
 * fields in the same order. Each nullable Int or Long is written as a 0/1 presence flag, followed
 * by the value only when the flag is 1. The helper methods derive the countdown and
 * payment-success decisions from orderStatus and countdownTimeInterval.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderProxyPaymentOrderModel(

    val orderStatus: Int?,
    /*
    订单状态描述
    */

    val orderStatusDesc: String?,

    /*
    货币
    */
    val currency: String?,

    /*
    金额
    */
    val amount: String?,

    /*
    倒计时时间戳
    */
    val countdownTimeInterval: Long?,

    /*
    代付-需要提示文字
    */
    val noticeTitle: String?,

    /*
    代付提示描述
    */
    val noticeDesc: String?,

    /*
    按钮名称
    */
    val buttonDesc: String?,

    /*
    自付-提示文案
    */
    val selfPayDesc: String?,

    /*
    代付提示文案
    */
    val orderPayDesc: String?,

    /*
    toast 提示语
    */
    val toastDesc: String
)

:Parcelable{


    class Creator : Parcelable.Creator<OrderProxyPaymentOrderModel> {

        /**
         * Reads fields in exactly the order writeToParcel writes them. toastDesc is non-null, so a
         * null string in the last slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            OrderProxyPaymentOrderModel(
                parcel.readInt().let {
                    // A flag of 0 means no status value was written, so nothing more is read for
                    // this field.
                    if(it == 0) null
                    else parcel.readInt()
                },parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if(it == 0) null
                    else parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!)
        override fun newArray(size: Int): Array<OrderProxyPaymentOrderModel?> {

            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProxyPaymentOrderModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     *  返回倒计时时间戳，为空时返回0
     * */
    fun getTimeStamp(): Long {
        return countdownTimeInterval?:0
    }

    /**
     * 是否需要开启倒计时
     *  countdownTimeInterval 倒计时截止时间戳，晚于当前时间才需要倒计时
     *  orderStatus 当前订单 orderStatus 等于 ORDER_UNPAID(-5) 时才需要倒计时
     * */
    fun needShowCountDown(): Boolean{
        if(countdownTimeInterval != null){
            // Remaining time in milliseconds. For example, a deadline 30000 ms after now gives
            // 30000, so with status -5 the countdown shows; a past deadline gives a negative value
            // and returns false.
            val countDownTime = (countdownTimeInterval as Long).minus(System.currentTimeMillis())
            return orderStatus != null && orderStatus == OrderProxyPaymentStatus.ORDER_UNPAID.code && countDownTime > 0
        }
        return false
    }

    /**
     * 当前订单是否支付成功
     * */
    fun isOrderPaySuccess(): Boolean{
        // Any non-negative status counts as paid, so the enum's codes -5, -2 and -1 all give
        // false.
        return orderStatus != null && orderStatus!! >= 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // For a non-null status, the inner writeInt(1) runs before the outer writeInt receives
            // the value, so the parcel holds 1 and then the status. A null status writes a single
            // 0.
            writeInt(orderStatus.let {
                if(it == null) 0
                else {
                    writeInt(1)
                    it
                }
            })
            writeString(orderStatusDesc)
            writeString(currency)
            writeString(amount)
            writeInt(countdownTimeInterval.let {
                if(it == null) 0
                else 1
            })
            // The Long follows its flag only when present, matching the flag check in
            // createFromParcel.
            countdownTimeInterval?.let {
                writeLong(it)
            }
            writeString(noticeTitle)
            writeString(noticeDesc)
            writeString(buttonDesc)
            writeString(selfPayDesc)
            writeString(orderPayDesc)
            writeString(toastDesc)
        }
    }
}
