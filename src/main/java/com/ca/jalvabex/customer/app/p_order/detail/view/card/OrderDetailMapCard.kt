/*
 * A card that shows the order's trace map, a floating link icon and a refresh button, or hides
 * itself when the order should not show a map. initData makes that choice and passes the map info
 * to a lazily created OrderDetailMapExtension, which draws the markers. Marker taps and refresh
 * taps both go to the one OnMapPropertyClickListener the host registers. startLoading and
 * cancelLoading spin and stop the refresh icon.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view.card

import androidx.core.view.isVisible
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.p_order.detail.view.OnMapMarkerViewClickListener
import com.ca.jalvabex.customer.app.p_order.detail.view.OrderDetailMapExtension
import com.ca.jalvabex.customer.databinding.OrderDetailMapCardLayoutBinding
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailMapInfoBean
import org.jetbrains.anko.sdk27.coroutines.onClick

class OrderDetailMapCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    KTXSupportConstraintLayout<OrderDetailMapCardLayoutBinding, OrderDetailBean>(
        context,
        attrs,
        defStyleAttr
    ), OrderDetailMapCardInterface {

    /**
     * Null until the host registers a listener, and taps made before then are dropped.
     */
    private var clickListener: OnMapPropertyClickListener? = null

    override fun createViewBinding(): OrderDetailMapCardLayoutBinding =
        OrderDetailMapCardLayoutBinding.inflate(context.inflater, this)


    /**
     * Created on the first drawMap call. By then the context must resolve to a FragmentActivity,
     * or the cast throws.
     */
    private val mapExtension: OrderDetailMapExtension by lazy {
        OrderDetailMapExtension(context.asActivity() as FragmentActivity, viewBinding.orderDetailTraceMapView).apply {
            setMarkerViewClickListener(object : OnMapMarkerViewClickListener {
                override fun onClick() {
                    clickListener?.onInfoWindowClick()
                }
            })
        }
    }

    /**
     * One animation instance is reused for every startLoading call; the linear interpolator keeps
     * the spin at a steady speed with no easing.
     */
    private var mRotateAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.rotate_loading).apply {
            interpolator = LinearInterpolator()
        }

    override fun initViews() {
        viewBinding.refreshLayout.onClick {
            clickListener?.onRefresh()
        }
    }

    override fun initData(data: OrderDetailBean?) {
        // For express delivery, history orders, or when the audit switch hides maps, the map info
        // is cleared, so these cases take the same hide path as missing map info.
        var mapInfo = data?.mapInfo
        if (mapInfo != null && (data?.isExpressDelivery() == true || data?.isHistoryOrder() == true
                    || AuditSwitchManager.instance.isHiddenMapView())
        ) {
            mapInfo = null
        }
        // For example, a normal active order with map info makes the card VISIBLE and draws the
        // map; otherwise the card becomes GONE and the floating icon is hidden.
        mapInfo?.let {
            toggleMapCardVisibility(true)
            mapExtension.drawMap(it, data?.getShippingType())
            updateFloatButton(it, data?.getShippingType())
        } ?: run {
            toggleMapCardVisibility(false)
            viewBinding.orderDetailFloatingIcon.isVisible = false
        }
    }

    private fun updateFloatButton(data: OrderDetailMapInfoBean?, shippingType: Int?) {
        viewBinding.orderDetailFloatingIcon.apply {
            updateViewWithData(data?.floatingBean)
            // The click handler is set again on each initData. A null or blank link makes the tap
            // do nothing, and no event is tracked.
            onNoDoubleClickListener {
                if (data?.floatingBean?.link.isNotNullOrEmptyOrBlank()) {
                    LinkSkipActivityManager.skipActivity(context, data?.floatingBean?.link)
                    GioBaseEventTracker.orderDetailPageOldInvitesFloatingIconClick()
                }

            }
        }
        (viewBinding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // With shipping type 0 the refresh button sits 230dp above the bottom; any other type,
            // including null, gets 100dp.
            bottomMargin = if (shippingType == 0) {
                230.dp2px()
            } else {
                100.dp2px()
            }
        }
    }

    /**
     * Only changes visibility; the drawn map and floating icon stay as they are.
     */
    override fun hidden() {
        toggleMapCardVisibility(false)
    }

    override fun startLoading() {
        viewBinding.refreshIcon.startAnimation(mRotateAnimation)
    }

    /**
     * Cancelling and then clearing stops the spin and returns the icon to its unrotated state.
     */
    override fun cancelLoading() {
        mRotateAnimation.cancel()
        viewBinding.refreshIcon.clearAnimation()
    }

    override fun getMapView(): View = viewBinding.orderDetailTraceMapView

    override fun setOnMapPropertyClickListener(listener: OnMapPropertyClickListener) {
        clickListener = listener
    }

    // Keep parent views from intercepting gestures meant for the map
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs for every event sent to the card, so taps on the floating icon and refresh
        // button also block the parent from intercepting.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    private fun toggleMapCardVisibility(isShow: Boolean) {
        // GONE removes the card from the layout, so no blank space is left where it was.
        visibility = if (isShow) VISIBLE else GONE
    }

}
