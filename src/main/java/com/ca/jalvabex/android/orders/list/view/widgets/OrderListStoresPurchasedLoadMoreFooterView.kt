/*
 * Renders the pull-up footer at the end of the horizontal store list and switches its label and
 * arrow as the drag crosses the release point. onInit inflates the layout into this view, and
 * getView hands this same view to SmartSwipeRefresh. Only onProgress and onFinish carry logic; the
 * other callbacks are empty. The binding exists only after onInit, so onProgress must not run
 * before it.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListStoresPurchasedMoreFooterLayoutBinding
import com.billy.android.swipe.SmartSwipeRefresh

/**
 * 门店复购查看更多
 */
class OrderListStoresPurchasedLoadMoreFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), SmartSwipeRefresh.SmartSwipeRefreshFooter {
    /**
     * Assigned only in onInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: OrderListStoresPurchasedMoreFooterLayoutBinding

    override fun getView(): View {
        return this
    }

    override fun onInit(horizontal: Boolean) {
        // attachToRoot is true so the inflated views become children of this ConstraintLayout,
        // which getView returns.
        mViewBinding = OrderListStoresPurchasedMoreFooterLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    override fun onReset() {
    }

    override fun onStartDragging() {
    }

    override fun onProgress(dragging: Boolean, progress: Float) {
        // Updates happen only while the finger drags; progress reported after release leaves label
        // and icon unchanged.
        if (dragging) {
            // At progress 1.2 the label asks to release and the icon turns to 180°; at 0.6 it
            // reverts to the look-more text.
            if (progress >= 1f) {
                mViewBinding.tvMoreInfo.text = context.getText(R.string.order_list_release_view)
                mViewBinding.ivMoreIcon.animate()?.rotation(180f)
            } else {
                mViewBinding.tvMoreInfo.text = context.getText(R.string.order_list_look_more)
                // Cancelling first stops a running turn from finishing after the reset and leaving
                // the icon flipped.
                mViewBinding.ivMoreIcon.animate()?.cancel()
                mViewBinding.ivMoreIcon.rotation = 0f
            }
        }
    }

    override fun onDataLoading() {
    }

    /**
     * The result ignores success and is always DURING_TIME.
     */
    override fun onFinish(success: Boolean): Long {
        return DURING_TIME
    }

    override fun setNoMoreData(noMoreData: Boolean) {
    }

    companion object {
        const val DURING_TIME = 500L
    }
}
