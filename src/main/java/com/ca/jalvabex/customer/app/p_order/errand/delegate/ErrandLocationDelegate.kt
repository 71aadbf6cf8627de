/*
 * Gets the device's current latitude and longitude for the errand order screen, first making sure
 * location services are on and location permission is granted. startLocation stores the caller's
 * success and failure blocks, then either shows a dialog that leads to the system location
 * settings or requests the fine and coarse location permissions. A granted permission leads to a
 * one-shot location fetch whose result goes to the stored success block. When the user returns
 * from either settings screen, the matching launcher re-checks the state and resumes the flow.
 */
package com.ca.jalvabex.customer.app.p_order.errand.delegate

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import com.ca.jalvabex.customer.manager.PermissionManager
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.LocationData
import com.jalvabex.ca.permission.model.PermissionData
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The two launcher properties call registerForActivityResult while the delegate is being
 * constructed, and AndroidX only allows that before the activity is STARTED, so the delegate must
 * be created early, for example as an activity field or in onCreate.
 */
class ErrandLocationDelegate constructor(private val activity: FragmentActivity) :
    ErrandLocationInterface {
    /**
     * Shared by every permission request: a grant goes straight to fetching the location, and a
     * reported failure sends the user to this app's system details page instead of calling the
     * failure block.
     */
    private val requestPermissionListener = object : OnRequestPermissionListener {
        override fun onComplete(data: PermissionData) {
            super.onComplete(data)
        }

        override fun onSuccess(data: PermissionData) {
            super.onSuccess(data)
            getCurrentLocation()
        }

        override fun onFailed(data: PermissionData, code: Int, msg: String?) {
            super.onFailed(data, code, msg)
            startAppLocationPermissionSetting()
        }
    }

    /**
     * Only one pair of callbacks is held, so a later startLocation call replaces the earlier pair
     * and any pending result is reported to the newest blocks.
     */
    private var mSuccessBlock: ((latitude: Double, longitude: Double) -> Unit)? = null
    private var mFailedBlock: (() -> Unit)? = null

    override fun startLocation(
        successBlock: (latitude: Double, longitude: Double) -> Unit,
        failedBlock: () -> Unit
    ) {
        // The blocks must be stored before the flow starts, because the dialog, permission and
        // location callbacks all read them later.
        setLocationListener(
            successBlock,
            failedBlock
        ).startLocation()
    }

    private fun setLocationListener(
        successBlock: (latitude: Double, longitude: Double) -> Unit,
        failedBlock: () -> Unit
    ): ErrandLocationDelegate {
        mSuccessBlock = successBlock
        mFailedBlock = failedBlock
        return this
    }

    private fun startLocation() {
        // With location services off, no permission is requested; the flow waits for the dialog,
        // and startLocationServerSettingLauncher calls this method again once the service is on.
        if (!PermissionManager.isOpenLocationServer(activity)) {
            displayPermissionSettingDialog(activity) {
                startLocationServiceSetting()
            }
            return
        }
        requestLocationPermission(activity, requestPermissionListener)
    }

    private fun getCurrentLocation() {
        // Subscribes on the location client and delivers on the main thread; AutoDispose ends the
        // subscription at the activity's matching lifecycle end event, so neither block runs after
        // that. An error goes to the failure block with no coordinates.
        LocationClientCompat.instance
            .getCurrentLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
            .subscribe({ locationResult ->
                mSuccessBlock?.invoke(
                    locationResult.location.latitude,
                    locationResult.location.longitude
                )
            }, {
                mFailedBlock?.invoke()
            })
    }

    /**
     * 申请定位权限
     */
    private fun requestLocationPermission(
        activity: FragmentActivity,
        requestPermissionListener: OnRequestPermissionListener
    ) {
        // Asks for the fine and coarse permissions together, with the location prompt text as the
        // explanation shown by the permission manager.
        FTPermissionManager().request(
            activity.supportFragmentManager,
            LocationData(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), activity.getString(com.ca.jalvabex.customer.R.string.address_location_permission_dialog_content)
            ),
            requestPermissionListener
        )
    }

    /**
     * 打开定位服务
     */
    private fun startLocationServiceSetting() {
        // The result comes back in startLocationServerSettingLauncher regardless of what the user
        // did there.
        startLocationServerSettingLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun startAppLocationPermissionSetting() {
        // Targets this app's own details page by building a "package" URI from the activity's
        // package name.
        startAppLocationPermissionLauncher.launch(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        })
    }

    /**
     * 显示定位未开的弹窗
     */
    private fun displayPermissionSettingDialog(
        activity: FragmentActivity,
        openBlock: () -> Unit
    ) {
        // The left button dismisses and calls the failure block; the right button dismisses and
        // runs openBlock, which opens the location settings. Both use the nullable popup, so
        // dismiss is skipped when it is null.
        activity.getString(com.ca.jalvabex.customer.R.string.address_location_permission_dialog_content)
            .showDoubleButtonDialog(
                activity,
                activity.getString(com.ca.jalvabex.customer.R.string.address_location_permission_prompt_layout_title),
                leftButton = activity.getString(com.ca.jalvabex.customer.R.string.address_location_permission_dialog_disallow),
                rightButton = activity.getString(com.ca.jalvabex.customer.R.string.address_location_permission_dialog_allow),
                leftClickBlock = { _, basePopupView ->
                    basePopupView?.dismiss()
                    mFailedBlock?.invoke()
                },
                rightClickBlock = { _, basePopupView ->
                    basePopupView?.dismiss()
                    openBlock.invoke()
                }
            )
            .showDialog()
    }

    ///////////////////////////////////////////////////////////////////////////
    // ActivityResultLauncher
    ///////////////////////////////////////////////////////////////////////////
    private val startLocationServerSettingLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data: Intent? = result.data
            // The result code is not used; only whether the service is now on decides, and if it
            // is still off, neither block is called.
            if (PermissionManager.isOpenLocationServer(activity)) {
                startLocation()
            }
        }

    private val startAppLocationPermissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data: Intent? = result.data
            // Both permissions must be granted before fetching; otherwise the return from app
            // settings ends with neither block called.
            if (PermissionManager.isHavePermissions(Manifest.permission.ACCESS_FINE_LOCATION) &&
                PermissionManager.isHavePermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                getCurrentLocation()
            }
        }
}
