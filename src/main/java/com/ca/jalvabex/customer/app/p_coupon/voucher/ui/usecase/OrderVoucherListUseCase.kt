/*
 * Fetches the vouchers for an order and reshapes them into adapter rows, with a package section
 * and a coupon section. getObserver maps the repository response through convertVoucherData. That
 * method runs convertVoucherPackagesData first and hands any matched package to
 * convertVoucherCouponsData. Selection comes from comparing the request's ids with ids in the
 * response, and the package bean's isSelected flag is changed in place.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherOrderSelectedBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedType
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedUIModuleBean
import com.ca.jalvabex.model.coupon.VoucherOrderTitleBean
import com.ca.jalvabex.model.coupon.VoucherPackagesBean
import com.ca.jalvabex.model.coupon.VoucherPackagesCouponBean

import io.reactivex.Observable

class OrderVoucherListUseCase(owner: LifecycleOwner, private val repository: VoucherApiRepository
) : LoadingNetUseCase<OrderRequestEntity, VoucherOrderSelectedBean, ExtraData>(owner) {

    override fun getObserver(request: OrderRequestEntity?): Observable<BaseResponse2<VoucherOrderSelectedBean, ExtraData>> {
        // onErrorReturn sits after map, so an exception thrown inside convertVoucherData is also
        // replaced by the empty success response instead of failing the stream.
        return repository.requestOrderVoucherList(request)
                .map { convertVoucherData(request?.merchantCouponPackageId, request?.selectedMerchantCouponId, it) }
                .onErrorReturn {
                    //出现异常表示无优惠券或者接口返回错误，无需处理。并且返回一个成功码，保证之后的逻辑正常执行。
                    BaseResponse2<VoucherOrderSelectedBean, ExtraData>().apply {
                        code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
                    }
                }
    }

    /**
     * 转换优惠券列表数据，把原有的数据转换成adapter所需要的数据类型.
     */
    private fun convertVoucherData(merchantCouponPackageId: String?, selectedMerchantCouponId: String?,
                                   result: BaseResponse2<CouponListV2Entity, ExtraData>):
            BaseResponse2<VoucherOrderSelectedBean, ExtraData> {

        // The code is set to success whatever the server returned; if result.data is null, data
        // keeps its default and callers get a success response with no rows.
        return BaseResponse2<VoucherOrderSelectedBean, ExtraData>().apply {
            code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
            result.data?.let {
                // Packages are converted first because the matched package feeds the coupon
                // fallback below.
                val (selectedPackageCouponBean, packageData) = convertVoucherPackagesData(merchantCouponPackageId, it.merchantVoucherPackages?.filterNotNullTo(ArrayList()))
                val couponsData = convertVoucherCouponsData(selectedMerchantCouponId, selectedPackageCouponBean, it.couponList?.filterNotNullTo(ArrayList()))
                data = VoucherOrderSelectedBean(packageData, couponsData)
            }
        }
    }

    /**
     * 转换优惠套餐的数据，返回一个适配adapter的数据类型的同时，如果有被选中的优惠套餐则同时返回，用于处理优惠券的部分逻辑
     * 数据格式比较简单，因为只有一个套餐。
     */
    private fun convertVoucherPackagesData(selectedPackageId: String?, merchantVoucherPackages: ArrayList<VoucherPackagesBean>?):
            Pair<VoucherPackagesBean?, List<VoucherOrderSelectedUIModuleBean>> {

        var selectedPackageBean: VoucherPackagesBean? = null
        val datas = ArrayList<VoucherOrderSelectedUIModuleBean>()
        merchantVoucherPackages?.let {
            // Only the first non-null package is looked at, so the section holds at most one row.
            it.filterNotNull().asSequence().firstOrNull()?.let { bean ->
                if (bean.packageId == selectedPackageId) {
                    selectedPackageBean = bean
                    bean.isSelected = true
                } else {
                    bean.isSelected = false
                }
                // The package is wrapped in a one-element list, and the last argument marks the
                // row selected.
                datas.add(VoucherOrderSelectedUIModuleBean(VoucherOrderSelectedType.PACKAGE_TYPE.type,
                        VoucherPackagesCouponBean(arrayListOf(bean)), selectedPackageBean != null))
            }
        }
        return Pair(selectedPackageBean, datas)
    }

    /**
     * 转换优惠券的数据，返回一个关联adapter的数据，这里有一个有效优惠券的标题需要重新展示，因此要修改类型。
     */
    private fun convertVoucherCouponsData(selectedMerchantCouponId: String?, selectedPackageCouponBean: VoucherPackagesBean?, couponList: ArrayList<Coupon>?):
            List<VoucherOrderSelectedUIModuleBean> {
        // There are three cases in priority order, each ending in its own return: the order's
        // coupons, else the first coupon of the matched package, else a bare title with a count of
        // zero.
        val datas = ArrayList<VoucherOrderSelectedUIModuleBean>()
        couponList?.let {
            //处理正常的优惠券列表的情况
            it.filterNotNull().takeIf { i -> i.isNotEmpty() }?.let { sequence ->
                //首先获取可以使用的优惠券数量
                val canUseCouponCount = sequence.count { bean -> bean.isCouponCanUse() }
                //插入可用优惠券列表
                VoucherOrderTitleBean(FTApplication.getApp().getString(R.string.voucher_available_title),
                        FTApplication.getApp().getString(R.string.voucher_coupons_number, canUseCouponCount)).apply {
                    datas.add(VoucherOrderSelectedUIModuleBean(VoucherOrderSelectedType.COUPON_TITLE_TYPE.type, this))
                }
                // Every coupon gets a row, usable or not, but a row is selected only if its id
                // matches and it is usable. For example, coupons A (usable), B (not usable) and C
                // (usable) with selected id B give a title count of 2 and no selected row.
                for (element in sequence) {
                    //可用的优惠券会列出选中的
                    datas.add(VoucherOrderSelectedUIModuleBean(VoucherOrderSelectedType.COUPON_TYPE.type, element,
                            element.id == selectedMerchantCouponId && element.isCouponCanUse()))
                }
                // Returning here skips the package fallback, so package coupons never show when
                // the order has coupons of its own.
                return datas
            }
        }
        //处理没有优惠券但是有优惠套餐的情况。
        selectedPackageCouponBean?.couponList?.let { list ->
            list.filterNotNull().takeIf { it.isNotEmpty() }?.let {
                it.toList().apply {
                    // Only the package's first coupon is shown, and the title count is 1 or 0
                    // depending on whether that coupon is usable.
                    this[0].let { bean ->
                        //插入可用优惠券列表的标题
                        VoucherOrderTitleBean(FTApplication.getApp().getString(R.string.voucher_available_title),
                                FTApplication.getApp().getString(R.string.voucher_coupons_number, if (bean.isCouponCanUse()) 1 else 0)).apply {
                            datas.add(VoucherOrderSelectedUIModuleBean(VoucherOrderSelectedType.COUPON_TITLE_TYPE.type, this))
                        }
                        //这里的优惠券是需要默认选择的,如果被使用了就不会被选中。
                        datas.add(VoucherOrderSelectedUIModuleBean(VoucherOrderSelectedType.COUPON_TYPE.type,
                                bean, (bean.id == selectedMerchantCouponId && bean.isCouponCanUse()), true))
                        return datas
                    }
                }
            }
        }
        //最后处理,没有优惠券和没有有优惠套餐所有优惠券包的情况,添加一个默认的数据类
        VoucherOrderTitleBean(FTApplication.getApp().getString(R.string.voucher_available_title),
                FTApplication.getApp().getString(R.string.voucher_coupons_number, 0)).apply {
            datas.add(VoucherOrderSelectedUIModuleBean(VoucherOrderSelectedType.COUPON_TITLE_TYPE.type, this))
        }
        return datas
    }
}
