/*
 * Describes one row of a coupon list screen, where viewType picks the kind of row and the
 * factories fill only the payload field that kind uses, leaving the rest null. The bean is
 * flattened into a Parcel by writeToParcel and rebuilt by CREATOR, which must read every field in
 * the same order. Before each nested coupon, banner list or pack, an int marker is written: 0 for
 * null, 1 for present.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import java.io.Serializable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class CouponViewTypeBean(
    val viewType: Int,
    val couponData: Coupon? = null,
    val couponCategory: String? = null,
    val couponTotal: String? = null,
    val summaryDesc: String? = null,
    val failedDesc: String? = null,
    val couponAvailabilityTitle: String? = null,
    val orderSelectTitle: Pair<String, String>? = null,
    val adwareBannerList: List<MarketingAdsBannerModel>? = null,
    val deityPackModel: DeityPackModel? = null
) : Parcelable {

    /**
     * Codes stored in viewType; each factory below pairs one code with the payload that row needs.
     */
    companion object {
        const val COUPON_ITEM = 1
        const val REDEEM_SUCCESS_PROMPT = 4
        const val REDEEM_FAILURE_PROMPT = 5
        const val ORDER_SELECT_TITLE = 7
        const val CATEGORY_WECHAT_COUPON_TITLE = 8
        const val MARKETING_ADS_BANNER = 9
        const val DEITY_PACK = 10
        const val INVALID_ITEM = 11   // 已失效的优惠券

        fun createDeityPackView(deityPackModel: DeityPackModel): CouponViewTypeBean {
            return CouponViewTypeBean(viewType = DEITY_PACK,deityPackModel = deityPackModel)
        }

        fun createCouponView(coupon: Coupon): CouponViewTypeBean {
            return CouponViewTypeBean(viewType = COUPON_ITEM, couponData = coupon)
        }

        fun createWechatCategoryTitle(): CouponViewTypeBean {
            return CouponViewTypeBean(viewType = CATEGORY_WECHAT_COUPON_TITLE)
        }

        fun createSuccessPromptView(summaryDesc: String): CouponViewTypeBean {
            return CouponViewTypeBean(viewType = REDEEM_SUCCESS_PROMPT, summaryDesc = summaryDesc)
        }

        fun createFailurePromptView(failedDesc: String): CouponViewTypeBean {
            return CouponViewTypeBean(viewType = REDEEM_FAILURE_PROMPT, failedDesc = failedDesc)
        }

        fun createMarketingAdsBannerView(adwareBannerList: List<MarketingAdsBannerModel>): CouponViewTypeBean {
            return CouponViewTypeBean(viewType = MARKETING_ADS_BANNER, adwareBannerList = adwareBannerList)
        }

        fun createOrderSelectTitleView(pair: Pair<String, String>): CouponViewTypeBean {
            return CouponViewTypeBean(viewType = ORDER_SELECT_TITLE, orderSelectTitle = pair)
        }

        /**
         * Carries no payload; only the viewType marks the row.
         */
        fun createInvalidItemView():CouponViewTypeBean{
            return CouponViewTypeBean(viewType = INVALID_ITEM)
        }

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable lookup needs because
         * this companion is not itself named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CouponViewTypeBean> = object : Parcelable.Creator<CouponViewTypeBean> {
            override fun createFromParcel(parcel: Parcel): CouponViewTypeBean {
                // Reads fields in exactly the order writeToParcel writes them; a skipped or extra
                // read shifts every later field.
                return CouponViewTypeBean(
                    viewType = parcel.readInt(),
                    couponData = if (parcel.readInt() == 0) null else parcelableCreator<Coupon>().createFromParcel(parcel),
                    couponCategory = parcel.readString(),
                    couponTotal = parcel.readString(),
                    summaryDesc = parcel.readString(),
                    failedDesc = parcel.readString(),
                    couponAvailabilityTitle = parcel.readString(),
                    orderSelectTitle = parcel.readSerializable() as Pair<String, String>?,
                    adwareBannerList = if (parcel.readInt() == 0) null else {
                        // size followed by the banners, each without a null marker
                        val size = parcel.readInt()
                        // The loop runs size times, so a zero count yields an empty list, which
                        // stays distinct from the null written as marker 0.
                        val list = ArrayList<MarketingAdsBannerModel>(size)
                        var i = 0
                        while (i != size) {
                            list.add(parcelableCreator<MarketingAdsBannerModel>().createFromParcel(parcel))
                            i++
                        }
                        list
                    },
                    deityPackModel = if (parcel.readInt() == 0) null else DeityPackModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CouponViewTypeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getType(): Int = viewType
    fun getData(): Coupon? = couponData

    /**
     * Writes fields in the order CREATOR reads them; for example a coupon row with no banners or
     * pack writes viewType 1, marker 1 and the coupon, five strings, the pair, then markers 0 and
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        if (couponData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couponData.writeToParcel(parcel, flags)
        }
        parcel.writeString(couponCategory)
        parcel.writeString(couponTotal)
        parcel.writeString(summaryDesc)
        parcel.writeString(failedDesc)
        parcel.writeString(couponAvailabilityTitle)
        // The pair goes through Java serialization rather than as two strings, since Kotlin Pair
        // is Serializable.
        parcel.writeSerializable(orderSelectTitle as Serializable?)
        if (adwareBannerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items, and each banner has no null marker of its own,
            // matching the read loop.
            parcel.writeInt(adwareBannerList.size)
            for (model in adwareBannerList) {
                model.writeToParcel(parcel, flags)
            }
        }
        // The pack comes last; the reader rebuilds it through DeityPackModel.CREATOR after this
        // marker.
        if (deityPackModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deityPackModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
