/*
 * Loads the user's owned vouchers page by page for a list view with refresh and load-more. A
 * refresh resets the shared page counter and turns the loading indicator on; a load-more reuses
 * the counter and turns it off. The counter advances only after a page arrives with at least one
 * non-null voucher, so a failed or empty page is requested again next time. Refresh failures show
 * the empty view, while load-more failures only end loading and report no more pages.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherListContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase.UserVoucherListUseCase
import com.ca.jalvabex.domain.coupon.MyCouponsListV2UseCase

class VoucherListIPresenter : BasePresenter<VoucherListContact.View>(),
    VoucherListContact.Presenter<VoucherListContact.View> {

    private val repository: VoucherApiRepository by lazy {
        VoucherApiRepository()
    }

    private val voucherListUseCase: UserVoucherListUseCase by lazy {
        UserVoucherListUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 当前页码
     */
    private var pageNum = REQUEST_PAGE_NUM

    override fun requestVoucherList() {
        // Going back to page 1 makes a refresh replace the list, whatever pages were loaded
        // before.
        pageNum = REQUEST_PAGE_NUM
        voucherListUseCase.setShowLoading(true)
        val requestMode = MyCouponsListV2UseCase.Request(
            filter = "owned",
            pageNum = pageNum,
            pageSize = REQUEST_PAGE_SIZE
        )
        voucherListUseCase.ktxExecute2 {
            request = requestMode
            onSuccess = { response ->
                val list = response?.data?.couponList?.filterNotNull()?.takeIf {
                    !it.isEmpty()
                }
                if (null != list) {
                    // After page 1 succeeds, pageNum becomes 2, which requestVoucherMoreList sends
                    // next.
                    pageNum++
                    view?.loadVoucherListDataComplete(list, response.data?.getVoucherListNumber(), response.data?.hasNext == true)
                    view?.loadMoreFinish(response.data?.hasNext == true)
                } else {
                    view?.showEmptyView()
                }
            }
            apiError = { _, _, _ ->
                view?.showEmptyView()
            }
            businessError = { _, _, _ ->
                view?.showEmptyView()
            }
        }
    }

    /**
     * Sends the current pageNum without resetting it; called before any refresh has succeeded, it
     * asks for page 1.
     */
    override fun requestVoucherMoreList() {
        val requestMode = MyCouponsListV2UseCase.Request(
            filter = "owned",
            pageNum = pageNum,
            pageSize = REQUEST_PAGE_SIZE
        )
        // The shared use case keeps this flag, so a later refresh turns the loading indicator
        // back on.
        voucherListUseCase.setShowLoading(false)

        voucherListUseCase.ktxExecute2 {
            request = requestMode
            onSuccess = { response ->
                val list = response?.data?.couponList?.filterNotNull()?.takeIf {
                    !it.isEmpty()
                }
                if (null != list) {
                    pageNum++
                    view?.loadMoreVoucherListDataComplete(list, response.data?.hasNext == true)
                    view?.loadMoreFinish(response.data?.hasNext == true)
                } else {
                    // An empty page ends load-more as if no pages remain, whatever hasNext the
                    // response carried.
                    view?.loadMoreFinish(false)
                }
            }
            apiError = { _, _, _ ->
                view?.loadMoreFinish(false)
            }
            businessError = { _, _, _ ->
                view?.loadMoreFinish(false)
            }
        }
    }

    companion object {
        private const val REQUEST_PAGE_NUM = 1
        /**
         * At 100 items per page, a user holding 250 vouchers needs pages 1, 2 and 3.
         */
        private const val REQUEST_PAGE_SIZE = 100
    }
}
