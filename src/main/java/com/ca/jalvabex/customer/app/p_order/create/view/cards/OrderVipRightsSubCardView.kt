/*
 * Shows a titled list of coupon packages followed by VIP privilege rows inside one RecyclerView
 * that does not scroll. initViews creates both adapters, chains them in a ConcatAdapter and adds
 * two item decorations. initData later pushes each list into those same adapter instances, so
 * initViews has to run first for any rows to appear. The view hides itself when the data is null
 * or both lists are empty.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderVipRightsInfoData
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.OrderCreateVipCouponPackageAdapter
import com.ca.jalvabex.customer.app.p_order.create.view.adapter.OrderCreateVipRightsAdapter
import com.ca.jalvabex.customer.databinding.OrderCreateVipRightsSubCardLayoutBinding

class OrderVipRightsSubCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderCreateVipRightsSubCardLayoutBinding, PreOrderVipRightsInfoData>(context, attrs, defStyleAttr) {

    /**
     * Kept as fields so initData and the decorations reach the same adapter instances the
     * ConcatAdapter holds; both stay null until initViews runs.
     */
    private var mCouponPackageRightsAdapter: OrderCreateVipCouponPackageAdapter? = null
    private var mVipRightInfoListAdapter: OrderCreateVipRightsAdapter? = null

    override fun createViewBinding(): OrderCreateVipRightsSubCardLayoutBinding {
        return OrderCreateVipRightsSubCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = VERTICAL
        viewBinding.vipRightsListView.apply {

            // Turning off vertical scrolling makes the list lay out every row instead of scrolling
            // within its own bounds.
            layoutManager = object :LinearLayoutManager(context){
                override fun canScrollVertically(): Boolean = false
            }

            mCouponPackageRightsAdapter = OrderCreateVipCouponPackageAdapter()
            mVipRightInfoListAdapter = OrderCreateVipRightsAdapter()

            // With view types not isolated, each child adapter's view type values pass through
            // unchanged, so the two adapters must not reuse a type value for different holders.
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                mCouponPackageRightsAdapter,
                mVipRightInfoListAdapter,
            )

            addItemDecoration(
                VipRightsListItemDecoration(
                    context,
                    mVipRightInfoListAdapter!!
                )
            )

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (mCouponPackageRightsAdapter == null) return
                    val position: Int = parent.getChildAdapterPosition(view)
                    // Converts the combined position into an index within the coupon adapter; for
                    // rows owned by the privilege adapter the result is -1, and no offset is
                    // applied.
                    val pos = parent.adapter?.findRelativeAdapterPositionIn(mCouponPackageRightsAdapter!!,parent.getChildViewHolder(view),position) ?: -1
                    if (pos == -1) return
                    // For three coupons the top offsets are 0, 10dp and 10dp, spacing the packages
                    // apart but not above the first.
                    outRect.top = if (pos == 0) 0 else 10.dp2px()
                }
            })
        }
    }

    override fun initData(data: PreOrderVipRightsInfoData?) {
        // Either list being non-empty is enough to show the card; a missing coupon package counts
        // as an empty coupon list.
        if (data == null || (data.couponPackagePrivilege?.couponList.isNullOrEmpty() && data.privilegeDetail.isNullOrEmpty())) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        viewBinding.vipRightsTitleTv.apply {
            text = data.title
            visibility = if (data.title.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }

        // Null lists are replaced with empty ones, so each adapter always receives a list.
        mCouponPackageRightsAdapter?.updateCouponPackageList(
            data.couponPackagePrivilege?.couponList ?: arrayListOf()
        )
        // The run branch hides this view whenever the call chain yields null, which happens at
        // least when mVipRightInfoListAdapter has not been created.
        mVipRightInfoListAdapter?.updateVipRightsList(data.privilegeDetail ?: arrayListOf())
            ?: run { visibility = View.GONE }
    }
}
