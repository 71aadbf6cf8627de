/*
 * Holds the result shown after a voucher package is bought, and lets it travel between Android
 * components as a Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them. The nullable coupon list and restaurant are each preceded by a 0/1
 * presence int. The bean also builds display text: a time-plus-distance line for the store, and a
 * styled package name followed by a multiply icon and the coupon count.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.coupon.Coupon

/**
 * Description: 兑换券购买成功实体类
 */
data class VoucherPaySuccessBean(
    //优惠券包的id
    val packageId: String?,
    //后端对兑换券的分类
    val packageType: String?,
    //优惠券包的名称
    val packageTitle: String?,
    //价格
    val price: String?,
    //原价(划线价)
    val dashPrice: String?,
    //折扣
    val discount: String?,
    //优惠券包说明
    val packageExplain: String?,
    //该兑换券包中包含的优惠券数量
    val totalQuantity: String?,
    //优惠券的有效天数
    val days: String?,

    //商家门店的id
    val restaurantId: String?,
    //券实体类列表
    val couponList: List<Coupon>?,
    //主要信息中的服务
    val service: String?,
    //使用限制
    val rule: String?,
    //用户注意事项
    val purchaseNote: String?,
    //兑换券所属商家信息（门店）
    val restaurant: PaySuccessRestaurantBean?
) : Parcelable {
    /**
     * Every read must match the write order in writeToParcel; moving or dropping one read shifts
     * all later fields onto the wrong data.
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
        parcel.readInt().let {
            // A flag of 0 restores a null list, which is kept apart from an empty list (flag 1,
            // size 0).
            if (it == 0) {
                null
            } else {
                arrayListOf<Coupon>().apply {
                    // The size is read once when the range is built, then one coupon is read per
                    // step; two coupons arrive as 1, 2, coupon, coupon.
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readParcelable(VoucherPaySuccessBean::class.java.classLoader))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // The restaurant is written inline with its own writeToParcel, without a class
                // header, so its CREATOR is called directly rather than through readParcelable.
                PaySuccessRestaurantBean.CREATOR.createFromParcel(parcel)
            }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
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
        // Written as presence flag, then size, then each coupon through writeParcelable, matching
        // the reads at 66–71.
        if (couponList == null) {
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
        parcel.writeString(purchaseNote)
        if (restaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant.writeToParcel(parcel, flags)
        }


    }

    /**
     * 是否是超市券
     */
    fun isSuperMarket(): Boolean {
        // With a null restaurant the safe call yields null, so the comparison is false unless
        // FRESH.value is itself null.
        return restaurant?.storeType == RestaurantType.FRESH.value
    }

    /**
     * 商家信息
     */
    val restaurantInfo: String get() {
        var times = ""
        if (restaurant?.time?.isNotNullOrEmptyOrBlank() == true) {
            times = "${restaurant.time}\u00A0"
        }

        // With no restaurant or no distance, the distance part is left empty.
        return "$times${restaurant?.distance ?: ""}"
    }

    /**
     * 优惠券包名称，后接乘号图标与券数量
     */
    fun getPackageCouponName(context: Context): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        if (packageTitle?.isNotNullOrEmptyOrBlank() == true) {
            spannableStringBuilder.append(packageTitle)
        }

        // This space is a placeholder that the image span draws over; it is appended even when the
        // title is blank, so the icon always appears.
        spannableStringBuilder.append("\u00A0")
        // The span covers only the last character, and the exclusive flags keep the count text
        // appended next from joining the icon span.
        spannableStringBuilder.setSpan(
            CustomImageSpan(
                context,
                R.drawable.coupon_voucher_multiply_by_black_icon,
                dp2px(6),
                dp2px(6),
                dp2px(4), dp2px(4)
            ),
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val couponCount =
            context.getString(R.string.ui_voucher_number, totalQuantity.toInt2(1))
        spannableStringBuilder.append(couponCount)
        // Copies the builder into immutable spanned text so callers cannot change the spans.
        return SpannedString(spannableStringBuilder)
    }

    /**
     * Android looks up a static CREATOR field, which a companion object named CREATOR supplies.
     */
    companion object CREATOR : Parcelable.Creator<VoucherPaySuccessBean> {
        override fun createFromParcel(parcel: Parcel): VoucherPaySuccessBean {
            return VoucherPaySuccessBean(parcel)
        }

        override fun newArray(size: Int): Array<VoucherPaySuccessBean?> {
            return arrayOfNulls(size)
        }
    }
}
