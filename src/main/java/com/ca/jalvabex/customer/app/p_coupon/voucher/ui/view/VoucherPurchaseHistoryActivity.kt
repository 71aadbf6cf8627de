/*
 * Displays a paged list of voucher purchase history records, with a toolbar, load-more paging and
 * an empty state. initView sets up the toolbar and the RecyclerView with its adapter. initData
 * asks the presenter for the first page and fires a page-view tracking call. Results come back
 * through the contract's View callbacks: loadVoucherListDataComplete replaces the adapter data,
 * loadMoreVoucherListDataComplete appends a page, loadMoreFinish updates the load-more state, and
 * showEmptyView adds a blank-page view. One adapter instance is shared by the list, the item
 * decoration (which reads its data size) and these callbacks.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherPurchaseHistoryContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter.VoucherPurchaseHistoryIPresenter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter.VoucherPurchaseHistoryAdapter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseHistoryListBean
import com.ca.jalvabex.customer.databinding.VoucherActivityPurchaseHistoryLayoutBinding
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener

//历史购买记录页面
class VoucherPurchaseHistoryActivity :
    KTXSupportBaseActivity<VoucherActivityPurchaseHistoryLayoutBinding, VoucherPurchaseHistoryIPresenter>(),
    VoucherPurchaseHistoryContact.View {

    companion object {
        /**
         * The context is nullable, and a null context is skipped by the safe call, so no activity
         * is started.
         */
        fun startVoucherPurchaseHistoryActivity(context: Context?) {
            context?.startActivity(Intent(context, VoucherPurchaseHistoryActivity::class.java).createIntent())
        }
    }

    /**
     * Lazy and single, so the RecyclerView, the decoration's last-item check and the data
     * callbacks all work on the same adapter.
     */
    private val voucherPurchaseHistoryAdapter by lazy { VoucherPurchaseHistoryAdapter() }

    override fun createViewBinding(): VoucherActivityPurchaseHistoryLayoutBinding =
        VoucherActivityPurchaseHistoryLayoutBinding.inflate(layoutInflater)

    /**
     * Hands the base class a factory lambda that builds a new VoucherPurchaseHistoryIPresenter
     * when invoked.
     */
    override fun createFactory(): IPresenter.Factory<VoucherPurchaseHistoryIPresenter> {
        return IPresenter.Factory { VoucherPurchaseHistoryIPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestPurchaseHistoryList()//请求购买历史数据
        VoucherTrackUtils.accountPageVoucherPurchaseHistoryViewTracker() //购买卡券历史页面曝光Track
    }

    private fun initToolbar() {
        viewBinding.cbVoucherPurchaseHistoryTitle.run {
            setBgColor(ContextCompat.getColor(this@VoucherPurchaseHistoryActivity, R.color.common_color_FFFFFF))
            setLeftImage(R.mipmap.ic_arrow_left_back)
            setCenterTitle(R.string.voucher_purchase_history_title)
            // The left icon closes the page and the right callback is a no-op, since only a back
            // arrow and a title are set.
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {}
            })
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvVoucherPurchaseHistory.run {
            layoutManager = LinearLayoutManager(context)
            adapter = voucherPurchaseHistoryAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the item at the adapter's last data index gets the larger gap. With 5
                    // records, position 4 gets 20dp and positions 0 to 3 get 8dp. With no data,
                    // size - 1 is -1, which matches no position.
                    when (parent.getChildLayoutPosition(view)) {
                        //最后一个view
                        voucherPurchaseHistoryAdapter.data.size - 1 -> {
                            outRect.bottom = dp2px(20) //设置底部间距
                        }
                        else ->
                            outRect.bottom = dp2px(8)//设置底部间距
                    }
                }
            })
        }
        viewBinding.crVoucherPurchaseHistory.run {
            // Load-more is switched on before any page arrives, and loadMoreFinish switches it on
            // again after each page. onRefreshListener is empty, so a refresh gesture sends no
            // request.
            enableLoadMore(true)
            setRefreshListener(object : FTRefreshListener {
                override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                }

                override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                    //加载下一页购买历史数据
                    supportPresenter.requestPurchaseHistoryMoreList()
                }
            })
        }
    }

    override fun loadVoucherListDataComplete(historyListBean: List<VoucherPurchaseHistoryListBean>) {
        // The first page replaces whatever the adapter held. toMutableList copies the result
        // because the adapter's setter takes a MutableList.
        voucherPurchaseHistoryAdapter.setNewData(historyListBean.toMutableList())
    }

    override fun loadMoreVoucherListDataComplete(historyListBean: List<VoucherPurchaseHistoryListBean>) {
        // Later pages are appended after the existing rows rather than replacing them.
        voucherPurchaseHistoryAdapter.addData(historyListBean.toMutableList())
    }

    override fun showEmptyView() {
        // Builds the blank page with an icon, the voucher_no_details text and a top margin of 125,
        // then adds it to the frame container and makes the container visible.
        val emptyView = BlankPageView.Builder().setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.voucher_no_details))
            .setIcon(R.drawable.common_server_empty_icon)
            .build(this@VoucherPurchaseHistoryActivity)
        viewBinding.flPurchaseHistoryEmptyView.run {
            addView(emptyView)
            visibility = View.VISIBLE
        }
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        viewBinding.crVoucherPurchaseHistory.enableLoadMore(true)
        // noMoreData is the inverse of hasNext. For example, hasNext = false marks the list as
        // having no more data, while true leaves it ready for another page.
        viewBinding.crVoucherPurchaseHistory.loadMoreFinish(noMoreData = !hasNext)
    }

    /**
     * Returns false to the base class's auto-size switch for this page.
     */
    override fun supportAutoSize(): Boolean {
        return false
    }
}
