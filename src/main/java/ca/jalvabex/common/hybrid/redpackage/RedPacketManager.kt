/*
 * Asks the server for a red packet at two moments, when the home page has loaded or when an order
 * was created, and shows the returned popup over the current screen. Both entry points build a
 * RedPacketRequestBody for their scene and call requestRedPacket. That method sends the request
 * only while a live top activity exists, and on success with a non-blank url it hands the bean to
 * startRedPacketDialogFragment. startRedPacketDialogFragment wraps the popup data as JSON and
 * picks the activity, and showRedPacketDialogFragment checks that activity and shows the popup
 * through ActivityPopupLauncher on the UI thread. Each path in the shown code that ends without a
 * popup calls closeBlock, so a waiting caller can go on.
 */
package ca.jalvabex.common.hybrid.redpackage

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ui.activitypopup.ActivityPopupLauncher

import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.domain.hybrid.RedPacketUseCase
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.hybrid.RedPacketBean
import com.ca.jalvabex.model.hybrid.request.RedPacketRequestBody
import com.ca.jalvabex.spi.ServiceRegistry

class RedPacketManager private constructor() {
    private val repository by lazy {
        HybridApiRepository()
    }

    private val redPacketUseCase by lazy {
        RedPacketUseCase(null, repository)
    }

    companion object {

        const val TYPE_HOME_PAGE_LOADED = "HomepageLoaded"//主页

        const val ORDER_CREATED = "OrderCreated"//完成点餐

        /**
         * Each call builds a new manager, so the lazy repository and use case are created per
         * instance and nothing is shared between calls.
         */
        fun getInstance(): RedPacketManager {
            return RedPacketManager()
        }
    }

    /**
     * 主页发送红包请求
     */
    fun requestHomeRedPacket(
        currentActivity: FragmentActivity? = null,
        closeBlock: (() -> Unit)? = null
    ) {
        //先关闭当前的活动弹框
        currentActivity?.let {
            ActivityPopupLauncher.dismissActivityPopupDialog(it)
        }
        requestRedPacket(
            redPacketRequestBody = RedPacketRequestBody(scene = TYPE_HOME_PAGE_LOADED),
            currentActivity = currentActivity,
            closeBlock = closeBlock
        )
    }

    /**
     * 点餐后发送红包请求
     */
    fun requestOrderRedPacket(
        merchantId: String?,
        orderNo: String?,
        currentActivity: FragmentActivity? = null
    ) {
        // No closeBlock is passed here, so order callers get no signal when no popup appears.
        requestRedPacket(
            redPacketRequestBody = RedPacketRequestBody(scene = ORDER_CREATED).apply {
                this.orderNo = orderNo
                this.merchantId = merchantId
            },
            currentActivity = currentActivity
        )
    }

    /**
     * 发送请求
     */
    private fun requestRedPacket(
        redPacketRequestBody: RedPacketRequestBody,
        currentActivity: FragmentActivity? = null,
        closeBlock: (() -> Unit)? = null
    ) {
        // The top activity is searched while skipping the login base activity class from the first
        // FeatureMainProvider found. With no provider, the class argument is null.
        val topActivity =
            ActivityStackManager.getInstance()
                .getStackTopActivityExceptAssignActivity(
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                        .firstOrNull()?.getLoginBaseActivityClass()
                )
        // With no usable screen, the request is not sent and closeBlock runs at once.
        if (topActivity == null || topActivity.isFinishing) {
            closeBlock?.invoke()
            return
        }
        //静默执行，不弹 toast
        redPacketUseCase.ktxSilentExecute2 {
            request = redPacketRequestBody
            // A response whose data is null, or whose url is null, empty or blank, counts as no
            // red packet.
            onSuccess = {
                val redpackBean = it?.data?.takeIf { redPacket ->
                    redPacket.url.isNotNullOrEmptyOrBlank()
                }
                if (redpackBean != null) {
                    //弹出红包
                    startRedPacketDialogFragment(
                        redPacketBean = redpackBean,
                        currentActivity = currentActivity,
                        closeBlock = closeBlock
                    )
                } else {
                    closeBlock?.invoke()
                }
            }
            // Business errors and API errors end the same way, with no popup and a call to
            // closeBlock.
            businessError = { code, msg, _ ->
                closeBlock?.invoke()
            }
            apiError = { code, msg, e ->
                closeBlock?.invoke()
            }
            supportLogin = false
        }
    }

    /**
     * 显示弹框页面
     */
    fun startRedPacketDialogFragment(
        redPacketBean: RedPacketBean,
        currentActivity: FragmentActivity? = null,
        closeBlock: (() -> Unit)? = null
    ) {
        val topActivity = ActivityStackManager.getInstance()
            .getStackTopActivityExceptAssignActivity(
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                    .firstOrNull()?.getLoginBaseActivityClass()
            )
        // The launcher gets JSON of the form {"popup": ...} holding only the bean's popup field.
        // The url checked earlier is not included.
        val popupJson = JsonParseUtils.parseMapToJson(
            mutableMapOf<String, Any?>(
                "popup" to redPacketBean.popup
            )
        )
        // An activity passed in by the caller is used first. Otherwise the top activity is used if
        // it is a FragmentActivity, and a null result leads to closeBlock below.
        val currentActivity = currentActivity ?: topActivity as? FragmentActivity
        showRedPacketDialogFragment(currentActivity, popupJson, "native", closeBlock)
    }

    /**
     * 显示弹框控件
     */
    fun showRedPacketDialogFragment(
        activity: FragmentActivity?,
        popupJson: String?,
        tag: String,
        closeBlock: (() -> Unit)? = null
    ) {
        if (popupJson.isNotNullOrEmptyOrBlank()) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                closeBlock?.invoke()
                return
            }
            // If showFromJson throws, closeBlock runs first and the exception is rethrown to
            // safeShowDialog. safeShowDialog catches and prints it, so the exception does not
            // reach the caller.
            safeShowDialog(activity) { fragmentActivity ->
                try {
                    ActivityPopupLauncher.showFromJson(
                        activity = fragmentActivity,
                        popupJson = popupJson!!,
                        fragmentTag = tag,
                        closeBlock = closeBlock
                    )
                } catch (e: Exception) {
                    closeBlock?.invoke()
                    throw e
                }
            }
        } else {
            closeBlock?.invoke()
        }
    }

    /**
     * Runs block on the UI thread only for a live activity. Exceptions from block are printed
     * rather than passed on.
     */
    private fun safeShowDialog(activity: FragmentActivity?, block: (FragmentActivity) -> Unit) {
        activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        activity.runOnUiThread {
            try {
                block.invoke(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
