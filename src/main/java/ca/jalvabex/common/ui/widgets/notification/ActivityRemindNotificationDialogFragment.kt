/*
 * Bottom dialog that asks the user to turn on system notifications and tracks whether they do.
 * showDialog stores the page model in the arguments. pageModel reads it back for the icon, title
 * and content, and for every tracking call made through the presenter. Tapping confirm records a
 * click, sets jumpSettingFlag and opens the system settings. When the user returns, onResume
 * checks the system setting and either reports success and closes, or reports that notifications
 * are still off.
 */
package ca.jalvabex.common.ui.widgets.notification

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiActivityRemindNotificationDialogFragmentLayoutBinding
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.notification.NotificationActionType
import com.ca.jalvabex.model.notification.NotificationOpenStatus

class ActivityRemindNotificationDialogFragment :
    KTXSupportBaseDialogFragment<UiActivityRemindNotificationDialogFragmentLayoutBinding, ActivityRemindNotificationDialogPresenter>(),
    ActivityRemindNotificationDialogContact.View {

    /**
     * Set when confirm sends the user to system settings and cleared in onResume. This way the
     * still-closed result is reported once per trip to settings rather than on every resume.
     */
    private var jumpSettingFlag: Boolean = false

    /**
     * 弹窗数据
     */
    private val pageModel by IntentParcelableProperty<ActivityRemindNotificationDialogFragment, ActivityRemindNotificationDialogPageModel>(
        DIALOG_FRAGMENT_DATA
    )

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // 设置窗口样式
        dialog?.window?.apply {
            setWindowAnimations(R.style.uiBottomVisibleAnimation)
            attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
            // Both the window and decor backgrounds are cleared, so only the rounded top of
            // vBackground shows instead of a rectangular window frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UiActivityRemindNotificationDialogFragmentLayoutBinding {
        return UiActivityRemindNotificationDialogFragmentLayoutBinding.inflate(
            inflater, container, false
        )
    }

    override fun createFactory() = IPresenter.Factory { ActivityRemindNotificationDialogPresenter() }

    override fun initView(view: android.view.View?, savedInstanceState: Bundle?) {
        viewBinding.vBackground.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable.setColors with offsets exists only from API 29. There the second
            // color is fully reached at 30% of the height, while older versions spread the two
            // colors evenly over the whole height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setColors(
                    intArrayOf(
                        requireContext().getCompatColor(R.color.common_color_FEE7EC),
                        requireContext().getCompatColor(R.color.common_color_FFFFFF),
                    ),
                    floatArrayOf(0f, 0.3f)
                )
            } else {
                setColors(
                    intArrayOf(
                        requireContext().getCompatColor(R.color.common_color_FEE7EC),
                        requireContext().getCompatColor(R.color.common_color_FFFFFF),
                    ),
                )
            }
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded by 16 dp.
            setCornerRadii(
                floatArrayOf(
                    16f.dp2px(),
                    16f.dp2px(),
                    16f.dp2px(),
                    16f.dp2px(),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
        }
        viewBinding.tvRemindSure.apply {
            onNoDoubleClickListener {
                // Returns before requireContext, which would throw once the fragment is detached.
                if (this@ActivityRemindNotificationDialogFragment.context == null) return@onNoDoubleClickListener
                // Set before opening settings so the next onResume knows the user came back from
                // there.
                jumpSettingFlag = true
                pageModel?.let {
                    supportPresenter.reportTrackEvent(
                        it.notificationBiz, NotificationActionType.NOTIFICATION_OPERATE_CLICK, NotificationOpenStatus.NOTIFICATION_CLOSE_STATUS
                    )
                }
                NotificationShowManager.instance.openNotificationSettings(requireContext())
            }
        }
        viewBinding.tvRemindSkip.onNoDoubleClickListener {
            // Skip only closes the dialog; it reports no tracking event.
            dismissAllowingStateLoss()
        }
        viewBinding.tvRemindSure.background = shapeDrawable {
            cornerRadius = 8f.dp2px()
            color = requireContext().getCompatColor(R.color.common_color_13C2C2)
        }
    }

    /**
     * Without a page model nothing can be shown or tracked, so the dialog closes at once.
     * Otherwise one exposure event is reported each time initData runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        pageModel?.apply {
            viewBinding.ivRemindIcon.setImageResource(this.iconRes)
            viewBinding.tvRemindTitle.text = this.title
            viewBinding.tvRemindContent.text = this.getContentCompat()
            supportPresenter.reportTrackEvent(
                this.notificationBiz, NotificationActionType.NOTIFICATION_OPERATE_SCAN, NotificationOpenStatus.NOTIFICATION_CLOSE_STATUS
            )
        } ?: run {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the dialog first appears. So if system notifications are
        // already enabled, the dialog reports completion and closes immediately.
        if (context == null) return
        pageModel?.apply {
            if (NotificationShowManager.instance.systemNotificationEnable(requireContext())) {
                supportPresenter.apply {
                    reportTrackEvent(
                        pageModel!!.notificationBiz,
                        NotificationActionType.NOTIFICATION_OPERATE_FINISH,
                        NotificationOpenStatus.NOTIFICATION_OPEN_STATUS
                    )
                    // A logged-in user whose app push flag is off is then sent to the app push
                    // setting through the presenter before the dialog closes.
                    if (UserInfoHolder.getmInstance().isLogin() && !UserInfoHolder.getmInstance().userInfoIsEnableAppPush) {
                        openAppPushSetting()
                    }
                }
                dismissAllowingStateLoss()
            } else {
                // While notifications are still off, the closed result is reported only after a
                // return from settings, never on the first or any other resume.
                if (jumpSettingFlag) {
                    jumpSettingFlag = false
                    supportPresenter.reportTrackEvent(
                        pageModel!!.notificationBiz,
                        NotificationActionType.NOTIFICATION_OPERATE_FINISH,
                        NotificationOpenStatus.NOTIFICATION_CLOSE_STATUS
                    )
                }
            }
        }
    }

    companion object {

        private const val DIALOG_FRAGMENT_TAG = "activity_remind_notification_dialog_fragment_tag"
        private const val DIALOG_FRAGMENT_DATA = "activity_remind_notification_data"

        /**
         * 新建弹窗
         *
         * @param fragmentManager FragmentManager
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            pageModel: ActivityRemindNotificationDialogPageModel
        ): ActivityRemindNotificationDialogFragment {
            // The model goes into the arguments under the same key pageModel reads. The framework
            // keeps arguments across fragment recreation.
            val arguments = bundleOf(
                DIALOG_FRAGMENT_DATA to pageModel
            )
            // The fragment is created through the FragmentManager's FragmentFactory with the
            // system class loader, then cast back to this class.
            return fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                ActivityRemindNotificationDialogFragment::class.java.name
            ).let {
                it as ActivityRemindNotificationDialogFragment
            }.apply {
                // Arguments are set before showing, since initData reads pageModel from them when
                // the view is built.
                this.arguments = arguments
                this.showAllowingStateLoss(
                    fragmentManager,
                    DIALOG_FRAGMENT_TAG,
                )
            }
        }
    }
}
