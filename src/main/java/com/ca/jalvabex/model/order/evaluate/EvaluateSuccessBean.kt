/*
 * Carries what is shown after an evaluation succeeds: titles, the orders not yet evaluated, the
 * user's own review, platform and restaurant scores, an alert message and a voucher popup. It is
 * Parcelable, so writeToParcel flattens the fields in a fixed order and CREATOR rebuilds them in
 * that same order. Each nullable non-string field is preceded by an int flag, 0 for null and 1 for
 * present, while nested objects write their own fields inline. Any change to one side's order or
 * flags must be mirrored on the other.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.coupon.VoucherDiscountCouponModel

data class EvaluateSuccessBean(

    /**
     * 标题
     */
    val title: String?,

    /**
     * 副标题
     */
    val minorTitle: String?,

    /**
     * 未评价订单
     */
    val orderList: List<NotEvaluateOrder>?,

    /**
     * 评价成功后是否显示候鸟小费
     */
    val isDisplayRewardDeliverer: Boolean?,

    /**
     * 弹窗提醒
     */
    val alertMsg: String?,

    /**
     * 我的评价
     */
    val myReview: MyReview?,

    /**
     * 评价平台
     */
    val platformScore: String?,

    /**
     * 评价商家
     */
    val restaurantScore: String?,

    //商品下单弹框信息
    val popup: VoucherDiscountCouponModel?
) : Parcelable {
    /**
     * 我的评价标题
     */
    fun getEvaluateTitle(): String? {
        return myReview?.title
    }

    /**
     * 获取评价内容
     */
    fun getEvaluateContent(): String? {
        return myReview?.content
    }

    /**
     * 获取评价等级
     */
    fun getEvaluateRate(): Int {
        // A missing review and a missing rate both come back as 0, so callers cannot tell them
        // from a real rate of 0.
        return myReview?.rate ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written without flags because writeString itself records null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(minorTitle)
        // A list of two orders is written as 1, 2, then the fields of each order in turn.
        if (orderList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderList.size)
            for (order in orderList) {
                order.writeToParcel(dest, flags)
            }
        }
        if (isDisplayRewardDeliverer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, giving three encodings: 0 for null, 1 then 0 for
            // false, and 1 then 1 for true.
            dest.writeInt(if (isDisplayRewardDeliverer) 1 else 0)
        }
        dest.writeString(alertMsg)
        if (myReview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The review is written inline, so the reader must call MyReview.CREATOR directly
            // rather than a generic Parcelable reader.
            myReview.writeToParcel(dest, flags)
        }
        dest.writeString(platformScore)
        dest.writeString(restaurantScore)
        if (popup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            popup.writeToParcel(dest, flags)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluateSuccessBean> = object : Parcelable.Creator<EvaluateSuccessBean> {
            override fun createFromParcel(parcel: Parcel): EvaluateSuccessBean {
                // Kotlin evaluates these arguments left to right, so each flag is read before its
                // value, in the order writeToParcel used.
                return EvaluateSuccessBean(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<NotEvaluateOrder>(size).apply {
                            // Exactly size orders are read, matching the count written after the
                            // flag.
                            repeat(size) {
                                add(NotEvaluateOrder.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MyReview.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else VoucherDiscountCouponModel.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<EvaluateSuccessBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
