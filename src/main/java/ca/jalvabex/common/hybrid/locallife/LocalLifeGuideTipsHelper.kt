/*
 * Chooses which Local Life guide dialog, if any, to show on the given activity. The notification
 * guide wins whenever its helper reports it is due. Otherwise the WeCom guide is considered, and
 * its content is fetched from the API before that dialog opens. The activity and lifecycleOwner
 * are shared by both paths. The activity is checked for being alive right before each dialog is
 * shown.
 */
package ca.jalvabex.common.hybrid.locallife

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.hybrid.dialog.LocalLifeNotificationDialogFragment
import ca.jalvabex.common.hybrid.dialog.LocalLifeNotificationModel
import ca.jalvabex.common.hybrid.dialog.LocalLifeWeComGuideDialogFragment
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationHelper
import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager

import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.domain.hybrid.GetLocalLifeGuideTipsUseCase
import com.ca.jalvabex.hybrid.R
import com.ca.jalvabex.model.hybrid.request.LocalLifeGuideInfoRequest
import com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel

/**
 * ClassName：LocalLifeGuideTipsHelper
 * Description：Local Life下的引导提示弹窗，分通知引导、WeCom引导
 */
class LocalLifeGuideTipsHelper(val activity: FragmentActivity, val lifecycleOwner: LifecycleOwner, val bizReportType: String?) {
    /**
     * Built lazily, so the repository and use case are only created the first time the WeCom
     * branch runs. It is bound to the lifecycleOwner from the constructor.
     */
    private val getLocalLifeGuideTipsUseCase by lazy {
        GetLocalLifeGuideTipsUseCase(lifecycleOwner, HybridApiRepository())
    }

    fun showGuideDialog() {
        val needShowNotification = ActivityRemindNotificationHelper.isNeedShowLocalLifeRemindNotification()
        //优先看通知引导是否需要展示
        if (needShowNotification) {
            // This check sits inside the notification branch. When the notification guide is due
            // but the activity is finishing, nothing is shown, no time is stored, and the WeCom
            // branch is not tried either.
            if (!activity.isDestroyed && !activity.isFinishing) {
                LocalLifeNotificationDialogFragment.showDialog(
                    activity.supportFragmentManager,
                    true,
                    LocalLifeNotificationModel(activity.getString(R.string.local_life_guide_dialog_user), bizReportType)
                )
                // Reached only after showDialog was called, so a dead activity leaves the stored
                // time unchanged for the next attempt.
                ActivityRemindNotificationHelper.setLocalLifeRemindNotificationTime()
            }
        } else if (NotificationShowManager.instance.needShowWechatCropNotificationV2(3)) {
            //然后看wecom引导是否需要展示
            getLocalLifeGuideTipsUseCase.ktxSilentExecute2 {
                request = LocalLifeGuideInfoRequest("")
                onSuccess = {
                    it?.data?.let {
                        showWechatGuideDialog(it)
                    }
                }
                supportLogin = false
                apiErrorAutoToast = false
            }
        }
    }

    private fun showWechatGuideDialog(model: LocalLifeWeComGuideModel) {
        // Checked again because the response arrives asynchronously, and the activity may have
        // finished since the request started.
        if (!activity.isDestroyed && !activity.isFinishing) {
            LocalLifeWeComGuideDialogFragment.showDialog(
                activity.supportFragmentManager,
                true,
                model
            )
        }
    }
}
