/*
 * Sends the fragment's notification-dialog reports through a single
 * SystemNotificationReportUseCase, which is created lazily on the first report and reused for the
 * life of the presenter. The fragment passes its reportType as bizType, together with action and
 * status codes.
 */
package ca.jalvabex.common.hybrid.dialog

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.SystemNotificationReportRequest
import com.ca.jalvabex.domain.user.SystemNotificationReportUseCase

class LocalLifeNotificationDialogPresenter :
    BasePresenter<LocalLifeNotificationDialogContact.View>(),
    LocalLifeNotificationDialogContact.Presenter {

    private val reportSystemNotificationUseCase by lazy {
        SystemNotificationReportUseCase(null, UserApiRepository())
    }

    override fun reportSystemNotificationOperate(
        bizType: String,
        actionType: String,
        status: String
    ) {
        // Silent execution: business and error toasts are suppressed
        reportSystemNotificationUseCase.ktxSilentExecute2 {
            // Each call builds a fresh request from the three arguments; the empty onSuccess means
            // the response is ignored.
            request = SystemNotificationReportRequest(bizType, actionType, status)
            onSuccess = { }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
        }
    }
}
