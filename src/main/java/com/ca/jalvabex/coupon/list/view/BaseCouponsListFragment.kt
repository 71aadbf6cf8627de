/*
 * Base fragment that shows coupons in a RecyclerView inside a load-more layout and hands list
 * loading to its presenter, which it reaches through supportPresenter. The presenter's results
 * come back through the View methods here: full lists replace the adapter data, further pages are
 * appended, and isCanShowMore ends each load-more round. Subclasses supply the empty-state view
 * and the item-click handling. They can route a coupon through onCouponUseCheck, which either
 * calls confirmUseCoupon directly, asks first in a dialog, or shows a toast explaining why the
 * coupon is unusable.
 */
package com.ca.jalvabex.coupon.list.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.FragmentCouponsListV2Binding
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.coupon.list.CouponsListV2Contact
import com.ca.jalvabex.coupon.list.adapter.BaseCouponListAdapter
import com.ca.jalvabex.coupon.list.adapter.OnCouponItemClickListener
import com.ca.jalvabex.coupon.list.presenter.BaseCouponsListPresenter
import com.ca.jalvabex.coupon.list.traceker.CouponsTrackUtil
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * 优惠券列表 fragment
 */
abstract class BaseCouponsListFragment<V : CouponsListV2Contact.View, P : BaseCouponsListPresenter<V>> :
    KTXSupportBaseFragment<FragmentCouponsListV2Binding, P>(),
    CouponsListV2Contact.View {
    /**
     * Null until initCouponAdapter runs, so any list data delivered before initView is dropped by
     * the null checks below.
     */
    protected var couponListAdapter: BaseCouponListAdapter? = null


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCouponsListV2Binding =
        FragmentCouponsListV2Binding.inflate(layoutInflater, container, false)

    /**
     * Order matters: the adapter must exist before initRecyclerView attaches it and before the
     * click listener is set, since both read couponListAdapter and the listener call is skipped
     * silently when it is null.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initEmptyView()
        initCouponAdapter()
        initRecyclerView()
        initRefresh()
        initCouponsItemClickListener()
    }

    /**
     * 获取优惠券列表
     */
    protected fun getCouponsList() {
        // Nothing in this class calls this, and initData is empty, so a subclass must start the
        // first load itself.
        supportPresenter.getCouponsList()
    }

    /**
     * 初始化空布局，允许子类自定义空布局
     */
    private fun initEmptyView() {
        // Runs once per initView; the returned view gets emptyView as its parent, so it must not
        // already belong to another parent or Android throws.
        mViewBinding.emptyView.addView(createEmptyView())
    }

    /**
     * 自定义无数据布局
     */
    abstract fun createEmptyView(): View

    /**
     * 初始化recycleView ，如有需求重写该方法
     */
    open fun initRecyclerView() {
        val recyclerView = mViewBinding.rvCoupons
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(ItemDecoration())
        // If a subclass overrides initCouponAdapter without assigning couponListAdapter, a null
        // adapter is attached here.
        recyclerView.adapter = couponListAdapter
    }

    /**
     * 初始化优惠券 adapter
     */
    protected open fun initCouponAdapter() {
        couponListAdapter = BaseCouponListAdapter()
    }

    /**
     * item 点击事件
     */
    private fun initCouponsItemClickListener() {
        couponListAdapter?.setCouponsItemClickListener(CouponItemClickListener())
    }

    inner class CouponItemClickListener : OnCouponItemClickListener {
        override fun onItemClick(coupon: Coupon) {
            onCouponItemClicked(coupon)
        }

        override fun onInvalidItemClick() {
            onInvalidCouponItemClick()
        }

    }

    /**
     * Pull-to-refresh is switched off and only load-more stays active; each load-more gesture asks
     * the presenter for the next page.
     */
    private fun initRefresh() {
        enableLoadMore()
        mViewBinding.ftRefresh.enableRefresh(false)
        mViewBinding.ftRefresh.setRefreshListener(object : FTRefreshListener {

            override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                supportPresenter.loadMoreCouponsList()
            }

            override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
            }
        })
    }

    /**
     * Content and empty views are toggled as a pair so that exactly one of them is visible.
     */
    override fun showContentView() {
        mViewBinding.emptyView.visibility = View.GONE
        mViewBinding.contentView.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        mViewBinding.emptyView.visibility = View.VISIBLE
        mViewBinding.contentView.visibility = View.GONE
    }

    override fun enableLoadMore() {
        mViewBinding.ftRefresh.setEnableLoadMore(true)
    }

    /**
     * Replaces the whole list; a null list or a missing adapter leaves the current items
     * unchanged.
     */
    override fun showCouponsListData(couponsList: MutableList<CouponViewTypeBean>?) {
        if (couponsList != null && couponListAdapter != null) {
            couponListAdapter?.setNewData(couponsList)
        }
    }

    /**
     * Appends a page after the existing items, unlike showCouponsListData, which replaces them.
     */
    override fun addCouponsLoadMoreData(couponsList: MutableList<CouponViewTypeBean>?) {
        if (couponsList != null && couponListAdapter != null) {
            couponListAdapter?.addData(couponsList)
        }
    }

    /**
     * Ends the running load-more and passes the inverse flag, so canShowMore = false reports that
     * no more data remains.
     */
    override fun isCanShowMore(canShowMore: Boolean) {
        viewBinding.ftRefresh.loadMoreFinish(noMoreData = !canShowMore)

    }

    /**
     * 每一个优惠券的点击事件点击回调
     */
    abstract fun onCouponItemClicked(coupon: Coupon)


    /**
     * 点击无法使用的优惠券，默认不处理
     */
    open fun onInvalidCouponItemClick() {
        //需要特殊处理的时候重写方法
    }

    /**
     * 优惠券使用情况确认
     * 如果可用并且有 confirmText 则统一弹出 确认弹窗， confirmText 为空时，直接调用 confirmUseCoupon 方法
     * 不可用且不展示不可用原因时，toast 提示 cannotUseContent，为空时提示默认文案
     */
    open fun onCouponUseCheck(coupon: Coupon?) {

        // A null coupon does nothing. For an unusable coupon whose unavailability reason is shown,
        // this method also does nothing; only the other unusable case shows a toast.
        if (coupon != null) {
            if (coupon.isCouponCanUse()) {
                if (coupon.confirmText.isNullOrEmpty()) {
                    confirmUseCoupon(coupon)
                } else {
                    PromptDialog.Builder()
                        .setTitle(getString(R.string.coupon_order_dialog_title))
                        .setContent(coupon.confirmText)
                        .setRightButton(getString(R.string.coupon_code_continue_use)) { _, basePopupView ->
                            basePopupView.dismiss()
                            // The dialog is dismissed before confirmUseCoupon runs, and the
                            // tracking call gets the coupon kind as text, which is "null" when
                            // couponItemType is missing.
                            confirmUseCoupon(coupon)
                            CouponsTrackUtil.couponConfirmDialogUseClick(coupon.couponItemType?.kind.toString())
                        }
                        .setLeftButton(getString(R.string.coupon_code_next_time)) { _, basePopupView ->
                            basePopupView.dismiss()
                            CouponsTrackUtil.couponConfirmDialogNoUseClick(coupon.couponItemType?.kind.toString())
                        }
                        .build(checkNotNull(context))
                        .showDialog()
                }

            } else {

                if (!coupon.isShowUnavailabilityReason()) {
                    if (!coupon.cannotUseContent.isNullOrEmpty()) {
                        showToast(checkNotNull(coupon.cannotUseContent))
                    } else {
                        showToast(getString(R.string.coupon_no_conditions))
                    }
                }
            }
        }
    }


    open fun confirmUseCoupon(coupon: Coupon) {

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Spaces items by view type: the last item gets 10dp below it; the first gets 8dp above unless
     * its type is 8; type 11 gets 14dp; a type 1 item after a non-1 item gets 8dp; all others get
     * 6dp. Example with types [1, 1, 11, 2]: the top offsets are 8, 6, 14 and 6dp, and the last
     * item also gets 10dp at the bottom.
     */
    open inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            // The -1 fallback applies only when there is no adapter, and then no offsets are set.
            val itemViewType = couponListAdapter?.getItemViewType(position) ?: -1
            if (itemViewType == -1) {
                return
            }

            if(position+1>=checkNotNull(couponListAdapter).itemCount){
                outRect.bottom= 10.dp2px()
            }

            if (position == 0) {
                if(itemViewType!=8){
                    outRect.top = 8.dp2px()
                }

            } else {
                if (itemViewType == 11) {
                    outRect.top = 14.dp2px()
                } else {
                    // Only the first item of a run of type 1 gets the larger gap.
                    if(couponListAdapter?.getItemViewType(position-1) != 1
                        && itemViewType== 1){
                        outRect.top = 8.dp2px()
                    }else{
                        outRect.top = 6.dp2px()
                    }
                }
            }
        }
    }


}
