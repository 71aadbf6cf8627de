/*
 * Sends two kinds of server requests for a notification-permission dialog: one turns app push on
 * and refreshes the cached user info, and the other reports what the user did with the dialog.
 * Both go through ktxExecute2Inner with login support and the toast options switched off. Only the
 * push request answers the view, through requestAppPushSuccess or requestAppPushFail. The report
 * request maps the dialog's bizViewType to a report type code and passes type and status through
 * unchanged. Both use cases are built lazily on first call and then reused.
 */
package ca.jalvabex.common.ui.widgets.notification

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.SystemNotificationReportRequest
import com.ca.jalvabex.domain.user.SystemNotificationReportUseCase
import com.ca.jalvabex.domain.user.UpdateAppPushRequest
import com.ca.jalvabex.domain.user.UpdateAppPushUseCase
import com.ca.jalvabex.model.notification.NotificationOpenStatus
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType
import com.ca.jalvabex.model.notification.SystemNotificationReportType

class SystemNotificationDialogPresenter : BasePresenter<SystemNotificationDialogContact.View>(),
    SystemNotificationDialogContact.Presenter {

    /**
     * Receives lifecycleOwnerCompat, whereas the report use case below is given null in that
     * place.
     */
    private val updateAppPushUseCase by lazy {
        UpdateAppPushUseCase(
            lifecycleOwnerCompat,
            UserApiRepository()
        )
    }

    private val reportSystemNotificationUseCase by lazy {
        SystemNotificationReportUseCase(
            null,
            UserApiRepository()
        )
    }

    override fun requestAppPush() {
        // Push is sent as enabled (true), while the SMS flag is copied from the cached user info
        // so that it stays unchanged.
        val request = UpdateAppPushRequest(true, UserInfoHolder.getmInstance().getUserInfoIsEnableSmsPush())
        updateAppPushUseCase.ktxExecute2Inner(UseCaseExecuteOption<UpdateAppPushRequest, UserInfoVoBean, ExtraData>().apply {
            this.request = request
            // Success needs a non-null UserInfoVoBean in data. It replaces the cached user info
            // before the view is told, so the view sees the updated state. If data is null, the
            // view gets neither success nor fail.
            onSuccess = {
                val bean = it?.data as UserInfoVoBean?
                if (bean != null) {
                    UserInfoHolder.getmInstance().userInfoBean = bean
                    view?.requestAppPushSuccess()
                }
            }
            // Business and API errors both end in requestAppPushFail, and the error arguments are
            // ignored.
            businessError = { _, _, _ ->
                view?.requestAppPushFail()
            }
            apiError = { _, _, _ ->
                view?.requestAppPushFail()
            }
            // With login support and toasts off, the view callbacks are the only failure feedback.
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    override fun reportSystemNotificationOperate(
        bizViewType: SystemNotificationBizViewType,
        type: String,
        status: String
    ) {
        // No businessError or apiError handler is set here, so the caller never learns whether the
        // report reached the server.
        reportSystemNotificationUseCase.ktxExecute2Inner(UseCaseExecuteOption<SystemNotificationReportRequest, Boolean, ExtraData>().apply {
            request = getReportSystemNotificationRequest(bizViewType, type, status)
            onSuccess = {
                //上报操作不做提示
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * Maps each dialog or top-view placement to its report type code. For example,
     * NOTIFICATION_TOP_VIEW_COUPON becomes NOTIFICATION_BIZ_COUPON's typeCode. The status default
     * is the open-status code, but the caller above always passes status explicitly.
     */
    private fun getReportSystemNotificationRequest(
        bizViewType: SystemNotificationBizViewType,
        type: String,
        status: String = NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode
    ): SystemNotificationReportRequest {
        // The when has no else branch, so a new SystemNotificationBizViewType value stops
        // compilation until it is mapped here.
        return when (bizViewType) {
            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_HOME -> SystemNotificationReportRequest(
                SystemNotificationReportType.NOTIFICATION_BIZ_HOME.typeCode, type, status
            )

            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_AFTER_SALES -> SystemNotificationReportRequest(
                SystemNotificationReportType.NOTIFICATION_BIZ_AFTER_SALES.typeCode,
                type,
                status
            )

            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_DELIVERY_IM -> SystemNotificationReportRequest(
                SystemNotificationReportType.NOTIFICATION_BIZ_IM.typeCode,
                type,
                status
            )

            SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_EVALUATE -> SystemNotificationReportRequest(
                SystemNotificationReportType.NOTIFICATION_BIZ_EVALUATE.typeCode,
                type,
                status
            )

            SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_MESSAGE_CENTER -> SystemNotificationReportRequest(
                SystemNotificationReportType.NOTIFICATION_BIZ_MESSAGE.typeCode,
                type,
                status
            )

            SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_COUPON -> SystemNotificationReportRequest(
                SystemNotificationReportType.NOTIFICATION_BIZ_COUPON.typeCode,
                type,
                status
            )

            SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_SUPER_COUPON -> SystemNotificationReportRequest(
                SystemNotificationReportType.NOTIFICATION_BIZ_SUPER_COUPON.typeCode,
                type,
                status
            )
        }
    }
}
