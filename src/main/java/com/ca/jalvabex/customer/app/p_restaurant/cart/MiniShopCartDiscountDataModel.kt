/*
 * Holds a restaurant's mini-cart coupon and discount data, answers which discount sections have
 * content to show, and can be passed between Android components as a Parcelable. The show checks
 * read the nullable discount bean and treat a missing object or a blank string as nothing to show.
 * writeToParcel and CREATOR must keep the same field order: id, coupon, discount bean, then the
 * flag.
 */
package com.ca.jalvabex.customer.app.p_restaurant.cart

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.model.restaurant.detail.MiniShopCartPriceFavorableBean
import com.ca.jalvabex.model.restaurant.shopcart.CartCouponInfo

data class MiniShopCartDiscountDataModel(
        val restaurantId: String?,
        val cardInfo: CartCouponInfo?,
        var discountInfoBean: MiniShopCartPriceFavorableBean?,
        val isPopWindow: Boolean = false
) : Parcelable {

    fun isShowNewCustomerCoupon(): Boolean {
        //只需要判断cardInfo是否为空
        return cardInfo != null
    }

    fun isShowPicksAndDiscount(): Boolean {
        // True if any of the three top-discount fields has non-blank text; a null bean makes every
        // check false.
        if (discountInfoBean?.topDiscountHtml.isNotNullOrEmptyOrBlank()
                || discountInfoBean?.topDiscountButton?.info.isNotNullOrEmptyOrBlank()
                || discountInfoBean?.topDiscountTag.isNotNullOrEmptyOrBlank()) {
            return true
        }
        return false
    }

    fun isShowExpiryDiscount(): Boolean {
        return discountInfoBean?.couponExpireComponent?.expireComponentTitle.isNotNullOrEmptyOrBlank()
    }

    fun isShowVipRenewComponent(): Boolean {
        return discountInfoBean?.vipRenewComponent?.title.isNotNullOrEmptyOrBlank()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantId)
        dest.writeParcelable(cardInfo, flags)
        dest.writeParcelable(discountInfoBean, flags)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero value as true.
        dest.writeInt(if (isPopWindow) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<MiniShopCartDiscountDataModel> {
        override fun createFromParcel(parcel: Parcel): MiniShopCartDiscountDataModel {
            return MiniShopCartDiscountDataModel(
                    parcel.readString(),
                    parcel.readParcelable<CartCouponInfo>(MiniShopCartDiscountDataModel::class.java.classLoader),
                    parcel.readParcelable<MiniShopCartPriceFavorableBean>(MiniShopCartDiscountDataModel::class.java.classLoader),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MiniShopCartDiscountDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
