/*
 * Presenter for the activity reminder dialog that sends two network requests through lazily built
 * use cases: one reports how the user acted on the notification prompt, the other turns app push
 * on for the account. Each method builds a UseCaseExecuteOption, fills in the request and the
 * login and toast settings, and passes it to ktxExecute2Inner. Only the push update reacts to a
 * result, by storing the returned user info in UserInfoHolder.
 */
package ca.jalvabex.common.ui.widgets.notification

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.SystemNotificationReportRequest
import com.ca.jalvabex.domain.user.SystemNotificationReportUseCase
import com.ca.jalvabex.domain.user.UpdateAppPushRequest
import com.ca.jalvabex.domain.user.UpdateAppPushUseCase
import com.ca.jalvabex.model.notification.NotificationActionType
import com.ca.jalvabex.model.notification.NotificationOpenStatus
import com.ca.jalvabex.model.notification.SystemNotificationReportType

class ActivityRemindNotificationDialogPresenter :
    BasePresenter<ActivityRemindNotificationDialogContact.View>(),
    ActivityRemindNotificationDialogContact.Presenter {
    //用户上报系统通知点击行为用例
    private val reportSystemNotificationUseCase: SystemNotificationReportUseCase by lazy {
        // Created on the first report and reused afterwards; each use case gets its own
        // UserApiRepository.
        SystemNotificationReportUseCase(
            null,
            UserApiRepository()
        )
    }

    //用户更新通知设置用例
    private val updateAppPushUseCase: UpdateAppPushUseCase by lazy {
        UpdateAppPushUseCase(null, UserApiRepository())
    }

    /**
     * 上报跟踪事件
     *
     * @param biz 业务类型
     * @param action 行为类型
     * @param status 状态类型
     */
    override fun reportTrackEvent(
        biz: SystemNotificationReportType?,
        action: NotificationActionType,
        status: NotificationOpenStatus
    ) {
        // A null biz sends a null business code while the action and status codes are always sent;
        // no onSuccess is set, so the Boolean result is not used.
        val option = UseCaseExecuteOption<SystemNotificationReportRequest, Boolean, ExtraData>()
        option.request = SystemNotificationReportRequest(
            biz?.typeCode, action.typeCode, status.typeCode
        )
        // The same login and toast settings are applied in openAppPushSetting.
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = { false }
        option.errorToast = { false }
        reportSystemNotificationUseCase.ktxExecute2Inner(option)
    }

    /**
     * 开启应用推送
     */
    override fun openAppPushSetting() {
        // Only app push is switched on; the current SMS push setting is read from UserInfoHolder
        // and sent back unchanged.
        val request =
            UpdateAppPushRequest(true, UserInfoHolder.getmInstance().userInfoIsEnableSmsPush)
        val option = UseCaseExecuteOption<UpdateAppPushRequest, UserInfoVoBean, ExtraData>()
        option.request = request
        // The cached user info is replaced only when the response carries data; a null response or
        // null data leaves it as it was.
        option.onSuccess = {
            it?.data?.let {
                UserInfoHolder.getmInstance().setUserInfoBean(it)
            }
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = { false }
        option.errorToast = { false }
        updateAppPushUseCase.ktxExecute2Inner(option)
    }
}
