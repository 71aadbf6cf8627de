/*
 * Drives a paged list of voucher purchases. A refresh loads page 1 and a load-more loads the next
 * page, and both run through one lazily built use case that calls the repository. The two methods
 * share pageNum. A refresh resets it to 1, and each successful response that has rows raises it by
 * one, so load-more only moves forward after a refresh has succeeded. Results go to the attached
 * view, and every call is skipped while view is null.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherPurchaseHistoryContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherPurchaseHistoryRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase.VoucherPurchaseHistoryUseCase

class VoucherPurchaseHistoryIPresenter : BasePresenter<VoucherPurchaseHistoryContact.View>(),
    VoucherPurchaseHistoryContact.Presenter<VoucherPurchaseHistoryContact.View> {

    private val repository: VoucherApiRepository by lazy { VoucherApiRepository() }
    /**
     * Built on first access from lifecycleOwnerCompat and the repository. Both methods share this
     * instance, so the last setShowLoading call decides how the next execution behaves.
     */
    val purchaseHistoryUseCase: VoucherPurchaseHistoryUseCase by lazy {
        VoucherPurchaseHistoryUseCase(
            lifecycleOwnerCompat,
            repository
        )
    }

    companion object {
        private const val REQUEST_PAGE_NUM = 1
        private const val REQUEST_PAGE_SIZE = 30
    }

    /**
     * 当前分页，默认第一页请求接口
     */
    private var pageNum = REQUEST_PAGE_NUM

    override fun requestPurchaseHistoryList() {
        purchaseHistoryUseCase.setShowLoading(true)
        purchaseHistoryUseCase.ktxExecute2 {
            // Reset inside the block, before the request is built. After pages 1 and 2 have
            // loaded, pageNum is 3; a refresh sets it back to 1, and a successful refresh leaves
            // it at 2.
            pageNum = REQUEST_PAGE_NUM
            request = VoucherPurchaseHistoryRequest(
                pageNum,
                REQUEST_PAGE_SIZE
            )
            onSuccess { response ->
                val rows = response?.data?.rows?.filterNotNull()?.takeIf { it.isNotEmpty() }
                // Rows are null when response, data or rows is null, or when the list holds only
                // null entries, so all of these cases show the empty view.
                if (rows != null) {
                    view?.loadVoucherListDataComplete(rows)
                    view?.loadMoreFinish(response?.data?.hasNext == true)
                    // Advances only after a page with rows, so the next load-more asks for the
                    // following page.
                    pageNum++
                } else {
                    view?.showEmptyView()
                }
            }
            // Failures show the empty view, with pageNum already back at 1.
            apiError { code, message, throwable ->
                view?.showEmptyView()
            }
            businessError { code, message, baseResponse ->
                view?.showEmptyView()
            }
        }
    }

    override fun requestPurchaseHistoryMoreList() {
        // Built from pageNum as it stands before execution, unlike the refresh, which builds its
        // request inside the block.
        val historyRequest = VoucherPurchaseHistoryRequest(pageNum, REQUEST_PAGE_SIZE)
        // Load-more runs without the loading indicator. The flag stays false on the shared use
        // case, so a later refresh turns it back on.
        purchaseHistoryUseCase.setShowLoading(false)
        purchaseHistoryUseCase.ktxExecute2 {
            request = historyRequest
            onSuccess { response ->
                val rows = response?.data?.rows?.filterNotNull()?.takeIf { it.isNotEmpty() }
                if (rows != null) {
                    view?.loadMoreVoucherListDataComplete(rows)
                    view?.loadMoreFinish(response?.data?.hasNext == true)
                    pageNum++
                } else {
                    // An empty page ends load-more as having no more data and leaves pageNum as it
                    // was.
                    view?.loadMoreFinish(false)
                }
            }
            // On failure pageNum is not advanced, so calling load-more again asks for the same
            // page.
            apiError { code, message, throwable ->
                view?.loadMoreFinish(false)
            }
            businessError { code, message, baseResponse ->
                view?.loadMoreFinish(false)
            }
        }
    }
}
