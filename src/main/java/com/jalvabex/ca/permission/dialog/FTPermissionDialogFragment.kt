/*
 * Checks and requests the runtime permissions described by a PermissionData read from the fragment
 * arguments, inside a full-screen transparent dialog, and reports the outcome through the request
 * listener. Once the view exists, it reports success at once if every listed permission is already
 * granted. Otherwise it starts a request built for the data's request type and, after 300 ms,
 * shows the guide tips if the data carries them. A denial or failure either reports a never-again
 * failure or opens a GoSettingDialogFragment child whose callbacks are forwarded to both
 * listeners. Call showDialog so the arguments hold the data, and set listeners before the view is
 * created, or the early results go unreported.
 */
package com.jalvabex.ca.permission.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.R
import com.jalvabex.ca.permission.core.PermissionRequestBuilder
import com.jalvabex.ca.permission.ktx.isAllowPermission
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.permission.model.PermissionResult
import com.jalvabex.ca.permission.model.RxPermissionRequestType
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import android.widget.TextView

/** The fragment for displaying the guide Tips dialog and requesting permissions.*/
class FTPermissionDialogFragment : DialogFragment() {

    /**
     * View references bound in initView; they stay null if an id is absent from the inflated
     * layout.
     */
    private var permissionGuideTipsLayout: LinearLayoutCompat? = null
    private var permissionGuideTipsGroup: Group? = null
    private var tvGuideTipsTitle: TextView? = null
    private var tvGuideTipsDesc: TextView? = null

    private val disposable = CompositeDisposable()

    /**
     * Lazy, so the arguments are read once on first access; on API 33+ the typed getParcelable is
     * used, while older versions read an untyped Parcelable and keep it only if it is a
     * PermissionData, so a missing key or a wrong type yields null.
     */
    private val model by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(DATA_KEY, PermissionData::class.java)
        } else {
            val obj: Parcelable? = arguments?.getParcelable(DATA_KEY)
            if (obj is PermissionData) obj else null
        }
    }

    /**
     * Falls back to a default PermissionData so later callbacks need no null checks; when model is
     * null, each access builds a new instance.
     */
    private val pageModel: PermissionData
        get() = model ?: PermissionData()

    private var listener: OnRequestPermissionListener? = null

    private var goSettingDialogListener: OnGoSettingDialogListener? = null

    companion object {

        private const val FRAGMENT_TAG = "ft_permission_dialog"

        const val DATA_KEY = "data"

    }

    /*** Display the [FTPermissionDialogFragment] to request permissions.*/
    fun showDialog(
        fragmentManager: FragmentManager,
        data: PermissionData?,
        tag: String? = FRAGMENT_TAG
    ) {
        // Arguments must be set before show so that the lazy model sees them; a null data is
        // stored as is and later makes model null.
        arguments = bundleOf(DATA_KEY to data)
        show(fragmentManager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.permission_guide_tips_dialog_layout,
            container,
            false
        ).apply {
            // Views are bound here, before onViewCreated starts the request that later fills them.
            initView(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is made full screen with no dim and a transparent background, so only the
        // layout's own content is visible.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = params
                decorView.setPadding(0, 0, 0, 0)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setDimAmount(0f)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts each time the view is created.
        doRequestPermission()
    }

    /*** Display Guide tips and request permissions.*/
    private fun doRequestPermission() {
        // Without data, ERROR_PARAMS is reported with an empty PermissionData and the method
        // returns without calling onComplete or dismissing.
        if (model == null) {
            listener?.onFailed(PermissionData(),
                PermissionResult.ERROR_PARAMS.code,
                PermissionResult.ERROR_PARAMS.msg
            )
            return
        }
        // When all permissions are already granted, no system request is made; success is followed
        // by onComplete and dismissal.
        if (isAllowPermission(requireContext(), *model!!.permissions)) {
            listener?.onSuccess(model!!)
            onCompleteAndDismiss(model!!)
            return
        }
        getPermissionRequestBuilder(FTPermissionManager().with(this), model!!).request()
        // After a 300 ms delay, the tips are shown on the main thread; AutoDispose drops the
        // emission if the view lifecycle ends first.
        Observable.just("")
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe {
                showGuideTipsLayout()
            }
    }

    /*** Builds the [PermissionRequestBuilder] for the request type of [data].*/
    private fun getPermissionRequestBuilder(manager: FTPermissionManager, data: PermissionData): PermissionRequestBuilder<PermissionData> {
        // The when covers both request types, and each builder receives the data; the result block
        // is then attached to whichever builder was chosen.
        return when (data.requestType) {
            RxPermissionRequestType.REQUEST_EACH -> manager.asRequestEach()
                .withData(data)

            RxPermissionRequestType.REQUEST_EACH_COMBINED -> manager.asEachCombined()
                .withData(data)
        }
            .setResultBlock(success = {
                dispose()
                if (isAllowPermission(requireContext(), *it.permissions)) {
                    listener?.onSuccess(data = it)
                    onCompleteAndDismiss(data)
                } else {
                    // Success from the builder is rechecked against the returned permissions, so a
                    // partial grant, for example two of three permissions granted, goes here
                    // rather than to onSuccess.
                    showGoSettingLayout()
                }
            }, fail = { _, _, _ ->
                dispose()
                showGoSettingLayout()
            }, complete = {
                onCompleteAndDismiss(data)
            })
    }

    /**
     * onComplete fires before dismissal; dismissAllowingStateLoss still dismisses even after the
     * host state has been saved.
     */
    private fun onCompleteAndDismiss(data: PermissionData) {
        listener?.onComplete(data = data)
        dismissAllowingStateLoss()
    }

    private fun initView(view: View) {
        permissionGuideTipsLayout = view.findViewById(R.id.permission_guide_tips_layout)
        permissionGuideTipsGroup = view.findViewById(R.id.permission_guide_tips_view)
        tvGuideTipsTitle = view.findViewById(R.id.tv_guide_tips_title)
        tvGuideTipsDesc = view.findViewById(R.id.tv_guide_tips_desc)
    }

    /*** Display the [GoSettingDialogFragment] to guide settings to change permissions on the device.*/
    private fun showGoSettingLayout() {
        // Missing or empty go-setting content ends the flow with
        // FAILED_PERMISSION_REJECT_NEVER_AGAIN instead of showing the settings dialog.
        if (pageModel.goSettingTips?.content.isNullOrEmpty()) {
            listener?.onFailed(pageModel, PermissionResult.FAILED_PERMISSION_REJECT_NEVER_AGAIN.code, PermissionResult.FAILED_PERMISSION_REJECT_NEVER_AGAIN.msg)
            onCompleteAndDismiss(pageModel)
        } else {
            val fragment = GoSettingDialogFragment()
            // Results from the settings dialog go to the request listener, and only its complete
            // callback dismisses this fragment; the show, confirm and cancel events go to
            // goSettingDialogListener.
            fragment.setOnGoSettingsListener(object : OnGoSettingsListener {
                override fun onGoSettingsSuccess() {
                    listener?.onSuccess(pageModel)
                }

                override fun onGoSettingsFailed(result: PermissionResult) {
                    listener?.onFailed(pageModel, result.code, result.msg)
                }

                override fun onGoSettingsComplete() {
                    onCompleteAndDismiss(pageModel)
                }

                override fun onGoSettingsDialogShow() {
                    goSettingDialogListener?.onShowDialog()
                }

                override fun onGoSettingsDialogConfirm() {
                    goSettingDialogListener?.onClickSettings()
                }

                override fun onGoSettingsDialogCancel() {
                    goSettingDialogListener?.onClickCancel()
                }
            })
            // The child is shown through childFragmentManager, so it belongs to this fragment.
            fragment.showDialog(
                childFragmentManager,
                pageModel
            )
        }
    }

    /*** Determine whether to display the permission Guide Tips.*/
    private fun showGuideTipsLayout() {
        // The tip's title and desc are used as string resource ids.
        if (pageModel.requestGuideTips != null) {
            permissionGuideTipsGroup?.visibility = View.VISIBLE
            tvGuideTipsTitle?.text = getString(pageModel.requestGuideTips!!.title)
            tvGuideTipsDesc?.text = getString(pageModel.requestGuideTips!!.desc)
        } else {
            permissionGuideTipsGroup?.visibility = View.GONE
        }
    }

    /*** Sets the permission request result listener.*/
    fun setOnRequestPermissionListener(listener: OnRequestPermissionListener? = null) {
        // Passing null clears the listener, so later results are dropped.
        this.listener = listener
    }

    /*** Sets the GoSetting dialog action listener.*/
    fun setOnGoSettingDialogListener(listener: OnGoSettingDialogListener? = null) {
        this.goSettingDialogListener = listener
    }

    /**
     * Called from both the success and the fail callbacks; the isDisposed check keeps a second
     * call from disposing again.
     */
    private fun dispose() {
        if (!disposable.isDisposed) disposable.dispose()
    }

}
