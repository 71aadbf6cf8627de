/*
 * Shows the user's function entrances as a three-column grid that does not scroll, and opens the
 * screen that matches a tapped entry. initViews sets up the grid, the adapter and a spacing
 * decoration once. After that, initData either hides the card or passes the list to the adapter.
 * Before each submit, initData also gives the decoration its row spacing and item count, so the
 * next layout pass uses them. A click first sends a tracking event for the entry's type. A
 * logged-out user is then sent to login. Otherwise the click opens the coupon screen, the voucher
 * list or the entry's link.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.coupon.list.view.MineCouponsActivity
import com.ca.jalvabex.customer.app.mine_v3.view.adapter.MineFunctionListAdapter
import com.ca.jalvabex.customer.app.mine_v3.view.adapter.MineFunctionTypeEnum
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherListActivity
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MineFunctionCardLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.user.FunctionEntrance
import com.ca.jalvabex.model.user.UserCenterEvent

class MineFunctionCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportLinearLayout<MineFunctionCardLayoutBinding, MineFunctionCardViewModel>(
    context,
    attrs,
    defStyle
) {

    override fun createViewBinding(): MineFunctionCardLayoutBinding {
        return MineFunctionCardLayoutBinding.inflate(getInflater(context), this)
    }

    /**
     * Created in initViews. If it is still null when initData runs, the elvis branch hides the
     * card.
     */
    private var functionAdapter: MineFunctionListAdapter? = null

    /**
     * Kept as a field so initData can change its spacing and item count on every data update.
     */
    private var verticalDividerItemDecoration: VerticalDividerItemDecoration? = null

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        viewBinding.rvMineFunction.apply {
            // Three spans, and vertical scrolling is turned off. Together with the
            // nested-scrolling flag below, this makes the grid lay out every row inside the
            // surrounding page.
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            itemAnimator = null
            isNestedScrollingEnabled = false
        }
        functionAdapter = MineFunctionListAdapter().apply {
            // The position reported by the adapter is passed through unchanged. Only the coupon
            // type reads it, and it treats 1 as the exchange view.
            setItemClickBlock { function: FunctionEntrance, marqueePosition: Int ->
                handleFunctionClick(
                    function,
                    marqueePosition.toInt()
                )
            }
        }
        viewBinding.rvMineFunction.adapter = functionAdapter

        // The span count must match the grid's 3. Otherwise the decoration's last-row check points
        // at the wrong items.
        verticalDividerItemDecoration = VerticalDividerItemDecoration(3)
        viewBinding.rvMineFunction.addItemDecoration(verticalDividerItemDecoration!!)
    }

    override fun initData(data: MineFunctionCardViewModel?) {
        val list = data?.functionList
        // A null or empty list hides the whole card, so no empty grid is left on the page.
        if (list == null || list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Rows get tighter spacing when any item shows a count or description
        val isIncludeMarquee = list.find {
            // The search stops at the first item with a non-blank count or desc. For example, in
            // [plain, plain, count="2"] the third item makes the spacing 15dp instead of 24dp.
            it.count.isNotNullOrEmptyOrBlank() || it.desc.isNotNullOrEmptyOrBlank()
        } != null
        verticalDividerItemDecoration?.updateSpace(
            if (isIncludeMarquee) dp2px(15) else dp2px(24)
        )
        // The count must be set here, before submitList triggers a layout. The decoration works
        // out the last row from it, not from the adapter.
        verticalDividerItemDecoration?.updateTotalItemCount(list.size)
        functionAdapter?.submitList(data.functionList) ?: run { visibility = View.GONE }
    }

    private fun handleFunctionClick(function: FunctionEntrance, marqueePosition: Int) {
        // The tracking event runs before the login check, so taps by logged-out users are tracked
        // too.
        handleFunctionClickEvent(function)
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance()
                .startLogin(context)
            return
        }
        if (function.type == MineFunctionTypeEnum.COUPON.type) {
            // Position 1 opens the coupon screen with the "exchange" argument. Every other
            // position opens it with the default arguments.
            if (marqueePosition == 1) {
                MineCouponsActivity.startDisplayCouponsActivity(context, "exchange")
            } else {
                MineCouponsActivity.startDisplayCouponsActivity(context)
            }
        } else if (function.type == MineFunctionTypeEnum.VOUCHERS.type) {
            VoucherListActivity.startVoucherListActivity(context)
        } else if (function.type == MineFunctionTypeEnum.GROUP_COUPON.type) {
            skipLink(function.link)
        } else if (function.type == MineFunctionTypeEnum.RESTAURANT_INTEGRAL.type) {
            skipLink(function.link)
        } else if (function.type == MineFunctionTypeEnum.TASK.type) {
            skipLink(function.link)
        } else {
            skipLink(function.link)
        }
    }

    private fun handleFunctionClickEvent(function: FunctionEntrance) {
        // Only these five types send a click event. Any other type is tracked by nothing.
        if (function.type == MineFunctionTypeEnum.COUPON.type) {
            UserCenterEventTracker.instance
                .mineClickEvent(UserCenterEvent.ACCOUNT_COUPON_CLICK.mark)
        } else if (function.type == MineFunctionTypeEnum.VOUCHERS.type) {
            UserCenterEventTracker.instance
                .mineClickEvent(UserCenterEvent.ACCOUNT_VOUCHERS_CLICK.mark)
        } else if (function.type == MineFunctionTypeEnum.GROUP_COUPON.type) {
            UserCenterEventTracker.instance
                .mineClickEvent(UserCenterEvent.ACCOUNT_ITEM_CPCS_CLICK.mark)
        } else if (function.type == MineFunctionTypeEnum.RESTAURANT_INTEGRAL.type) {
            UserCenterEventTracker.instance
                .mineClickEvent(UserCenterEvent.ACCOUNT_PAGE_STORE_PTS_CLICK.mark)
        } else if (function.type == MineFunctionTypeEnum.TASK.type) {
            UserCenterEventTracker.instance
                .mineClickEvent(UserCenterEvent.ACCOUNT_TASK_CLICK.mark)
        }
    }

    private fun skipLink(link: String?) {
        LinkSkipActivityManager.skipActivity(context, link, "1")
    }

    /**
     * Adds bottom spacing under every grid row except the last one. It does not add spacing
     * between columns.
     */
    inner class VerticalDividerItemDecoration(
        private val spanCount: Int,
        private var spacing: Int = dp2px(24)
    ) : RecyclerView.ItemDecoration() {
        /**
         * Supplied by initData. At the default 0, the guard in getItemOffsets means no spacing is
         * added.
         */
        private var totalItemCount: Int = 0

        fun updateTotalItemCount(totalItemCount: Int) {
            this.totalItemCount = totalItemCount
        }

        fun updateSpace(spacing: Int) {
            this.spacing = spacing
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // With three items or fewer there is only one row, so no item gets spacing.
            if (totalItemCount <= spanCount) {
                return
            }
            if (!isLastRow(position, spanCount, totalItemCount)) {
                outRect.bottom = spacing
            }
        }

        private fun isLastRow(position: Int, spanCount: Int, totalItemCount: Int): Boolean {
            // The value is the index of the last row. With 7 items and 3 spans, rows = 6 / 3 = 2,
            // so positions 6 and above form the last row and positions 0 to 5 get bottom spacing.
            // With 6 items, rows = 5 / 3 = 1, so positions 3 to 5 are the last row.
            val rows = (totalItemCount - 1) / spanCount
            return (position >= rows * spanCount)
        }
    }
}
