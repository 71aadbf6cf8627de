/*
 * Shows a feedback popup attached to a restaurant list item, with one of two panels visible: a
 * find-similar/undo panel or a dislike-reasons panel. The child views switch between the panels
 * through their listener callbacks. When the user picks a reason or undoes, the host listener is
 * told first, then a use-case request goes out and the popup dismisses. The rounded corners of the
 * background follow module.cornerType and a flag in ApplicationMemory. Touch handling is
 * overridden outside the content so touches can pass through, and the popup dismisses unless the
 * touch falls inside a protected area.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.CancelRestaurantDislikeUseCase
import com.ca.jalvabex.domain.restaurant.MarkRestaurantDislikeUseCase
import com.ca.jalvabex.domain.restaurant.request.CancelRestaurantDislikeRequestModel
import com.ca.jalvabex.domain.restaurant.request.MarkRestaurantReasonsRequestModel
import com.ca.jalvabex.model.restaurant.list.FeedbackAttachPopupModule
import com.ca.jalvabex.model.restaurant.list.FeedbackCornerType
import com.ca.jalvabex.model.restaurant.list.FeedbackFindSimilarityAndRecordsModule
import com.ca.jalvabex.model.restaurant.list.FeedbackReasonsModule
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class FeedbackAttachPopupView constructor(context: Context, val module: FeedbackAttachPopupModule) : AttachPopupView(context) {

    /**
     * Stays null until setFeedbackAttachPopupListener is called; until then, host callbacks are
     * skipped and only the requests and dismissals happen.
     */
    private var listener: FeedbackAttachPopupListener? = null
    private lateinit var findSimilarityAndRecordsView: FeedbackFindSimilarityAndRecordsView
    private lateinit var reasonsView: FeedbackReasonsView
    /**
     * Coordinates of the last ACTION_DOWN outside the content; they are measured against on
     * ACTION_MOVE and ACTION_UP/CANCEL and reset to 0 after up/cancel.
     */
    private var x = 0f
    private var y = 0f
    /**
     * Holds the long-press timeout task posted on ACTION_DOWN, so that up/cancel can remove it
     * before it fires.
     */
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private val repository by lazy { RestaurantApiRepository() }
    /**
     * Lazy, so the lifecycle owner is looked up from the view tree at first use (a reason or undo
     * action), not at construction.
     */
    private val markRestaurantDislikeUseCase by lazy { MarkRestaurantDislikeUseCase(findViewTreeLifecycleOwner() , repository) }
    private val cancelRestaurantDislikeUseCase by lazy { CancelRestaurantDislikeUseCase(findViewTreeLifecycleOwner() , repository) }

    override fun getImplLayoutId(): Int {
        return R.layout.restaurant_list_feedback_xpopup_layout
    }

    /**
     * Both child views are found here, so showView and the listeners below depend on init having
     * run.
     */
    override fun init() {
        super.init()
        findSimilarityAndRecordsView = findViewById(R.id.v_feedback_find_similarity_and_records)
        reasonsView = findViewById(R.id.v_feedback_reasons)
        val contentView = findViewById<ConstraintLayout>(R.id.fl_feedback_view)
        contentView.onNoDoubleClickListener {
            dismiss()
        }
        reasonsView.onNoDoubleClickListener {
            dismiss()
        }
        updateViewBg()
        // Both null and false show the find-similar panel.
        showView(module.defaultShowDislikeReasonsView)
    }

    private fun updateViewBg() {
        val contentView = findViewById<View>(R.id.attachPopupContainer)
        // Corner radius is 12dp when isJumpCnHome() is true, otherwise 6dp.
        val radius = if (ApplicationMemory.getInstance().isJumpCnHome()) {
            dp2px(12f)
        } else {
            dp2px(6f)
        }
        contentView.background = shapeDrawable {
            when (module.cornerType) {
                FeedbackCornerType.TOP_CORNER_BOTTOM_NORMAL -> {
                    //top radius
                    setCornerRadii(
                        floatArrayOf(
                            radius, radius, radius, radius,
                            0f, 0f, 0f, 0f
                        )
                    )
                }
                FeedbackCornerType.BOTTOM_CORNER_TOP_NORMAL -> {
                    //bottom radius
                    setCornerRadii(
                        floatArrayOf(
                            0f, 0f, 0f, 0f,
                            radius, radius, radius, radius
                        )
                    )
                }
                FeedbackCornerType.ALL_CORNER -> {
                    setCornerRadius(radius)
                }
                else -> {
                }
            }
            // The fill color is set for every corner type, including the unrounded ones.
            color = ContextCompat.getColor(context, R.color.common_color_B3000000)
        }
    }

    /**
     * Each branch re-binds its panel's data and listener, so switching back and forth always
     * rebuilds the shown panel from the popup's module.
     */
    private fun showView(isShowReasonsView: Boolean?) {
        if (isShowReasonsView == true) {
            findSimilarityAndRecordsView.visibility = View.GONE
            reasonsView.visibility = View.VISIBLE
            updateRecordsView()
        } else {
            findSimilarityAndRecordsView.visibility = View.VISIBLE
            reasonsView.visibility = View.GONE
            updateFindSimilarityAndRecordsView()
        }
    }

    private fun updateFindSimilarityAndRecordsView() {
        // The arguments read the popup's module property; the new local only shadows it from the
        // next line on.
        val module = FeedbackFindSimilarityAndRecordsModule(
            module.restaurantId,
            module.shippingType, module.isAd, module.cornerType,
            module.isShowUndoIcon()
        )
        findSimilarityAndRecordsView.updateViewWithData(module)
        findSimilarityAndRecordsView.setFeedbackFindSimilarityAndRecordsListener(
            object :
                FeedbackFindSimilarityAndRecordsListener {
                override fun changeToReasonsView() {
                    showView(true)
                }

                // The host is notified before the cancel request is sent, and dismiss follows
                // without waiting for the request.
                override fun undo() {
                    listener?.cancelRestaurantDislike()
                    cancelRestaurantDislike()
                    dismiss()
                }

                override fun startSimilarMerchantActivity(
                    restaurantId: String?,
                    shippingType: Int?,
                    isAd: Boolean?
                ) {
                    // A null restaurantId is passed to the host as an empty string.
                    listener?.startSimilarMerchantActivity(restaurantId.orEmpty(), shippingType, isAd)
                    dismiss()
                }

                override fun dismissPopupView() {
                    dismiss()
                }

            })
    }

    private fun updateRecordsView() {
        val module = FeedbackReasonsModule(
            module.cornerType,
            module.reasonsList
        )
        reasonsView.updateViewWithData(module)
        reasonsView.setFeedbackReasonsListener(object : FeedbackReasonsListener {
            override fun changeToFunctionView() {
                showView(false)
            }

            override fun sendReason(key: String) {
                // The host removes the item first, then the chosen reason key is sent, and the
                // popup dismisses right away.
                listener?.removeRestaurantItem()
                markRestaurantDislikeReason(key)
                dismiss()
            }

        })
    }

    private fun markRestaurantDislikeReason(reasonKey: String) {
        markRestaurantDislikeUseCase.ktxSilentExecute2 {
            // Restaurant id and isAd come from the popup's module, and the key comes from the
            // reasons panel.
            request = MarkRestaurantReasonsRequestModel(module.restaurantId, reasonKey, module.isAd)
            supportLogin = false
        }
    }

    private fun cancelRestaurantDislike() {
        cancelRestaurantDislikeUseCase.ktxSilentExecute2 {
            request = CancelRestaurantDislikeRequestModel(module.restaurantId, module.isAd)
            supportLogin = false
        }
    }

    fun setFeedbackAttachPopupListener(listener: FeedbackAttachPopupListener?) {
        this.listener = listener
    }

    /**
     * Touches inside the content's global rect return true with no further handling; touches
     * outside are handled per action, and every path returns true.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val rect = Rect()
        popupImplView?.getGlobalVisibleRect(rect)
        if (!XPopupUtils.isInRect(event.x, event.y, rect)) {//没有点击中content，事件进行分发。
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mHandler = Handler(Looper.getMainLooper())
                    // The copied event is recycled inside the runnable, after the long-press check
                    // has used it.
                    val downEvent = MotionEvent.obtain(event)
                    mRunnable = Runnable {
                        //长按超时后禁止父View拦截，并检查是否关闭弹窗
                        parent?.requestDisallowInterceptTouchEvent(true)
                        // The runnable captures a copy of this down event, so the dismiss-area check uses
                        // the down coordinates rather than where the finger is when the timeout
                        // fires.
                        checkDismissArea(downEvent)
                        downEvent.recycle()
                    }
                    mHandler!!.postDelayed(mRunnable!!, ViewConfiguration.getLongPressTimeout().toLong())
                    x = event.x
                    y = event.y
                    // On every down outside the content, the popup callback's onClickOutside is
                    // notified.
                    popupInfo?.run {
                        xPopupCallback?.onClickOutside(this@FeedbackAttachPopupView)
                    }
                    passTouchThrough(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    //Y轴移动超过1dp时检查是否关闭弹窗，允许穿透时将事件分发给背后的window
                    if (popupInfo != null) {
                        // Any vertical drift over 1dp from the down point runs the dismiss check,
                        // on each such move event.
                        if (abs(event.y - y) > dp2px(1)) {
                            checkDismissArea(event)
                        }
                        // Moves are passed to the window behind only when isTouchThrough is set,
                        // while down and up/cancel are always passed.
                        if (popupInfo != null && popupInfo!!.isTouchThrough) passTouchThrough(
                            event
                        )
                        return true
                    }
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val moveX = event.x - x
                    val moveY = event.y - y
                    // Straight-line distance from the down point; for example, a move of (3, 4) px
                    // gives 5 px, which counts as a tap if scaledTouchSlop is larger.
                    val distance = sqrt(moveX.pow(2) + moveY.pow(2))
                    passTouchThrough(event)
                    // A tap outside dismisses only when isDismissOnTouchOutside is true; a drag
                    // beyond the slop never dismisses here.
                    if (distance < touchSlop) {
                        //如果落点和Down时移动距离没有超过最小阈值，就认为点击了外部，此时执行点击Target的逻辑。
                        if (popupInfo != null && popupInfo!!.isDismissOnTouchOutside == true) checkDismissArea(
                            event
                        )
                    }
                    x = 0f
                    y = 0f
                    // Removes the pending long-press task so it cannot fire after the gesture has
                    // ended.
                    mRunnable?.run { mHandler?.removeCallbacks(this) }
                }
            }
            return true
        }
        return true
    }

    /**
     * Dismisses unless the event point lies in one of the notDismissWhenTouchInArea rects; a null
     * or empty list always dismisses.
     */
    private fun checkDismissArea(event: MotionEvent) {
        if (popupInfo?.notDismissWhenTouchInArea?.isNotEmpty() == true) {
            popupInfo?.notDismissWhenTouchInArea?.forEach { markRect ->
                if (XPopupUtils.isInRect(
                        event.x,
                        event.y,
                        markRect
                    )
                ) {
                    // forEach is inline, so this return leaves checkDismissArea and skips the
                    // dismiss.
                    return
                }
            }
            dismiss()
        } else dismiss()
    }
}
