/*
 * Shows a full-screen, dimmed dialog with the tip text from the PermissionData passed in, and
 * opens this app's system details page when the user confirms. The settings page is opened through
 * an activity-result launcher. On return, the dialog closes with success only when
 * isAllowPermission reports the requested permissions allowed; otherwise it stays up. Cancel, the
 * back key, bad arguments and unexpected result codes each report a PermissionResult failure.
 * Every dismissal the fragment makes first calls a success or failure callback, then
 * onGoSettingsComplete. The listener must be set before showDialog, because the view setup already
 * calls it.
 */
package com.jalvabex.ca.permission.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvabex.ca.permission.R
import com.jalvabex.ca.permission.ktx.isAllowPermission
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.permission.model.PermissionResult

class GoSettingDialogFragment : DialogFragment() {

    private var listener: OnGoSettingsListener? = null

    /**
     * Read from arguments once, on first use, so showDialog must set them before the view is
     * created; it is null when the bundle holds no data.
     */
    private val model: PermissionData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(DATA_KEY, PermissionData::class.java)
        } else {
            arguments?.getParcelable(DATA_KEY) as? PermissionData
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "ft_go_settings_dialog"
        const val DATA_KEY = "data"
    }

    /**
     * This is a field initializer, so registration happens before the fragment is created, as
     * AndroidX requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result == null) {
                return@registerForActivityResult
            }
            val data: Intent? = result.data
            if (context == null) {
                listener?.onGoSettingsFailed(PermissionResult.ERROR_CONTEXT)
                listener?.onGoSettingsComplete()
                dismissAllowingStateLoss()
                return@registerForActivityResult
            }

            // Only RESULT_CANCELED, which is what an activity returns when it sets no result, goes
            // on to the permission check; any other code is reported as FAILED_GO_SETTING_RESULT.
            if (result.resultCode != Activity.RESULT_CANCELED) {
                listener?.onGoSettingsFailed(PermissionResult.FAILED_GO_SETTING_RESULT)
                listener?.onGoSettingsComplete()
                dismissAllowingStateLoss()
                return@registerForActivityResult
            }

            if (model == null) {
                listener?.onGoSettingsFailed(PermissionResult.ERROR_PARAMS)
                listener?.onGoSettingsComplete()
                dismissAllowingStateLoss()
                return@registerForActivityResult
            }

            // 权限未全部授予时保持弹窗显示
            val isAllows =
                isAllowPermission(requireContext(), *model!!.permissions)
            // When the check is false, nothing is reported and the dialog stays open, so the user
            // can confirm again or cancel.
            if (isAllows) {
                listener?.onGoSettingsSuccess()
                listener?.onGoSettingsComplete()
                dismissAllowingStateLoss()
            }
        }

    fun showDialog(
        fragmentManager: FragmentManager,
        data: PermissionData?,
        tag: String? = FRAGMENT_TAG
    ) {
        // Null data still shows the dialog, but initView then finds no tip content and ends it
        // with ERROR_PARAMS.
        arguments = bundleOf(DATA_KEY to data)
        this.show(fragmentManager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.permission_go_settings_dialog_layout, container, false)
        initView(root)
        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without a window the default dialog is returned, so neither the full-screen layout nor
        // the back-key handler is applied.
        if (dialog.window == null) {
            return dialog
        }

        dialog.window!!.attributes.apply {

            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = this
        }

        //取消背景边距
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)

        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        dialog.window!!.setDimAmount(0.5f)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //返回键取消处理
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the ACTION_UP of Back runs the cancel path, so one press reports once;
                // returning true consumes it, and other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    listener?.onGoSettingsDialogCancel()
                    listener?.onGoSettingsFailed(PermissionResult.FAILED_GO_SETTING)
                    listener?.onGoSettingsComplete()
                    dismissAllowingStateLoss()
                    return true
                }
                return false
            }
        })
        return dialog
    }

    fun setOnGoSettingsListener(listener: OnGoSettingsListener) { this.listener = listener }

    private fun initView(root: View) {
        // Missing or empty tip text, including a null model, ends the dialog with ERROR_PARAMS
        // before onGoSettingsDialogShow is ever called; the inflated view is still returned to
        // onCreateView.
        if (model?.goSettingTips?.content.isNullOrEmpty()) {
            listener?.onGoSettingsFailed(PermissionResult.ERROR_PARAMS)
            listener?.onGoSettingsComplete()
            dismissAllowingStateLoss()
            return
        }
        listener?.onGoSettingsDialogShow()

        val descTextView: TextView = root.findViewById(R.id.tv_go_setting_desc)
        descTextView.text = model?.goSettingTips?.content
        //确认跳转到设置页面按钮
        root.findViewById<TextView>(R.id.tv_allow).setOnClickListener {
            // Confirm leaves the dialog open; the launcher callback decides how it ends.
            goToAppDetailSettingPage()
            listener?.onGoSettingsDialogConfirm()
        }

        //取消退出按钮
        root.findViewById<TextView>(R.id.tv_reject).setOnClickListener {
            listener?.onGoSettingsDialogCancel()
            listener?.onGoSettingsFailed(PermissionResult.FAILED_GO_SETTING)
            listener?.onGoSettingsComplete()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Opens the system details page for this package through the launcher, so the result comes
     * back to the callback above.
     */
    private fun goToAppDetailSettingPage() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context?.packageName, null)
        activityResultLauncher.launch(intent)
    }
}
