/*
 * Shows a top banner that asks the user to turn on system notifications, using its
 * SystemNotificationTopViewModel for the business type, text and styling. Each initData call
 * checks NotificationShowManager. If notifications still need enabling, the banner becomes visible
 * and a view report is sent. Otherwise the banner hides. Tapping the reminder reports a click,
 * opens the system settings and sets jumpSettingFlag. The next initData call then reports whether
 * notifications were turned on, instead of a plain view. If they were turned on and app push is
 * still off, requestAppPush enables it and hides the banner on success.
 */
package ca.jalvabex.common.ui.widgets.notification

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiSystemNotificationTopViewLayoutBinding
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.SystemNotificationReportRequest
import com.ca.jalvabex.domain.user.SystemNotificationReportUseCase
import com.ca.jalvabex.domain.user.UpdateAppPushRequest
import com.ca.jalvabex.domain.user.UpdateAppPushUseCase
import com.ca.jalvabex.model.notification.NotificationActionType
import com.ca.jalvabex.model.notification.NotificationOpenStatus
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType
import com.ca.jalvabex.model.notification.SystemNotificationReportType

/**
 * <p>业务描述：</p>
 * <p>系统通知引导</p>
 */
class SystemNotificationTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<UiSystemNotificationTopViewLayoutBinding, SystemNotificationTopViewModel>(
        context,
        attrs,
        defStyleAttr
    ) {

    //更新push
    private var updateAppPushUseCase: UpdateAppPushUseCase? = null
    /**
     * Created lazily on the first report and reused after that; unlike the push use case, it is
     * built with a null lifecycle owner.
     */
    private var reportSystemNotificationUseCase: SystemNotificationReportUseCase? = null

    //已跳转系统设置
    private var jumpSettingFlag = false

    /**
     * Optional receiver for the show, close and open-success tracking events; while it is null
     * those events are skipped.
     */
    private var trackEventListener: SystemNotificationTrackEventListener? = null

    fun setTrackEventListener(listener: SystemNotificationTrackEventListener?) {
        trackEventListener = listener
    }

    override fun createViewBinding(): UiSystemNotificationTopViewLayoutBinding {
        return UiSystemNotificationTopViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Disposes the push-update use case's disposable, if one was created, when the view leaves the
     * window; the report use case is not disposed here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAppPushUseCase?.disposable?.dispose()
    }

    override fun initViews() {
        // Adds 4dp of bottom padding under the banner content.
        setPadding(0, 0, 0, dp2px(4))
        //打开系统通知设置
        viewBinding.clReminder.onNoDoubleClickListener {
            // The click report is sent only when view data is bound, but opening settings and
            // setting the flag happen either way.
            viewData?.run {
                reportSystemNotificationOperate(
                    getReportSystemNotificationRequest(
                        bizViewType = systemNotificationBizViewType,
                        type = NotificationActionType.NOTIFICATION_OPERATE_CLICK.typeCode
                    )
                )
            }
            NotificationShowManager.instance.openNotificationSettings(context)
            // Makes the next initData call report the settings outcome (FINISH) instead of a SCAN
            // view.
            jumpSettingFlag = true
        }
        //关闭
        viewBinding.ivClose.onNoDoubleClickListener {
            // Closing notifies the manager, fires the close event only when data is bound, then
            // hides this view.
            NotificationShowManager.instance.closeNotificationBar()
            viewData?.run {
                trackEventListener?.viewCloseEvent(systemNotificationBizViewType)
            }
            visibility = View.GONE
        }
    }

    private fun requestAppPush() {
        // A new use case replaces the field on each call, so onDetachedFromWindow only disposes
        // the latest one.
        updateAppPushUseCase = UpdateAppPushUseCase(getLifecycleOwner(), UserApiRepository())
        // Turns app push on while keeping the user's current SMS push setting.
        val request = UpdateAppPushRequest(
            enableAppPush = true,
            enableSmsPush = UserInfoHolder.getmInstance().userInfoIsEnableSmsPush
        )
        // Only a non-null data payload updates the cached user info, shows the success toast and
        // hides the banner; on any other result the banner stays visible.
        updateAppPushUseCase?.ktxSilentExecute2 { this.request = request; onSuccess = { res ->
            res?.data?.let {
                UserInfoHolder.getmInstance().userInfoBean = it
                //Toast 展示成功
                showToast(context.getString(R.string.ui_system_push_open_success_tips))
                visibility = View.GONE
            }
        } }
    }

    /**
     * Sends the report with an empty success callback, so its result is never used.
     */
    private fun reportSystemNotificationOperate(reportRequest: SystemNotificationReportRequest) {
        if (reportSystemNotificationUseCase == null) {
            reportSystemNotificationUseCase =
                SystemNotificationReportUseCase(null, UserApiRepository())
        }
        reportSystemNotificationUseCase?.ktxSilentExecute2 { request = reportRequest
            onSuccess = {

            } }
    }

    /**
     * bizViewType:上报的弹框类型
     * type:点击、关闭、拉起、完成
     */
    private fun getReportSystemNotificationRequest(
        bizViewType: SystemNotificationBizViewType,
        type: String,
        status: String = NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode,
    ): SystemNotificationReportRequest {
        // Maps the banner type to its report category, keeping the action type and status. For
        // example, NOTIFICATION_BOTTOM_DIALOG_HOME with the click code gives
        // (NOTIFICATION_BIZ_HOME code, click code, open-status code). Because this when is used as
        // a value, it must cover every SystemNotificationBizViewType case.
        return when (bizViewType) {
            SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_MESSAGE_CENTER -> {
                //消息推送
                SystemNotificationReportRequest(
                    SystemNotificationReportType.NOTIFICATION_BIZ_MESSAGE.typeCode,
                    type,
                    status
                )
            }
            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_HOME -> {
                //首页
                SystemNotificationReportRequest(
                    SystemNotificationReportType.NOTIFICATION_BIZ_HOME.typeCode,
                    type,
                    status
                )
            }
            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_AFTER_SALES -> {
                //售后
                SystemNotificationReportRequest(
                    SystemNotificationReportType.NOTIFICATION_BIZ_AFTER_SALES.typeCode,
                    type,
                    status
                )
            }
            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_DELIVERY_IM -> {
                //客服
                SystemNotificationReportRequest(
                    SystemNotificationReportType.NOTIFICATION_BIZ_IM.typeCode,
                    type,
                    status
                )
            }
            SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_COUPON -> {
                //优惠券
                SystemNotificationReportRequest(
                    SystemNotificationReportType.NOTIFICATION_BIZ_COUPON.typeCode,
                    type,
                    status
                )
            }
            // The super coupon type reports its own category, separate from the plain coupon type.
            SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_SUPER_COUPON -> {
                //优惠券
                SystemNotificationReportRequest(
                    SystemNotificationReportType.NOTIFICATION_BIZ_SUPER_COUPON.typeCode,
                    type,
                    status
                )
            }
            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_EVALUATE -> {
                //评价有礼
                SystemNotificationReportRequest(
                    SystemNotificationReportType.NOTIFICATION_BIZ_EVALUATE.typeCode,
                    type,
                    status
                )
            }
        }
    }

    /**
     * Null data hides the banner and sends no report or event.
     */
    override fun initData(data: SystemNotificationTopViewModel?) {
        data?.run {
            // While notifications still need enabling, the show event fires on every initData
            // call, not only the first.
            if (NotificationShowManager.instance.needShowSystemNotificationV2(context)) {
                visibility = View.VISIBLE
                trackEventListener?.viewShowEvent(systemNotificationBizViewType)
                // After a settings jump with notifications still off, a single FINISH report with
                // close status is sent and the flag is cleared. Without a jump, a SCAN report is
                // sent.
                if (jumpSettingFlag) {
                    //系统通知仍未开启
                    reportSystemNotificationOperate(
                        getReportSystemNotificationRequest(
                            bizViewType = systemNotificationBizViewType,
                            type = NotificationActionType.NOTIFICATION_OPERATE_FINISH.typeCode,
                            NotificationOpenStatus.NOTIFICATION_CLOSE_STATUS.typeCode
                        )
                    )
                    jumpSettingFlag = false
                } else {
                    reportSystemNotificationOperate(
                        getReportSystemNotificationRequest(
                            bizViewType = systemNotificationBizViewType,
                            type = NotificationActionType.NOTIFICATION_OPERATE_SCAN.typeCode
                        )
                    )
                }

                viewBinding.run {
                    // The super coupon type gets a white card with 12dp rounded corners and red
                    // assets; every other type gets a flat ECFDFD background and green assets.
                    if (systemNotificationBizViewType == SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_SUPER_COUPON) {
                        background = shapeDrawable {
                            color = ContextCompat.getColor(
                                context,
                                R.color.common_color_FFFFFF
                            )
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = dp2px(12f)
                        }
                        ivTitle.setImageResource(R.drawable.ui_system_notification_top_view_red_icon)
                        clReminder.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.ui_system_notification_top_view_reminder_red_icon
                        )
                    } else {
                        background = ContextCompat.getDrawable(
                            context,
                            R.color.common_color_ECFDFD
                        )
                        ivTitle.setImageResource(R.drawable.ui_system_notification_top_view_green_icon)
                        clReminder.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.ui_system_notification_top_view_reminder_green_icon
                        )
                    }
                    // The content and button text come from the model's string resources, which
                    // fall back to the message-center defaults.
                    tvContent.setText(contentResId)
                    tvReminder.setText(buttonResId)
                }
            } else {
                // Notifications are now on. After a settings jump, this sends a FINISH report with
                // open status and fires the open-success event.
                if (jumpSettingFlag) {
                    //开启了系统通知
                    jumpSettingFlag = false
                    reportSystemNotificationOperate(
                        getReportSystemNotificationRequest(
                            bizViewType = systemNotificationBizViewType,
                            type = NotificationActionType.NOTIFICATION_OPERATE_FINISH.typeCode,
                            NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode
                        )
                    )
                    trackEventListener?.viewClickOpenSuccessEvent(systemNotificationBizViewType)

                    // If app push is already on, the banner hides at once; otherwise it stays
                    // visible until requestAppPush succeeds.
                    if (!UserInfoHolder.getmInstance().userInfoIsEnableAppPush) {
                        requestAppPush()
                    } else {
                        visibility = View.GONE
                    }
                } else {
                    // Notifications were already on without a settings jump, so the banner hides
                    // with no report.
                    visibility = View.GONE
                }

            }
        } ?: run {
            visibility = View.GONE
        }
    }
}
