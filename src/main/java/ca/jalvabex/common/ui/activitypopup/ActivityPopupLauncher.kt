/*
 * Turns a popup JSON string into a UI model and shows it as a dialog fragment, in some cases only
 * after its main image has been downloaded. showFromJson parses the JSON. preloadIfNeededAndShow
 * picks the image URL and decides whether to wait for it. preloadImageWithTimeout races the Glide
 * download against a main-thread timeout and reports at most one outcome. showSafely does the
 * actual show and guards against an unusable FragmentManager or a thrown exception. Whenever a
 * popup ends up not shown, the caller's closeBlock is invoked so the caller's flow is not left
 * waiting.
 */
package ca.jalvabex.common.ui.activitypopup

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.dialog.ActivityPopupDialogFragment
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupPayload
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupUiModel
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupParser
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupSentry
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Holds no mutable state of its own; each preload call creates its own handler and done flag, so
 * concurrent calls do not interfere.
 */
object ActivityPopupLauncher {

    // image 尺寸转换, 缩放裁切
    const val IMAGE_POPUP_THUMB_HEIGHT_DP = 333
    /**
     * These dp sizes are converted to pixels and encoded into the thumbnail URL for IMAGE popups:
     * a 285 by 333 dp request.
     */
    const val IMAGE_POPUP_THUMB_WIDTH_DP = 285

    // package coupon_v2 尺寸转换, 缩放裁切
    private const val COUPON_V2_HEADER_IMAGE_WIDTH_DP = 308
    private const val COUPON_V2_HEADER_IMAGE_HEIGHT_DP = 130

    /**
     * 主图预加载超时时间：4 秒。
     * 用于 image/standard/coupon_v2/countdown_image 四类会优先展示大图的弹窗。
     */
    private const val PRELOAD_TIMEOUT_MS = 4_000L

    /**
     * 从 JSON 字符串构建弹窗模型并拉起对应弹窗，解析失败时返回 false。
     *
     * 策略说明：
     * 1. 先按 payload 类型判断是否需要预加载主图
     * 2. 需要预加载时，用 GlideLoader 下载主图到缓存，超过 [PRELOAD_TIMEOUT_MS] 视为超时
     * 3. 超时或加载失败时，走统一降级：关闭流程 + 上报 Sentry（coupon_v2 改用默认头图继续展示）
     * 4. 加载成功时再拉起对应弹窗
     */
    fun showFromJson(
        activity: FragmentActivity,
        popupJson: String,
        fragmentTag: String?,
        closeBlock: (() -> Unit)? = null
    ): Boolean {
        // True only means the model parsed and the show flow started; the popup may still fail
        // later and trigger closeBlock instead.
        val uiModel = ActivityPopupParser.parse(popupJson) ?: return false
        preloadIfNeededAndShow(activity, uiModel, fragmentTag, closeBlock)
        return true
    }

    /**
     * 按 Payload 类型判断是否需要预加载主图，决定是否进入预加载流程。
     *
     * 需要预加载（4 种）：
     * - Image：主图
     * - Standard：封面图
     * - CouponsV2：头部大图（background 非 IN_STORE 且 titlePicUrl 非空时）
     * - ImageCountdown：主图
     *
     * 其余类型不依赖网络图片，直接弹窗
     */
    private fun preloadIfNeededAndShow(
        activity: FragmentActivity,
        uiModel: ActivityPopupUiModel,
        fragmentTag: String?,
        closeBlock: (() -> Unit)? = null
    ) {
        // 获取 url 用于预加载
        val couponsV2ImageRes = uiModel.payload is ActivityPopupPayload.CouponsV2 && uiModel.meta.background != "IN_STORE"
        // Payload types not listed yield null. For CouponsV2 the URL comes from meta rather than
        // payload data.
        val sourceUrl = when (uiModel.payload) {
            is ActivityPopupPayload.Image -> uiModel.payload.data.image
            is ActivityPopupPayload.Standard -> uiModel.payload.data.image
            is ActivityPopupPayload.CouponsV2 -> uiModel.meta.titlePicUrl
            is ActivityPopupPayload.ImageCountdown -> uiModel.payload.data.imageUrl
            else -> null
        }

        // 前置条件判断
        val needPreload = uiModel.payload is ActivityPopupPayload.Image ||
            uiModel.payload is ActivityPopupPayload.Standard ||
            (couponsV2ImageRes && sourceUrl.isNotNullOrEmptyOrBlank()) ||
            uiModel.payload is ActivityPopupPayload.ImageCountdown
        // CouponsV2 whose background is IN_STORE, or whose titlePicUrl is blank, skips the preload
        // and is shown at once, as are all non-image payloads.
        if (!needPreload) {
            showSafely(activity.supportFragmentManager, uiModel, fragmentTag, closeBlock)
            return
        }

        // onSuccess and onFailure both run on the main thread, so showSafely is always reached
        // from the main thread on this path.
        preloadImageWithTimeout(
            activity = activity,
            sourceUrl = sourceUrl,
            popupType = uiModel.type,
            timeoutMs = PRELOAD_TIMEOUT_MS,
            onSuccess = {
                showSafely(activity.supportFragmentManager, uiModel, fragmentTag, closeBlock)
            },
            onFailure = {
                if (uiModel.payload is ActivityPopupPayload.CouponsV2) {
                    // coupon_v2 不中断主流程, 降级默认图片
                    uiModel.payload.data.normalHeaderImagerRes = R.drawable.ui_activity_popup_coupon_header_image_default
                    // The closeBlock is passed here too, so the dialog fragment for this fallback
                    // coupon_v2 popup still reports its close to the caller.
                    showSafely(activity.supportFragmentManager, uiModel, fragmentTag, closeBlock)
                } else {
                    // Unlike the coupon fallback, other image popups are dropped entirely when the
                    // preload fails or times out; the failure message is forwarded to Sentry.
                    ActivityPopupSentry.reportImagePreloadFailed(uiModel.type.value, sourceUrl, it)
                    closeBlock?.invoke()
                }
            }
        )
    }

    /**
     * 安全弹窗：
     * 1. 仅在 FragmentManager 可用时 show，否则走关闭流程 + 上报 Sentry
     * 2. show 抛出异常时走关闭流程 + 上报 Sentry
     */
    private fun showSafely(
        fragmentManager: FragmentManager,
        uiModel: ActivityPopupUiModel,
        fragmentTag: String?,
        closeBlock: (() -> Unit)? = null
    ) {
        // A destroyed manager or one whose state is already saved cannot take a new fragment here,
        // so the popup is abandoned rather than shown.
        if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
            ActivityPopupSentry.reportFragmentManagerInvalid(uiModel.type.value)
            closeBlock?.invoke()
            return
        }

        runCatching {
            ActivityPopupDialogFragment.showDialog(fragmentManager, uiModel, fragmentTag, closeBlock)
        }.onFailure {
            // closeBlock is invoked before the report, so the caller can move on even if reporting
            // fails.
            closeBlock?.invoke()
            ActivityPopupSentry.reportShowDialogException(uiModel.type.value, it)
        }
    }

    /**
     * 主图预加载，带超时保护。
     * 1. 仅需要预加载主图的弹窗走此方法
     * 2. 成功调用 [onSuccess]，失败或超时调用 [onFailure]，且只触发一次，保证流程不会因为网络问题卡死
     */
    private fun preloadImageWithTimeout(
        activity: FragmentActivity,
        sourceUrl: String?,
        popupType: ActivityPopupType,
        timeoutMs: Long,
        onSuccess: () -> Unit,
        onFailure: (String?) -> Unit
    ) {
        // Posting every result through the main looper serializes the download callbacks and the
        // timeout, so done needs no locking.
        val mainHandler = Handler(Looper.getMainLooper())
        // done 标志，保证 onSuccess/onFailure 只触发一次
        var done = false
        // lateinit lets finish refer to the timeout before it is built. It is assigned before any
        // download starts, so it is set by the time a posted finish block reads it.
        lateinit var timeoutRunnable: Runnable

        // 结果统一切到主线程处理，并取消超时回调
        fun finish(success: Boolean, message: String? = null) {
            mainHandler.post {
                // Whichever result arrives second is ignored. For example, a timeout at 4000 ms
                // followed by a download completing at 5000 ms reports only the failure.
                if (done) return@post
                done = true
                // Removing the pending timeout after a success keeps it from later reporting a
                // failure. The done flag alone would also block it.
                mainHandler.removeCallbacks(timeoutRunnable)
                if (success) {
                    onSuccess.invoke()
                } else {
                    onFailure.invoke(message)
                }
            }
        }

        val listener = object : OnImageLoaderListener<File> {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                finish(true)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                finish(false, "image 弹窗主图预加载失败")
            }
        }

        // The timeout is scheduled before the download starts, so even a load that never calls
        // back ends in onFailure after timeoutMs.
        timeoutRunnable = Runnable {
            finish(false, "image 弹窗主图预加载失败: 请求超时")
        }
        mainHandler.postDelayed(timeoutRunnable, timeoutMs)

        // The branch is chosen by the popup type, not by the payload class. A type outside these
        // four completes immediately as a success.
        when (popupType) {
            ActivityPopupType.IMAGE -> {
                // The IMAGE and COUPONS_V2 branches download a thumbnail sized to the dialog's
                // pixel dimensions. STANDARD and COUNTDOWN_IMAGE download the URL unchanged.
                val sizedUrl = ThumbnailSizeModelImpl(sourceUrl).formatThumbnailImageSizeUrl(
                    IMAGE_POPUP_THUMB_WIDTH_DP.dp2px(),
                    IMAGE_POPUP_THUMB_HEIGHT_DP.dp2px()
                )
                GlideLoaderCompat.asDownload().downloadThumbnailFile(
                    context = activity, url = sizedUrl,
                    option = null, listener = listener
                )
            }
            ActivityPopupType.STANDARD -> {
                GlideLoaderCompat.asDownload().downloadFile(activity, sourceUrl, null, null, listener)
            }
            ActivityPopupType.COUPONS_V2 -> {
                // The coupon header is requested at 308 by 130 dp, converted to pixels.
                val sizedUrl = ThumbnailSizeModelImpl(sourceUrl).formatThumbnailImageSizeUrl(
                    COUPON_V2_HEADER_IMAGE_WIDTH_DP.dp2px(),
                    COUPON_V2_HEADER_IMAGE_HEIGHT_DP.dp2px()
                )
                GlideLoaderCompat.asDownload().downloadThumbnailFile(
                    context = activity, url = sizedUrl,
                    option = null, listener = listener
                )
            }
            ActivityPopupType.COUNTDOWN_IMAGE -> {
                GlideLoaderCompat.asDownload().downloadFile(activity, sourceUrl, null, null, listener)
            }
            else -> {
                // 非图片类弹窗不需要预加载，直接执行展示
                finish(true)
            }
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread.
     */
    fun dismissActivityPopupDialog(activity: FragmentActivity) {
        activity.runOnUiThread {
            // Only a fragment registered under this literal tag is found; a popup shown with a
            // different fragmentTag is not matched.
            activity.supportFragmentManager.findFragmentByTag("activity_popup_dialog_fragment")
                ?.let { fm ->
                    when {
                        fm !is ActivityPopupDialogFragment -> {}
                        // dismissAllowingStateLoss lets the dismissal go ahead even after the
                        // activity's state has been saved.
                        fm.dialog?.isShowing == true || fm.isVisible == true -> {
                            fm.dismissAllowingStateLoss()
                        }
                    }
                }
        }
    }
}
