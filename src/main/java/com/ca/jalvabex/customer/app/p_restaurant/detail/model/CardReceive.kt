/*
 * Holds a card's receive and claim state and lets it travel through an Android Parcel.
 * writeToParcel and the private Parcel constructor share one wire format. Each nullable Int or
 * Boolean is written as a presence flag (0 for null, 1 otherwise) followed by its value, and
 * strings go through writeString/readString. The rule list is written as a flag, a size and one
 * parcelable per item. CREATOR calls the private constructor, so any change to field order or
 * encoding must be made in both places. The claim-type predicates compare claimType with
 * ClaimTypeTag tags.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.ClaimTypeTag
import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem

data class CardReceive(
    val isReceived: Boolean?,
    val receiveCount: Int?,
    val receivedCount: Int?,
    val description: String?,
    val claimType: Int?,
    val isRedeemable: Boolean?,
    val isUpgrade: Boolean?,
    val superCouponDesc: String?,
    val upgradeTips: String?,
    val redeemPoints: Int?,
    val redeemRules: List<PlatformPointRedeemRulesItem>?,
    val limitText: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardReceive> {
            override fun createFromParcel(source: Parcel): CardReceive = CardReceive(source)
            override fun newArray(size: Int): Array<CardReceive?> = arrayOfNulls(size)
        }
    }

    /**
     * 是否为平台积分兑换领券类型
     */
    fun isPlatformPointRedeemType(): Boolean {
        // A null claimType yields false; the type predicates below repeat this null-guarded
        // equality test, each with a different ClaimTypeTag.
        return claimType != null && claimType == ClaimTypeTag.PLATFORM_POINT_REDEEM.tag
    }

    /**
     * 是否为平台积分类型
     */
    fun isPlatformPointType(): Boolean {
        return claimType != null && claimType == ClaimTypeTag.PLATFORM_POINT.tag
    }

    /**
     * 是否为储值充值类型
     */
    fun isPointRecharge(): Boolean {
        return claimType != null && claimType == ClaimTypeTag.POINT_RECHARGE.tag
    }

    /**
     * 是否为积分兑换类型
     */
    fun isIntegralType(): Boolean {
        return claimType != null && claimType == ClaimTypeTag.REDEEM.tag
    }

    /**
     * 是否为超级券膨胀类型
     */
    fun isSuperCouponSwellType(): Boolean {
        return claimType != null && claimType == ClaimTypeTag.SWELL.tag
    }

    /**
     * 是否为超级券享受类型
     */
    fun isSuperCouponEnjoyType(): Boolean {
        return claimType != null && claimType == ClaimTypeTag.ENJOY.tag
    }

    /**
     * 是否为可升级的膨胀类型超级券
     */
    fun isSuperCouponCanSwell(): Boolean {
        // True only when claimType matches SWELL and isUpgrade is exactly true; a null isUpgrade
        // counts as false.
        return isSuperCouponSwellType() && isUpgrade == true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag: 1 means a value follows, 0 means the field was null and nothing follows.
        // For example, isReceived=false writes 1 then 0, while null writes just 0.
        dest.writeInt(if (this.isReceived == null) 0 else 1)
        if (this.isReceived != null) {
            var tmp: Int = if (this.isReceived!!) 1 else 0;
            dest.writeInt(tmp);
        }
        dest.writeInt(if (this.receiveCount == null) 0 else 1)
        if (this.receiveCount != null) {
            dest.writeInt(this.receiveCount!!);
        }
        dest.writeInt(if (this.receivedCount == null) 0 else 1)
        if (this.receivedCount != null) {
            dest.writeInt(this.receivedCount!!);
        }
        // description has no flag of its own, because writeString carries null itself.
        dest.writeString(this.description)
        dest.writeInt(if (this.claimType == null) 0 else 1)
        if (this.claimType != null) {
            dest.writeInt(this.claimType!!);
        }
        dest.writeInt(if (this.isRedeemable == null) 0 else 1)
        if (this.isRedeemable != null) {
            var tmp: Int = if (this.isRedeemable!!) 1 else 0;
            dest.writeInt(tmp);
        }
        dest.writeInt(if (this.isUpgrade == null) 0 else 1)
        if (this.isUpgrade != null) {
            var tmp: Int = if (this.isUpgrade!!) 1 else 0;
            dest.writeInt(tmp);
        }
        dest.writeString(this.superCouponDesc)
        dest.writeString(this.upgradeTips)
        dest.writeInt(if (this.redeemPoints == null) 0 else 1)
        if (this.redeemPoints != null) {
            dest.writeInt(this.redeemPoints!!);
        }
        // List layout is flag 0 for null, or flag 1, the size, then each item via writeParcelable,
        // which also records the item's class so readParcelable can rebuild it.
        if (this.redeemRules == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.redeemRules!!.size);
            for (item : PlatformPointRedeemRulesItem in this.redeemRules!!) {
                dest.writeParcelable(item, flags);
            }
        }
        // limitText is written last and must stay last to match the final readString in the
        // constructor.
        dest.writeString(this.limitText);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Kotlin evaluates arguments left
     * to right, so each readInt pair consumes a flag and then its value. The unchecked cast turns
     * the list of nullable items into List<PlatformPointRedeemRulesItem>.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        `in`.readString(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else {
            val size = `in`.readInt()
            // Items are rebuilt with this class's class loader, and the list is sized from the
            // count read just before.
            ArrayList<PlatformPointRedeemRulesItem?>(size).apply {
                (0 until size).forEach { _ ->
                    add(`in`.readParcelable(CardReceive::class.java.classLoader))
                }
            } as List<PlatformPointRedeemRulesItem>
        },
        `in`.readString()
    )
}
