/*
 * Carries a title and a nullable list of nullable StoreOffersBean cards, parcels them, and turns
 * the non-null cards into a flat list of UI module beans. writeToParcel and createFromParcel share
 * one layout: the title, a list presence flag, then the size and a flag before each card.
 * convertViewTypeList emits one title module of view type 10, then one module of view type 13 per
 * card, or nothing when no non-null card exists.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherTitleBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.base.FTApplication

class PointRechargeDtoBean(
    val title: String?,
    val cardsList: List<StoreOffersBean?>?) : Parcelable{

    companion object CREATOR : Parcelable.Creator<PointRechargeDtoBean> {
        override fun createFromParcel(parcel: Parcel): PointRechargeDtoBean {
            val title = parcel.readString()
            var cardsList: ArrayList<StoreOffersBean?>? = null
            // presence flag, then the size and a presence flag per item
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                cardsList = ArrayList(size)
                for (i in 0 until size) {
                    // A card is read by StoreOffersBean.CREATOR only when its flag is nonzero, so
                    // a null written as 0 comes back as null and list positions stay the same.
                    cardsList.add(if (parcel.readInt() == 0) null else StoreOffersBean.CREATOR.createFromParcel(parcel))
                }
            }
            return PointRechargeDtoBean(title, cardsList)
        }

        override fun newArray(size: Int): Array<PointRechargeDtoBean?> {
            return arrayOfNulls(size)
        }
    }
    fun convertViewTypeList(): List<VoucherCouponsUIModuleBean> {
        val list = arrayListOf<VoucherCouponsUIModuleBean>()
        // Null cards are dropped first; for example [a, null, b] gives a title module plus two
        // coupon modules, while [null] or an empty list gives an empty result.
        cardsList?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                list.add(
                    VoucherCouponsUIModuleBean(
                        10,
                        VoucherTitleBean(
                            FTApplication.getApp()
                                .getString(R.string.voucher_points_redemption_voucher),
                            FTApplication.getApp()
                                .getString(R.string.voucher_discount_stacked)
                        )
                    )
                )
                it.forEach { itemData ->
                    list.add(
                        VoucherCouponsUIModuleBean(
                            13,
                            StoreOffersViewTypeBean.createCouponItem(itemData, false)
                        )
                    )
                }
            }
        return list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (cardsList == null) {
            parcel.writeInt(0)
            // Returning here writes no size, which matches the reader, as it reads the size only
            // after a nonzero flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(cardsList.size)
        for (bean in cardsList) {
            if (bean == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
