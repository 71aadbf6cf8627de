/*
 * Holds one after-sale record (base info, goods, audit log, refund number, refund status, return
 * button and merchant contact) and carries it through Android Parcels. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order. Each nullable list is
 * stored as a presence flag, then its size, then each element written by that element's own
 * writeToParcel. Each nullable object is a flag followed by the object, and strings are written as
 * they are. getRefundButtonEnumStatus turns the button text in refundStatusInfo into an enum
 * value.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcel
import android.os.Parcelable

//售后信息
data class RefundInfosModel(
    val refundBaseInfo: List<RefundBaseInfoModel>?, //售后信息
    val refundGoodsInfos: List<RefundGoodsInfosModel>?, //商品信息
    val refundLog: List<RefundLogModel>?, //售后历史审核信息
    val refundNo: String?, //售后单号
    val refundStatusInfo: RefundStatusInfoModel?, //退款信息
    val returnOriginalButton: ReturnOriginalButtonModel?,
    val merchantMobile: String?, //商家联系方式
) : Parcelable {
    /**
     * Checks refundStatusInfo.button against three exact, case-sensitive strings and returns null
     * when refundStatusInfo or button is null or holds any other text; putting the literal on the
     * left keeps each comparison null-safe.
     */
    fun getRefundButtonEnumStatus(): AfterSalesRefundStatus? {
        //收回申请
        if ("REVOKE_APPLY" == refundStatusInfo?.button) {
            return AfterSalesRefundStatus.REVOKE_APPLY
        }
        //申请平台介入
        if ("APPLY_CUSTOMER_SERVICE_INTERVENENCE" == refundStatusInfo?.button) {
            return AfterSalesRefundStatus.APPLY_CUSTOMER_SERVICE_INTERVENENCE
        }
        //撤回平台介入
        if ("REVOKE_CUSTOMER_SERVICE_INTERVENENCE" == refundStatusInfo?.button) {
            return AfterSalesRefundStatus.REVOKE_CUSTOMER_SERVICE_INTERVENENCE
        }
        return null
    }

    /**
     * Reads the values back in the order writeToParcel wrote them, where a flag of 0 gives null.
     * For example, a refundBaseInfo with two items arrives as 1, 2, item, item, so ArrayList(2) is
     * filled by repeat(2). An empty list is written as 1, 0 and comes back empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt()
                .let { ArrayList<RefundBaseInfoModel>(it).apply { repeat(it) { add(RefundBaseInfoModel.CREATOR.createFromParcel(parcel)) } } }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt()
                .let { ArrayList<RefundGoodsInfosModel>(it).apply { repeat(it) { add(RefundGoodsInfosModel.CREATOR.createFromParcel(parcel)) } } }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt()
            .let { ArrayList<RefundLogModel>(it).apply { repeat(it) { add(RefundLogModel.CREATOR.createFromParcel(parcel)) } } }
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { RefundStatusInfoModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ReturnOriginalButtonModel.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    /**
     * Reordering or adding a write here needs the same change in the Parcel constructor, otherwise
     * every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refundBaseInfo != null) {
            parcel.writeInt(1)
            parcel.writeInt(refundBaseInfo.size)
            refundBaseInfo.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (refundGoodsInfos != null) {
            parcel.writeInt(1)
            parcel.writeInt(refundGoodsInfos.size)
            refundGoodsInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (refundLog != null) {
            parcel.writeInt(1)
            parcel.writeInt(refundLog.size)
            refundLog.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString handles null by itself, so strings need no presence flag.
        parcel.writeString(refundNo)
        if (refundStatusInfo != null) {
            parcel.writeInt(1)
            refundStatusInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (returnOriginalButton != null) {
            parcel.writeInt(1)
            returnOriginalButton.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(merchantMobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks for when unparcelling,
     * and newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<RefundInfosModel> {
        override fun createFromParcel(parcel: Parcel): RefundInfosModel {
            return RefundInfosModel(parcel)
        }

        override fun newArray(size: Int): Array<RefundInfosModel?> {
            return arrayOfNulls(size)
        }
    }
}
