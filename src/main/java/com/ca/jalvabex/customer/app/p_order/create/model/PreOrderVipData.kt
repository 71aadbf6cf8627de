/*
 * Carries VIP offer data: display flags, nested price and privilege objects, tip and title
 * strings, and a title-type string. The three predicates compare that string with VipCardTitleType
 * values. writeToParcel writes each nullable Boolean and each nested object as a 0/1 presence int
 * followed by the value, and writes strings directly. CREATOR must read fields in exactly the
 * order they were written, so any new field has to go in the same position in both methods.
 * Because this is a plain class rather than a data class, it has no generated equals or copy.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.vip.VipCardTitleType
import kotlinx.parcelize.parcelableCreator

/**
 * Only isShowBuyPrimeCard has a default (false), and it can still be passed as null.
 */
class PreOrderVipData(
    /**
     * 是否显示购买Prime卡去凑满配送费/最小订单提示
     */
    val isShowBuyPrimeCard: Boolean? = false,
    /**
     * Vip用户配置的价格信息
     */
    val vipConfigPriceInfo: PreOrderVipPriceInfoData?,
    /**
     * vip的权益
     */
    val vipConfigPrivilegeInfo: PreOrderVipRightsInfoData?,
    val autoSubscribeDesc: String?,
    val isShowUseCouponTip: Boolean?,
    val vipCardDefaultSelectedTip: String?,
    val vipCardUnSelectedTip: String?,
    val vipCardDiscountTip: String?,
    val vipCardDiscountTitle: String?,
    val breakEvenLabel: String?,//节省前提
    val vipCardDiscountSubTitle: String?,
    val vipCardTitleType: String?,//vip会员状态
) : Parcelable {
    //订阅
    fun isSupportSubscription() =
        vipCardTitleType == VipCardTitleType.SUPPORT_SUBSCRIPTION.type

    //不支持订阅
    fun isUnSupportSubscription() =
        vipCardTitleType == VipCardTitleType.UNSUPPORTED_SUBSCRIPTION.type

    //会员续期
    fun isVipRenew() =
        vipCardTitleType == VipCardTitleType.VIP_RENEW.type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Encoding: null writes 0, true writes 1,1 and false writes 1,0.
        if (isShowBuyPrimeCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShowBuyPrimeCard) 1 else 0)
        }
        if (vipConfigPriceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object's fields follow its flag inline. They are read back by the
            // parcelableCreator call for the same type, so that type's CREATOR must consume
            // exactly what its writeToParcel writes.
            vipConfigPriceInfo.writeToParcel(dest, flags)
        }
        if (vipConfigPrivilegeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vipConfigPrivilegeInfo.writeToParcel(dest, flags)
        }
        // autoSubscribeDesc sits between the two nested blocks and the second flag, so moving it
        // would misalign every field read after it.
        dest.writeString(autoSubscribeDesc)
        if (isShowUseCouponTip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShowUseCouponTip) 1 else 0)
        }
        dest.writeString(vipCardDefaultSelectedTip)
        dest.writeString(vipCardUnSelectedTip)
        dest.writeString(vipCardDiscountTip)
        dest.writeString(vipCardDiscountTitle)
        dest.writeString(breakEvenLabel)
        dest.writeString(vipCardDiscountSubTitle)
        dest.writeString(vipCardTitleType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderVipData> {
            // Each readInt() == 0 check consumes the presence flag before the value is read,
            // matching the writes one for one.
            override fun createFromParcel(parcel: Parcel): PreOrderVipData {
                return PreOrderVipData(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero int is read as true.
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // parcelableCreator looks up the type's CREATOR, which then reads the
                        // fields written by vipConfigPriceInfo.writeToParcel.
                        parcelableCreator<PreOrderVipPriceInfoData>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<PreOrderVipRightsInfoData>().createFromParcel(parcel)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PreOrderVipData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
