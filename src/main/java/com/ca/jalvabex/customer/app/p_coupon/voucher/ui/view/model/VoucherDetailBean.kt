/*
 * Holds one voucher package as a parcelable record: its price, quantity and text fields, its
 * configured platform coupons, its purchase notes and its restaurant. The coupon accessors read
 * only the first non-null coupon's card. getPackageCouponName builds a styled title from that
 * card's value. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, including the 0/1 presence flag written before each nullable list or object.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.coupon.Coupon

/**
 *  @getCouponFixed: 获取平台券的折扣price
 *  @getCouponQuantity: 获取平台券的数量
 */
data class VoucherDetailBean(
    val packageId: String?,
    val packageType: String?,
    val packageTitle: String?,
    /**@param price 支付价格*/
    val price: String?,
    val dashPrice: String?,
    val discount: String?,
    val packageExplain: String?,
    /**@param totalQuantity 支付的数量*/
    val totalQuantity: String?,
    val days: String?,
    val restaurantId: String?,
    /**@param couponList 配置的所有红包 平台券*/
    val couponList: List<Coupon?>?,
    /**@param service 服务类型*/
    val service: String?,
    /**@param rule 购买限制说明*/
    val rule: String?,
    /**@param purchaseNotes 描述*/
    val purchaseNotes: List<ExplainBean?>?,
    val restaurant: RestaurantBean?,
    val promotionTag: String?
) : Parcelable {

    /**
     * 获取平台券的数值 NULL就为空
     */
    fun getCouponFixed(): String {
        // Only the first non-null entry of couponList counts. A null or empty list, a null card or
        // a null value all yield an empty string, and couponQuantity and couponDiscountInfo follow
        // the same rule.
        val discount = couponList?.filterNotNull()?.firstOrNull()?.card?.fixedDisplay
        return discount ?: ""
    }

    /**
     * 获取平台券的数量
     */
    val couponQuantity: String get() {
        val quantity = couponList?.filterNotNull()?.firstOrNull()?.card?.quantity
        return quantity ?: ""
    }

    /**
     * 获取 平台券定义的使用规则
     */
    val couponDiscountInfo: String get() {
        val ruleString = couponList?.filterNotNull()?.firstOrNull()?.card?.ruleString
        return ruleString ?: ""
    }

    /**
     * 获取平台券定义的描述 使用描述
     */
    fun getExplainList() = purchaseNotes?.filterNotNull() ?: arrayListOf()

    /**
     * 获取礼包描述
     */
    fun getPackageCouponName(context: Context): SpannedString {
        // Example: with price unit "$", fixed value "5" and title "Lunch", the text becomes "$5",
        // a non-breaking space, "Lunch", a non-breaking space drawn as the icon, then the
        // formatted quantity string.
        val spanBuilder = SpannableStringBuilder()
        val packageCouponFixed =
            ApplicationMemory.getInstance().getPriceUnit() + getCouponFixed() + "\u00a0"
        spanBuilder.append(packageCouponFixed)
        // A blank title is skipped, so the two non-breaking spaces then sit side by side.
        if (packageTitle.isNotNullOrEmptyOrBlank()) {
            spanBuilder.append(packageTitle)
        }
        spanBuilder.append("\u00a0")

        val imageSpan = CustomImageSpan(
            context,
            R.drawable.coupon_voucher_multiply_by_black_icon, dp2px(6), dp2px(6), dp2px(3), dp2px(3)
        )
        // The span covers only the last character, the non-breaking space just appended, so the
        // icon is drawn in its place. EXCLUSIVE_EXCLUSIVE keeps text appended afterwards outside
        // the span.
        spanBuilder.setSpan(imageSpan, spanBuilder.length - 1, spanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // totalQuantity is converted with toInt2(1) before it is formatted into the
        // ui_voucher_number string.
        val packageDescriptor =
            context.getString(R.string.ui_voucher_number, totalQuantity.toInt2(1))
        spanBuilder.append(packageDescriptor)
        return SpannedString(spanBuilder)
    }

    /**
     * Reads values in the same order writeToParcel writes them. A change on one side must be made
     * on the other, or every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // After a nonzero presence flag, the next int is the element count. Each coupon is
            // read with readParcelable, which returns null for an entry that was written as null.
            ArrayList<Coupon?>().apply {
                parcel.readInt().let {
                    this.ensureCapacity(it)
                    repeat(it) {
                        val item =
                            parcel.readParcelable<Coupon?>(VoucherDetailBean::class.java.classLoader)
                        this.add(item)
                    }
                }
            }
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            ArrayList<ExplainBean?>().apply {
                parcel.readInt().let {
                    this.ensureCapacity(it)
                    repeat(it) {
                        // Each note carries its own 0/1 flag because writeToParcel writes notes
                        // with their writeToParcel directly, not through writeParcelable.
                        val item = if (parcel.readInt() != 0) {
                            ExplainBean.createFromParcel(parcel)
                        } else {
                            null
                        }
                        this.add(item)
                    }
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // The restaurant is read only when its presence flag is nonzero, matching the flag
            // written before it.
            RestaurantBean.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageType)
        parcel.writeString(packageTitle)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(discount)
        parcel.writeString(packageExplain)
        parcel.writeString(totalQuantity)
        parcel.writeString(days)
        parcel.writeString(restaurantId)
        // A 0 marks a null list. A 1 is followed by the size and then the elements, so the reader
        // can tell a null list from an empty one.
        if (null == couponList) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponList.size)
            couponList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        parcel.writeString(service)
        parcel.writeString(rule)

        if (null == purchaseNotes) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseNotes.size)
            purchaseNotes.forEach {
                if (null == it) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        if (null == restaurant) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant.writeToParcel(parcel, flags)
        }

        // promotionTag is written last and is also read last in the Parcel constructor.
        parcel.writeString(promotionTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Android
     * uses to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VoucherDetailBean> {
        override fun createFromParcel(parcel: Parcel): VoucherDetailBean {
            return VoucherDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<VoucherDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
