/*
 * Shows a bottom-anchored dialog that prompts the user to enable system notifications, reports
 * each step, and hands the outcome back to the caller. showDialog registers a fragment-result
 * listener, creates the fragment with a SystemNotificationDialogViewModel in its arguments, and
 * attaches the callbacks to that instance; initData then reports the show and fills the views from
 * the model. The confirm button opens the notification settings and sets jumpSettingFlag, so that
 * onResume can report, on return, whether notifications were turned on. When they are on, the
 * dialog either asks the presenter to turn on app push or publishes a true result and closes.
 */
package ca.jalvabex.common.ui.widgets.notification

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiSystemNotificationDialogFragmentLayoutBinding
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.notification.NotificationActionType
import com.ca.jalvabex.model.notification.NotificationOpenStatus
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType

/**
 *    desc : 系统通知消息提醒弹窗
 */
class SystemNotificationDialogFragment :
    KTXSupportBaseDialogFragment<UiSystemNotificationDialogFragmentLayoutBinding, SystemNotificationDialogPresenter>(),
    SystemNotificationDialogContact.View {

    /**
     * Optional close handler from showDialog; when set, it replaces the default
     * NotificationShowManager.closeNotificationBar call on the close button. Only this instance
     * holds it, not the arguments bundle.
     */
    private var closeDialogBlock: (() -> Unit)? = null

    // 是否跳转到了 App 通知管理页面标识，避免首页取消掉弹窗时上报无效的打点数据
    private var jumpSettingFlag = false

    companion object {
        // 系统通知弹窗TAG
        private const val SYSTEM_NOTIFICATION_DIALOG_TAG = "system_notification_dialog_fragment"

        /**
         * Arguments key under which showDialog stores the dialog model and from which
         * systemNotificationDialogInfo is read.
         */
        private const val SYSTEM_NOTIFICATION_DIALOG_INFO = "system_notification_dialog_info"

        // 告知跳转页面的回调
        private const val SYSTEM_NOTIFICATION_OPEN_STATUS_CODE = "system_notification_open_status_code"
        private const val SYSTEM_NOTIFICATION_OPEN_STATUS_DATA = "system_notification_open_status_data"

        fun showDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            cancelable: Boolean = true,
            systemNotificationDialogInfo: SystemNotificationDialogViewModel?,
            dialogTrackEventListener: SystemNotificationTrackEventListener?,
            openStatusBlock: ((isSuccess: Boolean) -> Unit)? = null,
            closeDialogBlock: (() -> Unit)? = null,
        ): SystemNotificationDialogFragment {
            // Registered on the same manager that the dialog is added to, which is the dialog's
            // parent manager, so setFragmentResult from the fragment reaches this listener. The
            // lifecycleOwner limits delivery to when the owner is started and removes the listener
            // on destroy, and a bundle without the data key is ignored.
            fragmentManager.setFragmentResultListener(SYSTEM_NOTIFICATION_OPEN_STATUS_CODE, lifecycleOwner) { requestKey: String, bundle: Bundle ->
                if (requestKey == SYSTEM_NOTIFICATION_OPEN_STATUS_CODE && bundle.containsKey(SYSTEM_NOTIFICATION_OPEN_STATUS_DATA)) {
                    val openStatus: Boolean = bundle.getBoolean(SYSTEM_NOTIFICATION_OPEN_STATUS_DATA)
                    openStatusBlock?.invoke(openStatus)
                }
            }
            val arguments = bundleOf(
                SYSTEM_NOTIFICATION_DIALOG_INFO to systemNotificationDialogInfo
            )
            val fragment =
                fragmentManager
                    .fragmentFactory
                    .instantiate(ClassLoader.getSystemClassLoader(), SystemNotificationDialogFragment::class.java.name).apply {
                        this.arguments = arguments
                    } as SystemNotificationDialogFragment
            fragment.apply {
                this.closeDialogBlock = closeDialogBlock
                this.trackEventListener = dialogTrackEventListener
                // With isCancelable false, back press and outside touches do not dismiss the
                // dialog, which leaves the close icon and the success paths as the ways to end it.
                isCancelable = cancelable
                showAllowingStateLoss(fragmentManager, SYSTEM_NOTIFICATION_DIALOG_TAG)
            }
            return fragment
        }
    }

    // 接收地点打点状态的变量
    private var trackEventListener: SystemNotificationTrackEventListener? = null

    /**
     * Read under the same key that showDialog wrote; every use is null-guarded, so without a model
     * no reporting or text binding happens.
     */
    private val systemNotificationDialogInfo: SystemNotificationDialogViewModel? by IntentParcelableProperty(SYSTEM_NOTIFICATION_DIALOG_INFO)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): UiSystemNotificationDialogFragmentLayoutBinding {
        return UiSystemNotificationDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<SystemNotificationDialogPresenter> {
        return IPresenter.Factory { SystemNotificationDialogPresenter() }
    }

    override fun initView(view: android.view.View, savedInstanceState: Bundle?) {
        viewBinding.tvSure.onNoDoubleClickListener {
            context?.let {
                systemNotificationDialogInfo?.let {
                    // The flag is raised only when a model exists, because the report in onResume
                    // needs its bizViewType; the settings screen opens either way.
                    jumpSettingFlag = true
                    supportPresenter.reportSystemNotificationOperate(
                        bizViewType = it.bizViewType,
                        type = NotificationActionType.NOTIFICATION_OPERATE_CLICK.typeCode
                    )
                }
                NotificationShowManager.instance.openNotificationSettings(it)
            }
        }
        // closeDialogBlock?.invoke() yields Unit when the block exists, so the elvis run calls
        // closeNotificationBar only when no block was supplied; in both cases the close is then
        // tracked and the dialog finished.
        viewBinding.ivClose.onNoDoubleClickListener {
            // Dialog关闭所作的操作，独立处理优先级
            closeDialogBlock?.invoke()
                ?: run {
                    NotificationShowManager.instance.closeNotificationBar()
                } // 当该Dialog不是启动页跳转过来的Dialog（首页Present出来的）， closeBlock不为空

            systemNotificationDialogInfo?.let {
                trackEventListener?.viewCloseEvent(it.bizViewType)
            }
            // 关闭弹窗
            finishDialogFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, so if system notifications are already on when the
        // dialog appears, it reports a finish/open event and ends right away; after a trip to
        // settings, this is where the result is checked.
        context?.let { ctx ->
            // 显示系统通知已关闭，判断当前通道是否开启成功
            if (NotificationShowManager.instance.systemNotificationEnable(requireContext())) {
                systemNotificationDialogInfo?.let {
                    trackEventListener?.viewClickOpenSuccessEvent(it.bizViewType)
                    supportPresenter.reportSystemNotificationOperate(
                        bizViewType = it.bizViewType,
                        type = NotificationActionType.NOTIFICATION_OPERATE_FINISH.typeCode,
                        status = NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode
                    )
                }
                // 判断当前的 app 通道也是开启了的标识，应付开启应用推送
                if (UserInfoHolder.getmInstance().isLogin && !UserInfoHolder.getmInstance().userInfoIsEnableAppPush) {
                    // Logged in with app push off: the presenter is asked to switch it on, and the
                    // result is published by requestAppPushSuccess or requestAppPushFail rather
                    // than here.
                    supportPresenter.requestAppPush()
                } else {
                    // 未登录/appPush 推送开启态，直接处理业务
                    setFragmentResult(SYSTEM_NOTIFICATION_OPEN_STATUS_CODE, bundleOf(SYSTEM_NOTIFICATION_OPEN_STATUS_DATA to true))
                    finishDialogFragment()
                }

            } else if (jumpSettingFlag) {
                // Cleared so that the close-status report is sent once per trip to settings; later
                // resumes without a new confirm click send nothing.
                jumpSettingFlag = false
                // 清楚打开入口后系统设置项没有开启，会存在多次弹窗的场景，故需处理
                systemNotificationDialogInfo?.let {
                    supportPresenter.reportSystemNotificationOperate(
                        bizViewType = it.bizViewType,
                        type = NotificationActionType.NOTIFICATION_OPERATE_FINISH.typeCode,
                        status = NotificationOpenStatus.NOTIFICATION_CLOSE_STATUS.typeCode
                    )
                }
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The show is reported before binding, both as the listener's viewShowEvent and as a
        // scan-type presenter report with the default open status.
        systemNotificationDialogInfo?.let {
            trackEventListener?.viewShowEvent(it.bizViewType)
            supportPresenter.reportSystemNotificationOperate(bizViewType = it.bizViewType, type = NotificationActionType.NOTIFICATION_OPERATE_SCAN.typeCode)
        }
        systemNotificationDialogInfo?.let { info ->
            viewBinding.apply {
                // Exactly one header is shown: the switch-style bar for
                // NOTIFICATION_BOTTOM_DIALOG_AFTER_SALES, and the plain top bar for every other
                // type.
                topBarLayoutSwitch.isVisible = SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_AFTER_SALES == info.bizViewType
                topBarLayout.isVisible = SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_AFTER_SALES != info.bizViewType
                tvContent.setText(info.bottomContent)
                ivTopBarIcon.setImageResource(info.topBarIcon)
                tvTopBarTitle.setText(info.topBarTitle)
                tvTopBarContent.setText(info.topBarContent)
            }
        }
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        dialog?.window?.apply {
            setWindowAnimations(R.style.uiBottomVisibleAnimation)
        }
        // The attributes are edited and then assigned back, because the window applies layout
        // changes on that assignment; the result is a full-width sheet of content height.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }?.also { params ->
            dialog?.window?.attributes = params
        }
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // The window background, the decor view and the status bar are all transparent, so
            // only the layout's own background is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * wrnser后台开关开启成功，处理对应业务逻辑
     */
    override fun requestAppPushSuccess() {
        val context = context
        showToast(context?.getString(ca.jalvabex.common.ui.R.string.ui_system_push_open_success_tips))
        // The true result reaches the listener registered in showDialog, which passes it to
        // openStatusBlock.
        setFragmentResult(SYSTEM_NOTIFICATION_OPEN_STATUS_CODE, bundleOf(SYSTEM_NOTIFICATION_OPEN_STATUS_DATA to true))
        finishDialogFragment()
    }

    /**
     * wrnser后台开关开启失败，处理对应业务逻辑
     */
    override fun requestAppPushFail() {
        setFragmentResult(SYSTEM_NOTIFICATION_OPEN_STATUS_CODE, bundleOf(SYSTEM_NOTIFICATION_OPEN_STATUS_DATA to true))
        finishDialogFragment()
    }
}
