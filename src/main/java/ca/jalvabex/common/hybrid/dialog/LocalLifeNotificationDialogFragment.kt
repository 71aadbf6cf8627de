/*
 * Shows a dialog pinned to the bottom of the screen that asks the user to turn on system
 * notifications, and reports each step of that flow through the presenter. showDialog puts a
 * LocalLifeNotificationModel into the arguments; it supplies the texts and the reportType, and
 * reports are sent only when reportType is not blank. initData reports that the dialog was viewed,
 * the confirm button reports a click and opens system settings, and onResume decides on every
 * resume whether to report the outcome and dismiss. jumpSettingFlag links the settings jump to
 * that later onResume check.
 */
package ca.jalvabex.common.hybrid.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.widgets.notification.NotificationShowManager

import com.ca.jalvabex.hybrid.databinding.LocalLifeNotificaitonDialogFragmentLayoutBinding
import com.ca.jalvabex.model.notification.NotificationActionType
import com.ca.jalvabex.model.notification.NotificationOpenStatus

class LocalLifeNotificationDialogFragment :
    KTXSupportBaseDialogFragment<LocalLifeNotificaitonDialogFragmentLayoutBinding, LocalLifeNotificationDialogPresenter>(),
    LocalLifeNotificationDialogContact.View {

    /**
     * Read from the fragment arguments under the same key that showDialog writes. It is null when
     * showDialog got a null model; then no report is sent and every text falls back to its string
     * resource.
     */
    private val systemNotificationDialogInfo by IntentParcelableProperty<LocalLifeNotificationModel>(LOCAL_LIFE_SYSTEM_NOTIFICATION_DIALOG_INFO)

    /**
     * Kept only on this instance, not in the arguments, and run only when the close button is
     * tapped.
     */
    private var closeDialogBlock: (() -> Unit)? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LocalLifeNotificaitonDialogFragmentLayoutBinding {
        return LocalLifeNotificaitonDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<LocalLifeNotificationDialogPresenter> {
        return object : IPresenter.Factory<LocalLifeNotificationDialogPresenter> {
            override fun create(): LocalLifeNotificationDialogPresenter {
                return LocalLifeNotificationDialogPresenter()
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The confirm button does not dismiss the dialog itself; dismissal happens in onResume
        // once the user comes back from the settings screen.
        viewBinding.tvSure.onNoDoubleClickListener {
            systemNotificationDialogInfo?.reportType?.let {
                if (it.isNotNullOrEmptyOrBlank()) {
                    supportPresenter.reportSystemNotificationOperate(
                        it,
                        NotificationActionType.NOTIFICATION_OPERATE_CLICK.typeCode
                    )
                } else {
                    null
                }
            }
            context?.let {
                // Set before opening settings so the next onResume knows the user is coming back
                // from there; if context is null, neither happens.
                jumpSettingFlag = true
                // 一键跳转
                NotificationShowManager.instance.openNotificationSettings(it)
            }
            NotificationShowManager.instance.closeNotificationBar()
        }
        viewBinding.ivClose.onNoDoubleClickListener {
            closeDialogBlock?.invoke()
            NotificationShowManager.instance.closeNotificationBar()
            finishDialogFragment()
        }
        viewBinding.clDialogNotification.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_color_F5F5F5
                )
            )
            val radius = dp2px(16f)
            // The eight values are x and y radii for the top-left, top-right, bottom-right and
            // bottom-left corners in that order, so only the two top corners are rounded, fitting
            // a sheet that sits on the bottom edge.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
    }

    /**
     * 对 Dialog 的初始化
     * @param dialog
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        dialog?.window?.setWindowAnimations(R.style.uiBottomVisibleAnimation)
        val attributes = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back to the window is what applies the changed width and
        // height.
        dialog?.window?.attributes = attributes
        dialog?.apply {
            window?.apply {
                setGravity(Gravity.BOTTOM)
                // Transparent window and decor backgrounds leave only the rounded shape from
                // initView visible across the full width.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView?.setBackgroundColor(Color.TRANSPARENT)
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    private var jumpSettingFlag = false // 是否跳转到系统设置完开关
    /**
     * Runs on first display as well as on each return to the app. A user who already has
     * notifications on therefore sees the dialog close right away, after a finish report with the
     * open status.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            if (NotificationShowManager.instance.systemNotificationEnable(requireContext())) {
                // 通知打开时，关闭弹窗
                systemNotificationDialogInfo?.reportType?.let {
                    if (it.isNotNullOrEmptyOrBlank()) {
                        supportPresenter.reportSystemNotificationOperate(
                            it,
                            NotificationActionType.NOTIFICATION_OPERATE_FINISH.typeCode,
                            NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode
                        )
                    } else {
                        null
                    }
                }
                finishDialogFragment()
            } else {
                // Notifications are still off after the settings trip, so report finish with the
                // closed status and dismiss; the flag is cleared first. If the flag is false
                // (first show with notifications off), the dialog stays open.
                if (jumpSettingFlag) { //	从跳转的设置页返回，直接关闭弹窗
                    jumpSettingFlag = false
                    systemNotificationDialogInfo?.reportType?.let {
                        if (it.isNotNullOrEmptyOrBlank()) {
                            supportPresenter.reportSystemNotificationOperate(
                                it,
                                NotificationActionType.NOTIFICATION_OPERATE_FINISH.typeCode,
                                NotificationOpenStatus.NOTIFICATION_CLOSE_STATUS.typeCode
                            )
                        } else {
                            null
                        }
                    }
                    finishDialogFragment()
                }
            }
        }
    }

    /**
     * Sends the view report once when reportType is present and not blank, then fills the three
     * text views. Each falls back to its string resource only when the model or that field is
     * null, so an empty string is shown as is.
     */
    override fun initData(savedInstanceState: Bundle?) {
        systemNotificationDialogInfo?.reportType?.let {
            if (it.isNotNullOrEmptyOrBlank()) {
                supportPresenter.reportSystemNotificationOperate(
                    it,
                    NotificationActionType.NOTIFICATION_OPERATE_SCAN.typeCode
                )
            } else {
                null
            }
        }
        // 设置弹窗title
        viewBinding.tvTopBarTitle.text = systemNotificationDialogInfo?.label
            ?: getString(R.string.ui_system_notification_view_title)
        // 设置内容title
        viewBinding.tvTopBarContent.text = systemNotificationDialogInfo?.content
            ?: getString(R.string.ui_local_life_system_notification_dialog_content)
        // 设置弹窗右侧title
        viewBinding.tvTopBarRightContent.text = systemNotificationDialogInfo?.topRight
            ?: getString(R.string.ui_local_life_system_notification_dialog_top_right)
    }

    companion object {
        private const val LOCAL_LIFE_SYSTEM_NOTIFICATION_DIALOG_INFO =
            "local_life_system_notification_dialog_info"
        private const val LOCAL_LIFE_SYSTEM_NOTIFICATION_DIALOG_TAG =
            "local_life_system_notification_dialog_fragment"

        /**
         * 消息通知弹窗
         * @param fragmentManager
         * @param cancelable 是否可取消
         * @param systemNotificationDialogInfo 通知信息
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            cancelable: Boolean = true,
            systemNotificationDialogInfo: LocalLifeNotificationModel?,
            closeDialogBlock: (() -> Unit)? = null
        ): LocalLifeNotificationDialogFragment {
            val bundle = bundleOf(
                LOCAL_LIFE_SYSTEM_NOTIFICATION_DIALOG_INFO to systemNotificationDialogInfo
            )
            // Created through the manager's fragment factory by class name and given the arguments
            // bundle. The callback and the cancelable flag are set directly on the instance before
            // it is shown under the fixed tag, and that same instance is returned.
            val dialogFragment = fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                LocalLifeNotificationDialogFragment::class.java.name
            ).apply {
                arguments = bundle
            } as LocalLifeNotificationDialogFragment
            dialogFragment.apply {
                this.closeDialogBlock = closeDialogBlock
                isCancelable = cancelable
            }
            dialogFragment.showAllowingStateLoss(
                fragmentManager,
                LOCAL_LIFE_SYSTEM_NOTIFICATION_DIALOG_TAG
            )
            return dialogFragment
        }
    }
}
