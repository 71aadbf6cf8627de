/*
 * Holds one reward-point entry, with amounts kept as strings and display getters derived from
 * them. point and vipRewardPoint show an amount only when it parses as a number above zero. total
 * passes the current balance through. The Parcelable methods write and read the fields
 * positionally, using presence flags for the nullable Boolean and the nested dialog model.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.CommonBottomDialogModel
import java.math.BigDecimal

/**
 * 下单成功页奖励积分额信息
 * **/
data class OrderPaySuccessRewardPointModel(
    val rewardAmount:String?,
    private val userCurrentAmount:String?,
    private val membershipExtraRewardAmount:String?,
    val rewardTotalAmount:String?,//获得积分-总值
    /** 平台-无评论，不具备获得平台积分条件*/
    val receivedReward:Boolean?=false,
    val scoreType:String?,
    val tips:CommonBottomDialogModel?,
    /**扩展：商品评价率高于XX的用户，当笔评论来源**/
    val desc:String?,
) : Parcelable {

    //本笔订单获得积分
    val point:String
        get() {
            //本笔订单实际获得积分>0 直接展示，否则为空
            return if ((rewardAmount?.toBigDecimalOrNull()?:BigDecimal.ZERO) > BigDecimal.ZERO) {
                // This branch is reached only when rewardAmount parsed to a positive value, so it
                // is non-null here. For example, "12" yields "12", while "0", "abc" or null all
                // yield "" in the else branch.
                rewardAmount ?: ""
            } else {
                ""
            }
        }
    //当前积分总值
    val total:String
        get() {
            // Unlike point, there is no positivity check: "0" is shown as "0", and only null
            // becomes "".
            return userCurrentAmount ?: ""
        }
    /**
     * VIP具有，才展示，<=0 不展示
     * **/
    val vipRewardPoint:String
        get() {
            //vip=0 返回""，不展示
            return if ((membershipExtraRewardAmount?.toBigDecimalOrNull()?:BigDecimal.ZERO) > BigDecimal.ZERO) {
                //本笔订单获得VIP额外积分
                membershipExtraRewardAmount ?: ""
            } else {
                //本笔订单VIP无额外积分
                ""
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Plain strings carry their own null marker, so only the Boolean and tips need explicit
        // 0/1 flags.
        dest.writeString(rewardAmount)
        dest.writeString(userCurrentAmount)
        dest.writeString(membershipExtraRewardAmount)
        dest.writeString(rewardTotalAmount)
        /**
         * 平台-无评论，不具备获得平台积分条件
         */
        if (receivedReward == null) {
            // Null is written as a single 0; otherwise 1 is written, then 1 or 0 for the value. A
            // parcelled null comes back as null, not as the constructor default false.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receivedReward) 1 else 0)
        }
        dest.writeString(scoreType)
        // When tips is present, its fields are nested inline right after the flag.
        if (tips == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
             tips.writeToParcel(dest, flags)
        }
        dest.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<OrderPaySuccessRewardPointModel> {
        override fun createFromParcel(parcel: Parcel): OrderPaySuccessRewardPointModel {
            // Kotlin evaluates arguments left to right, so this call reads in the order
            // writeToParcel wrote. The first four reads map to rewardAmount, userCurrentAmount,
            // membershipExtraRewardAmount and rewardTotalAmount.
            return OrderPaySuccessRewardPointModel(
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CommonBottomDialogModel.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderPaySuccessRewardPointModel?> {
            return arrayOfNulls(size)
        }
    }



}
