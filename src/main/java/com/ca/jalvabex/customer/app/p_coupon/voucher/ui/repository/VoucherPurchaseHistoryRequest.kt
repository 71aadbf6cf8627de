package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 获取代金券购买记录
 * @param pageNum 当前页码
 * @param pageSize 每页大小
 */
class VoucherPurchaseHistoryRequest(val pageNum: Int, val pageSize: Int) : BaseRequest() {

}
