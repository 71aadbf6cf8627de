/*
 * Loads a restaurant's discount info, store vouchers and deity pack in parallel and merges them
 * into one response for the restaurant detail view. Each of the three requests turns failures into
 * a response with empty data, so the zip always gets one value from each source. The voucher
 * result is built into a flat list of typed UI rows: section titles, coupons, voucher packs, deity
 * pack and point recharge rows. The deity pack rows are placed first and the point recharge rows
 * after them, so the recharge rows can land after a deity pack row.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherTitleBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.DiscountsAndCouponData
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.VoucherCouponsListBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.VoucherSharingDescBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.RestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.datasource.coupon.repository.SuperCouponApiRepository
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.DeityPackModel

import io.reactivex.Observable

import kotlinx.parcelize.Parcelize

class RestaurantDiscountsAndVoucherCouponsUseCase(owner: LifecycleOwner) :
    CheckLoginUseCase<RestaurantDiscountsAndVoucherCouponsUseCase.Request, RestaurantDiscountsAndVoucherCouponsBean, ExtraData>(
        owner
    ) {
    @Parcelize
    data class Request(
        val restaurantId: String?,
        val sn: String?,
        val shippingType: Int?,
        val rTraceId: String?
    ) : Parcelable

    /**
     * Zip emits only after every source has emitted once, so one missing emission holds back the
     * combined result.
     */
    override fun getObserver(
        request: Request
    ): Observable<BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>> {
        val discountsBean = getDiscountsBeanObservable(request = request)
        val bean = getVoucherBeanObservable(request.restaurantId)
        val deityPackObservable = getDeityPackObservable(request)
        return Observable.zip(
            discountsBean,
            bean,
            deityPackObservable
        ) { discountsBean, voucherBean, deityPackBean ->
            val bean = BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>()
            // The result is an error only when both discounts and vouchers are missing; the deity
            // pack alone is never enough to succeed.
            return@zip if (discountsBean.data == null && voucherBean.data == null) {
                bean.code = ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode()
                bean
            } else {
                bean.code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
                // toMutableList makes a new list, so inserting the recharge rows into the voucher
                // list does not change the discounts data's own pointRechargeList.
                val voucherAndDeityPackBean = convertVoucherAndDeityPackData(
                    voucherBean.data,
                    deityPackBean.data,
                    discountsBean.data?.pointRechargeList?.toMutableList(),
                    discountsBean.data?.voucherSharingDesc
                )
                bean.data = RestaurantDiscountsAndVoucherCouponsBean(
                    discountsBean.data,
                    voucherAndDeityPackBean
                )
                bean
            }
        }
    }

    private fun convertVoucherAndDeityPackData(
        bean: VoucherCouponsBean?,
        deityPackBean: DeityPackModel?,
        pointRechargeList: MutableList<VoucherCouponsUIModuleBean>?,
        voucherSharingDesc: VoucherSharingDescBean?
    ): VoucherCouponsBean? {
        // With no voucher data, the deity pack and point recharge rows are dropped as well,
        // because they are only ever inserted into this bean.
        bean ?: return null
        // This order matters: the deity pack row must be in place before the recharge scan below,
        // because that scan also treats deity pack rows as an anchor.
        changeOutTitle(deityPackBean, pointRechargeList, bean)
        interpositionPointRechargeList(pointRechargeList, bean)

        // The sharing text is set on every title-type row, including titles added by the two steps
        // above.
        bean.voucherCouponsList
            ?.filterNotNull()
            ?.filter {
                it.isTitleType()
            }
            ?.forEach {
                it.voucherTitleBean?.updateSharingInfo(voucherSharingDesc)
            }
        return bean
    }

    /**
     * Puts the point recharge rows right after the last coupon, receivable-coupon or deity pack
     * row. If there is no such row, it puts them after the first out-title row. If the bean has no
     * data, the recharge rows become the whole list under a new store-voucher title. The recharge
     * list is itself inserted, not copied.
     */
    private fun interpositionPointRechargeList(
        pointRechargeList: MutableList<VoucherCouponsUIModuleBean>?,
        bean: VoucherCouponsBean?
    ) {
        bean ?: return
        pointRechargeList ?: return
        if (pointRechargeList.isEmpty()) return
        if (bean.isHaveData()) {
            // Stays -1 when no row matches; it becomes 0 only when voucherCouponsList is null.
            val couponIndex = bean.voucherCouponsList?.let {
                var couponIndex = -1
                val i = it.listIterator(it.size)
                while (i.hasPrevious()) {
                    val previous = i.previous()
                    //找出最后一个 Coupon、可领取券、DeityPack 的位置
                    if (previous.isCouponType()
                        || previous.isCanReceiveType()
                        || previous.isDeityPackType()
                    ) {
                        // After previous(), nextIndex() is the index of the row just returned. For
                        // example, with a match at the last of four rows, couponIndex is 3.
                        couponIndex = i.nextIndex()
                        break
                    }
                }
                couponIndex
            } ?: 0

            val voucherSize = bean.voucherCouponsList?.size ?: 0

            // A match at index 0 fails couponIndex > 0 and falls through to the title-based
            // insert. A found index is always below the size, so the size check passes.
            if (couponIndex > 0 && voucherSize >= couponIndex) {
                bean.voucherCouponsList?.addAll(couponIndex + 1, pointRechargeList)
            } else {
                // If no out-title row exists, indexOfFirst gives -1 and the rows are inserted at
                // 0, at the front.
                val index = bean.voucherCouponsList?.indexOfFirst {
                    it.isOutTitleType()
                } ?: 0
                bean.voucherCouponsList?.addAll(index + 1, pointRechargeList)
            }
        } else {
            // This row type 14 carries the store-voucher title, the same row convertVoucherData
            // puts at the head of a non-empty list.
            bean.voucherCouponsList = pointRechargeList
            bean.voucherCouponsList?.add(
                0, VoucherCouponsUIModuleBean(
                    14,
                    VoucherTitleBean(context?.getString(R.string.voucher_store_voucher) ?: "")
                )
            )
        }
    }

    /**
     * Adds the deity pack rows to the voucher list, depending on which of the two sources has
     * data. The bean is changed in place.
     */
    private fun changeOutTitle(
        deityPackBean: DeityPackModel?,
        pointRechargeList: MutableList<VoucherCouponsUIModuleBean>?,
        bean: VoucherCouponsBean?
    ) {
        bean ?: return
        when {
            // 有Deity Pack有优惠券
            bean.isHaveData() && deityPackBean != null && deityPackBean.isHaveData() -> {
                val firstOutTitle = bean.voucherCouponsList?.firstOrNull {
                    it.isOutTitleType()
                }
                // If no out-title row exists, the deity pack is not added at all, even though both
                // sources have data.
                firstOutTitle?.let {
                    it.changeData(VoucherTitleBean(context?.getString(R.string.deity_pack_pack_and_vouchers) ?: ""))
                    // indexOf finds the first row equal to it. The deity pack row (type 15) goes
                    // directly below the renamed title.
                    val index = bean.voucherCouponsList?.indexOf(it) ?: 0
                    bean.voucherCouponsList?.add(
                        index + 1, VoucherCouponsUIModuleBean(
                            15,
                            deityPackBean
                        )
                    )
                }
            }
            // 无Deity Pack
            deityPackBean == null || !deityPackBean.isHaveData() -> {
                if (bean.isHaveData()) {
                    // 有可用优惠券

                } else {
                    // 无可用优惠券
                }
            }
            // 有Deity Pack无优惠券
            else -> {
                // Appended at the end: a type 14 deity pack title and then the type 15 pack row.
                bean.voucherCouponsList?.add(
                    VoucherCouponsUIModuleBean(
                        14,
                        VoucherTitleBean(context?.getString(R.string.deity_pack_pack) ?: "")
                    )
                )
                bean.voucherCouponsList?.add(
                    VoucherCouponsUIModuleBean(
                        15,
                        deityPackBean
                    )
                )
            }
        }
    }


    /**
     * A missing shippingType is sent as 1.
     */
    private fun getDiscountsBeanObservable(
        request: Request
    ): Observable<BaseResponse2<DiscountsAndCouponData, ExtraData>> {
        val shippingType: Int = request.shippingType ?: 1
        return FTRetrofitClientV3
            .getService(ChRestaurantApiService::class.java)
            .queryRestaurantDiscountInfo(
                RestaurantDetailDiscountRequest(
                    request.restaurantId,
                    request.sn,
                    shippingType
                ),
                request.rTraceId
            ).map {
                convertDiscountData(it)
            }.onErrorReturn {
                // A failure becomes a success code with null data. Whether this counts as an error
                // is decided in getObserver by the combined null check.
                BaseResponse2<DiscountsAndCouponData, ExtraData>().apply {
                    code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
                }
            }
    }

    /**
     * A null restaurantId is sent as an empty string. Failures become success with null data, as
     * for discounts.
     */
    private fun getVoucherBeanObservable(restaurantId: String?): Observable<BaseResponse2<VoucherCouponsBean, ExtraData>> {
        return FTRetrofitClientV3
            .getService(ChRestaurantApiService::class.java)
            .queryRestaurantVoucher(restaurantId.orEmpty())
            .map {
                convertVoucherData(it)
            }.onErrorReturn {
                BaseResponse2<VoucherCouponsBean, ExtraData>().apply {
                    code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
                }
            }
    }

    private fun getDeityPackObservable(request: Request): Observable<BaseResponse2<DeityPackModel, ExtraData>> {
        return SuperCouponApiRepository.instance().queryDeityPack(
            request.restaurantId,
            request.shippingType.toString()
        )
            .onErrorReturn {
                // Failure gives code 0 and null data. getObserver reads only data from this
                // source, so the code has no effect there.
                BaseResponse2<DeityPackModel, ExtraData>().apply {
                    code = 0
                    data = null
                }
            }
    }

    /**
     * The result always has the success code, whatever the server's code was. Data is set only
     * when the server returned a body; the membership list is the only one converted with the true
     * flag.
     */
    private fun convertDiscountData(
        result: BaseResponse2<RestaurantDetailDiscountBean, ExtraData>
    ): BaseResponse2<DiscountsAndCouponData, ExtraData> {
        val response = BaseResponse2<DiscountsAndCouponData, ExtraData>()
        response.code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
        result.data?.let {
            response.data = DiscountsAndCouponData(
                it.membershipDiscount?.convertViewTypeList(true),
                it.normalDiscount?.convertViewTypeList(),
                it.discountDescInfo?.convertViewTypeList(),
                it.pointRechargeDto?.convertViewTypeList(),
                it.voucherSharingDesc
            )
        }
        return response
    }

    /**
     * Builds the flat row list in this order: available coupons, then voucher packs, with the
     * store-voucher title put first. Example: 2 coupons and 1 pack give [14, 10, coupon, coupon,
     * 10, 11], six rows. Empty or null lists give an empty, non-null list, so the bean still
     * counts as data in getObserver.
     */
    private fun convertVoucherData(
        result: BaseResponse2<VoucherCouponsListBean, ExtraData>
    ): BaseResponse2<VoucherCouponsBean, ExtraData> {
        val response = BaseResponse2<VoucherCouponsBean, ExtraData>()
        response.code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
        result.data?.let {
            val data = mutableListOf<VoucherCouponsUIModuleBean>()
            it.couponList?.filterNotNull()?.apply {
                if (this.isNotEmpty()) {
                    data.add(
                        VoucherCouponsUIModuleBean(
                            10,
                            VoucherTitleBean(
                                context?.getString(R.string.voucher_available) ?: "",
                                context?.getString(R.string.voucher_discount_stacked) ?: ""
                            )
                        )
                    )
                    // Coupons that can be received become type 16 rows and get a tag text; all
                    // others become type 12 rows.
                    this.forEach { couponItem ->
                        data.add(
                            if (couponItem.isCardCanReceive()) {
                                couponItem.voucherTagInfo = getTagInfo(couponItem)
                                VoucherCouponsUIModuleBean(
                                    16, couponItem
                                )
                            } else {
                                VoucherCouponsUIModuleBean(
                                    12, couponItem
                                )
                            }
                        )
                    }
                }
            }
            it.merchantVoucherPackages?.filterNotNull()?.apply {
                if (this.isNotEmpty()) {
                    data.add(
                        VoucherCouponsUIModuleBean(
                            10,
                            VoucherTitleBean(
                                context?.getString(R.string.voucher_voucher_pack) ?: "",
                                context?.getString(R.string.voucher_discount_stacked) ?: ""
                            )
                        )
                    )
                    this.forEach { voucherItem ->
                        data.add(
                            VoucherCouponsUIModuleBean(
                                11,
                                voucherItem
                            )
                        )
                    }
                }
            }
            // The top title is added only when at least one section was added, so an empty list
            // stays empty.
            if (data.isNotEmpty()) {
                data.add(
                    0,
                    VoucherCouponsUIModuleBean(
                        14,
                        VoucherTitleBean(context?.getString(R.string.voucher_store_voucher) ?: "")
                    )
                )
            }
            // maxDiscount is copied from the server result unchanged.
            response.data = VoucherCouponsBean(
                data,
                it.maxDiscount
            )
        }
        return response
    }

    /**
     * The new-only check runs first, so a card that is both new-only and loyal-only gets the
     * new-only text. It returns an empty string when neither applies, when card is null, or when
     * context is null.
     */
    private fun getTagInfo(coupon: Coupon): String {
        coupon.card?.takeIf {
            it.isNewOnlyType()
        }?.run {
            return context?.getString(R.string.coupon_voucher_new_only) ?: ""
        }
        coupon.card?.takeIf {
            it.isLoyalOnlyType()
        }?.run {
            return context?.getString(R.string.coupon_voucher_loyal_only) ?: ""
        }
        return ""
    }
}
