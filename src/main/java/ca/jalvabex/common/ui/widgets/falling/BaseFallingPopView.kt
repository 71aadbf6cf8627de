/*
 * Shows a popup that slides in from the top, below the status bar, after a delay and then closes
 * on a timer. showDialog stores the data and callbacks, wraps this view in an XPopup popup and
 * posts a delayed show message. The main-thread handler then shows the popup and posts a delayed
 * close. onCreate passes the stored data to the subclass's initData, so showDialog must run before
 * the popup is shown.
 */
package ca.jalvabex.common.ui.widgets.falling

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.viewbinding.ViewBinding
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import jalvabex.common.android.prompt.xpopup.KTXSupportPositionPopView
import java.lang.ref.WeakReference

abstract class BaseFallingPopView<V : ViewBinding, D>(context: Context) :
    KTXSupportPositionPopView<V>(context) {

    private var basePopView: BasePopupView? = null

    private var data: D? = null

    val viewData: D?
        get() = data


    protected var fallingPopViewClickBlock: ((String) -> Unit)? = null
    protected var fallingPopViewDcmViewTrackBlock: ((DcmThirdAdsModel) -> Unit)? = null
    protected var fallingPopViewDcmClickTrackBlock: ((DcmThirdAdsModel) -> Boolean)? = null

    /**
     * This is a pixel offset from the top. It is set once in init, so the !! in showDialog cannot
     * fail.
     */
    private var statusBarHeight: Int? = null

    private val xBuilder = XPopup.Builder(context)

    /**
     * The handler runs on the main looper, so show and dismiss run on the UI thread whichever
     * thread called showDialog. It holds the popup weakly, so a close that arrives after the popup
     * was collected does nothing.
     */
    private inner class DismissHandler(popView: BasePopupView) :
        Handler(Looper.getMainLooper()) {
        // 使用弱引用来避免持有对 Activity 或 View 的强引用
        private var activityReference: WeakReference<BasePopupView>? =
            WeakReference(popView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                HANDLE_MSG_CLOSE -> {
                    activityReference?.get()?.dismiss()
                }
                HANDLE_MSG_SHOW -> {
                    showXPopDialog()
                }
            }
        }
    }

    companion object {
        const val HANDLE_MSG_CLOSE = 18
        const val HANDLE_MSG_SHOW = 19
    }

    /**
     * Created on first use and given this view itself, so the close message dismisses this popup.
     */
    private val dismissHandler: BaseFallingPopView<V, D>.DismissHandler by lazy {
        DismissHandler(
            this
        )
    }

    init {
        initStatusBarHeight()
    }

    /**
     * Reads the platform status_bar_height dimension, and falls back to 45 pixels when the
     * resource id is 0.
     */
    private fun initStatusBarHeight() {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            45
        }
    }

    fun showDialog(
        data: D,
        delayTime: Long,
        fallingPopViewClickBlock: ((String) -> Unit)?,
        fallingPopViewDcmViewTrackBlock: ((DcmThirdAdsModel) -> Unit)? = null,
        fallingPopViewDcmClickTrackBlock: ((DcmThirdAdsModel) -> Boolean)? = null
    ): BasePopupView? {

        this.fallingPopViewClickBlock = fallingPopViewClickBlock
        this.fallingPopViewDcmViewTrackBlock = fallingPopViewDcmViewTrackBlock
        this.fallingPopViewDcmClickTrackBlock = fallingPopViewDcmClickTrackBlock

        // Clearing both messages first means a repeat call on the same instance cancels any
        // earlier pending show or close.
        dismissHandler.removeMessages(HANDLE_MSG_CLOSE)
        dismissHandler.removeMessages(HANDLE_MSG_SHOW)
        this.data = data
        basePopView = XPopup.Builder(this.context).isCenterHorizontal(true)
            .offsetY(this.statusBarHeight!!).hasShadowBg(false)
            .enableDrag(true)
            .dismissOnTouchOutside(false).isLightStatusBar(true).isDestroyOnDismiss(true)
            .isTouchThrough(true).isClickThrough(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(this)
        // With delayTime 0 the show runs on the next main-loop pass. The popup returned here is
        // not yet visible.
        dismissHandler.sendEmptyMessageDelayed(HANDLE_MSG_SHOW, delayTime)
        return basePopView
    }


    private fun showXPopDialog() {
        basePopView?.show()
        // The show time is read as seconds: a return of 5 posts the close after 5000 ms.
        dismissHandler.sendEmptyMessageDelayed(
            HANDLE_MSG_CLOSE,
            ApplicationMemory.getInstance().getFallingPopViewShowTime(5) * 1000L
        )
    }


    abstract fun initData(data: D?)

    override fun onCreate() {
        super.onCreate()
        initData(this.data)


    }


    /**
     * Removes both messages so a manual or drag dismiss leaves no stale show or close in the
     * queue.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissHandler.removeMessages(HANDLE_MSG_CLOSE)
        dismissHandler.removeMessages(HANDLE_MSG_SHOW)
    }


}
