/*
 * Shows a feedback popup over a long-pressed restaurant list item for two item models. Both public
 * entry points check the feedback switch, wrap the item in a FeedbackAttachPopupModule and pass it
 * to showFeedbackMaskView. That method measures the item's visible area, picks corner rounding and
 * reason entries, and shows an XPopup sized to that area. The singleton holds the shown popup and
 * one host lifecycle observer, which clears the popup reference when the host is destroyed.
 * Actions inside the popup reach the caller through IFeedbackAttachPopupListener and a callback
 * that forwards to the adapter listener with the item's position.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager

import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.cache.DislikeReasonsCacheUtil
import com.ca.jalvabex.android.restaurant.list.views.FeedbackAttachPopupListener
import com.ca.jalvabex.android.restaurant.list.views.FeedbackAttachPopupView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantRoute
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.model.restaurant.list.FeedbackAttachPopupModule
import com.ca.jalvabex.model.restaurant.list.FeedbackCornerType
import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class RestaurantFeedbackManager {

    companion object {
        /**
         * 长按view的标注tag
         */
        const val LONG_PRESS_TAG = "longPressTag"

        /**
         * Duration in milliseconds of the scale-up in CustomerPopupAnimator.animateShow.
         */
        const val ANIMATOR_DURING: Long = 150

        /**
         * 本地默认的二级反馈数据
         */
        private val sLocalReasons =
            mutableListOf<Pair<String, Int>>(
                Pair("POOR_SERVICE", R.string.feedback_reasons_one),
                Pair("POOR_TASTE", R.string.feedback_reasons_two),
                Pair("LONG_DISTANCE", R.string.feedback_reasons_three),
                Pair("OTHER_REASON", R.string.feedback_reasons_four)
            )

        /**
         * One shared instance, so a single popup reference is tracked across all lists that use
         * it.
         */
        val instance: RestaurantFeedbackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RestaurantFeedbackManager()
        }
    }

    /**
     * The popup shown most recently; it is replaced on each show and set to null by
     * dissmissPopupView or when the host is destroyed.
     */
    private var popupView: BasePopupView? = null

    /**
     * The lifecycle and observer of the latest popup's host are kept so the next show can
     * unregister the previous observer.
     */
    private var hostLifecycle: Lifecycle? = null

    private var hostObserver: LifecycleEventObserver? = null

    /**
     * 展示中国站的feedback反馈浮层
     */
    fun showChFeedbackFunctionView(
        helper: BaseViewHolder?,
        data: MiniRestaurantItemBean?,
        position: Int,
        defaultShowDislikeReasonsView: Boolean? = false,
        similarMerchantAdapterListener: SimilarMerchantAdapterListener<MiniRestaurantItemBean>?
    ) {
        // When feedback is switched off, nothing is shown and no callback is created.
        if (!ApplicationMemory.getInstance().isOpenFeedback()) {
            return
        }
        if (data == null) {
            return
        }
        // The third argument is true only when promoteType is non-null and not blank.
        val unlikeModule = FeedbackAttachPopupModule(
            data.restaurantId,
            data.currentShippingType,
            data.promoteType.isNotNullOrEmptyOrBlank(),
            data.showMarkInfo?.userUnlikeReason,
            defaultShowDislikeReasonsView
        )
        showFeedbackMaskView(
            helper?.itemView?.context, helper?.itemView,
            unlikeModule, object : RestaurantFeedbackMangerCallBack {
                override fun removeRestaurantItem() {
                    // The callbacks capture the helper, data and position as they were when the
                    // popup opened.
                    similarMerchantAdapterListener?.removeRestaurantItem(
                        helper?.itemView,
                        position
                    )
                }

                override fun cancelRestaurantDislike() {
                    similarMerchantAdapterListener?.cancelRestaurantDislike(data, position)
                }

            })
    }

    /**
     * 展示非中国站的feedback反馈浮层
     */
    fun showEnFeedbackFunctionView(
        itemView: View?,
        data: RestaurantListItemBean?,
        position: Int,
        defaultShowDislikeReasonsView: Boolean? = false,
        similarMerchantAdapterListener: SimilarMerchantAdapterListener<RestaurantListItemBean>?
    ) {
        if (!ApplicationMemory.getInstance().isOpenFeedback()) {
            return
        }
        if (data == null) {
            return
        }
        val unlikeModule = FeedbackAttachPopupModule(
            data.restaurantId,
            data.shippingType,
            data.promoteType.isNotNullOrEmptyOrBlank(),
            data.userUnlikeReason,
            defaultShowDislikeReasonsView
        )
        showFeedbackMaskView(
            itemView?.context, itemView,
            unlikeModule, object : RestaurantFeedbackMangerCallBack {
                override fun removeRestaurantItem() {
                    similarMerchantAdapterListener?.removeRestaurantItem(itemView, position)
                }

                override fun cancelRestaurantDislike() {
                    similarMerchantAdapterListener?.cancelRestaurantDislike(data, position)
                }

            })
    }

    /**
     * 创建并展示反馈组件浮层(共用方法)
     */
    private fun showFeedbackMaskView(
        context: Context?,
        view: View?,
        unlikeModule: FeedbackAttachPopupModule,
        callBack: RestaurantFeedbackMangerCallBack
    ) {
        // Without a context or a view, nothing is shown and the current popup is left as it is.
        context ?: return
        view ?: return
        // Only one popup is open at a time, so any popup already showing is dismissed first.
        if (popupView != null && popupView?.isShow == true) {
            popupView?.dismiss()
        }
        // 获得view的作用范围,后续用于计算控件的位置
        val rect = Rect()
        // The rect holds the on-screen part of the item; if no part is visible, the earlier popup
        // stays dismissed and no new one is shown.
        val isVisible = view.getGlobalVisibleRect(rect)
        val width: Int = rect.width()
        val height: Int = rect.height()
        // The anchor is the horizontal centre of the visible bottom edge, e.g. left 0, right 1080,
        // bottom 900 gives (540, 900).
        val globalOffset = PointF(
            rect.right - width.toFloat() / 2,
            rect.bottom.toFloat()
        )
        if (isVisible) {
            // Tags the view so that finger movement after the long press is not taken by a
            // scrolling parent.
            forbidLongClickSlide(view)
            // 获取组件上下左右是否展示圆角的数据
            val cornerType = getFeedbackCornerType(view, height, rect)
            unlikeModule.cornerType = cornerType
            // 获取二级反馈的理由列表
            val reasonsList = getUnlikeReasonsList(context)
            unlikeModule.reasonsList = reasonsList
            val attachPopupWindow = FeedbackAttachPopupView(context, unlikeModule)
            attachPopupWindow.setFeedbackAttachPopupListener(
                IFeedbackAttachPopupListener(context, callBack))
            // The popup is sized to the visible item area, placed above the anchor and centred on
            // it, and lets touches and clicks pass through to views behind it.
            val dialog = XPopup.Builder(context)
                .isTouchThrough(true)
                .isClickThrough(true)
                .isDestroyOnDismiss(true)
                .popupWidth(width)
                .popupHeight(height)
                .atPoint(globalOffset)
                .customAnimator(CustomerPopupAnimator())
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .isCenterHorizontal(true)
                .isViewMode(true)
                .customHostLifecycle(view.findViewTreeLifecycleOwner()?.lifecycle)
                .asCustom(attachPopupWindow)
            // Stored before showing so that dissmissPopupView and the next show can reach it.
            popupView = dialog
            popupView?.show()
            // Registered after showing, so a host destroyed later clears the reference.
            onViewDestory(view)
        }
    }

    /**
     * 当宿主销毁时，置空popupView。
     */
    private fun onViewDestory(view: View) {
        // Unregisters the previous host's observer so that only the latest host is watched.
        hostObserver?.let { hostLifecycle?.removeObserver(it) }
        val lifecycle = view.findViewTreeLifecycleOwner()?.lifecycle
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event === Lifecycle.Event.ON_DESTROY) {
                    // The popup is created with isDestroyOnDismiss, so only the reference needs
                    // clearing here.
                    popupView = null
                    source.lifecycle.removeObserver(this)
                    // The fields are cleared only while this observer is still the current one, so
                    // an older observer cannot clear a newer registration.
                    if (hostObserver === this) {
                        hostObserver = null
                        hostLifecycle = null
                    }
                }
            }
        }
        hostLifecycle = lifecycle
        hostObserver = observer
        // If the view has no lifecycle owner, the fields are still replaced but no observer is
        // added.
        lifecycle?.addObserver(observer)
    }

    /**
     * 获取二级反馈的列表
     */
    private fun getUnlikeReasonsList(context: Context): List<FeedbackDislikeReasonsBean> {
        // Cached reasons take priority; the local list is built only when the cache returns null
        // or empty.
        var cacheData = DislikeReasonsCacheUtil.instance.getDislikeReasonsCacheData()
        if (cacheData.isNullOrEmpty()) {
            val localData = ArrayList<FeedbackDislikeReasonsBean>()
            for (pair in sLocalReasons) {
                localData.add(
                    FeedbackDislikeReasonsBean(
                        pair.first,
                        context.getString(pair.second)
                    )
                )
            }
            cacheData = localData
        }
        // At most four reasons are shown, e.g. six cached entries give the first four; subList
        // returns a view backed by the cached list.
        return if (cacheData.size > 4) {
            cacheData.subList(0, 4)
        } else {
            cacheData
        }
    }

    /**
     * 禁止item的长按事件横向滑动
     */
    fun forbidLongClickSlide(view: View) {
        // While the view is tagged, each MOVE asks the parent not to intercept, so a horizontal
        // scroller does not take the gesture; UP releases the parent and clears the tag so later
        // gestures scroll normally. Returning false leaves the view's own touch handling intact.
        view.setOnTouchListener { view, event ->
            if (LONG_PRESS_TAG == view?.tag) {
                if (MotionEvent.ACTION_MOVE == event.action) {
                    view?.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            if (MotionEvent.ACTION_UP == event.action) {
                view?.parent?.requestDisallowInterceptTouchEvent(false)
                view?.tag = null
            }
            false
        }
        // The tag is set last, so the listener starts blocking with the next MOVE event.
        view.tag = LONG_PRESS_TAG
    }

    /**
     * 收起反馈的浮层
     */
    fun dissmissPopupView() {
        // Clearing the reference also makes a later show skip its own dismiss step.
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }
    }

    /**
     * 判断反馈浮层的圆角类型
     */
    private fun getFeedbackCornerType(view: View, viewHeight: Int, rect: Rect): FeedbackCornerType {
        // Screen height comes from system resources, in the same pixel space as the global visible
        // rect.
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        // A fully visible item keeps rounded corners on all sides.
        var cornerType = FeedbackCornerType.ALL_CORNER
        // A visible height below the measured height means the item is clipped; the clipped edge,
        // the one farther from the screen middle, is drawn square. E.g. a screen height of 2000
        // puts the middle at 1000; with top 0 and bottom 300 the top is 1000 away and the bottom
        // 700, so BOTTOM_CORNER_TOP_NORMAL is chosen.
        if (viewHeight < view.measuredHeight) {
            if (abs(rect.top - heightPixels / 2) > abs(rect.bottom - heightPixels / 2)
            ) {
                cornerType =
                    FeedbackCornerType.BOTTOM_CORNER_TOP_NORMAL
            } else {
                cornerType =
                    FeedbackCornerType.TOP_CORNER_BOTTOM_NORMAL
            }
        }
        return cornerType
    }

    /**
     * The popup starts at 95% scale and grows to full size over ANIMATOR_DURING with a
     * fast-out-slow-in curve.
     */
    inner class CustomerPopupAnimator : PopupAnimator() {
        override fun initAnimator() {
            targetView.scaleX = 0.95f
            targetView.scaleY = 0.95f
        }

        override fun animateShow() {
            targetView.animate()
                .rotation(0f).scaleX(1f).scaleY(1f)
                .setInterpolator(FastOutSlowInInterpolator())
                .setDuration(ANIMATOR_DURING)
                .start()
        }

        override fun animateDismiss() {
            // Dismissal hides the view at once, without animation.
            targetView.visibility = View.GONE
        }
    }

    /**
     * Turns popup actions into a similar-merchant screen launch or into calls on the caller's
     * callback; a null callback makes the item actions do nothing.
     */
    class IFeedbackAttachPopupListener(
        val context: Context,
        val callBack: RestaurantFeedbackMangerCallBack?
    ) : FeedbackAttachPopupListener {

        override fun startSimilarMerchantActivity(
            restaurantId: String,
            shippingType: Int?,
            isAd: Boolean?
        ) {
            // The screen is started with the context that created the popup.
            SimilarMerchantRoute.instance.startSimilarMerchantActivity(
                context,
                restaurantId,
                shippingType, isAd
            )
        }

        override fun removeRestaurantItem() {
            callBack?.removeRestaurantItem()
        }

        override fun cancelRestaurantDislike() {
            callBack?.cancelRestaurantDislike()
        }
    }
}
