/*
 * Gets the device location for a fragment or activity wrapped in a WindowDelegate. It hands
 * latitude then longitude to a success block, or calls a failure block. startLocation first checks
 * the system location service. If the service is off, a two-button dialog offers the settings
 * screen, and returning with the service on restarts the flow. If the service is on, fine and
 * coarse permissions are requested, and a grant triggers a fresh location fix. getLastLocation
 * never prompts and reads the cached fix only when both permissions are already held. Both blocks
 * live in fields, so each call replaces the previous caller's blocks.
 */
package com.ca.jalvabex.address.create.delegate

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.address.R
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.window.WindowDelegate

import com.ca.jalvabex.address.change.utils.PermissionUtil
import com.jalvabex.ca.common.location.LocationClientCompat
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.LocationData
import com.jalvabex.ca.permission.model.PermissionData
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * 1.支持Fragment/Activity传入
 * 2.使用定位的功能
 */

class AddressLocationDelegate constructor(windowDelegate: WindowDelegate<*>) :
    LocationInterface {
    private val windowDelegate: WindowDelegate<*> = windowDelegate
    /**
     * Assigned in init, so the delegate must be built before its host reaches STARTED, because
     * registerForActivityResult throws after that. The launcher is null when the window delegate
     * has neither a fragment nor an activity.
     */
    private val startLocationServerSettingLauncher: ActivityResultLauncher<Intent>?
    private var mFailedBlock: (() -> Unit)? = null
    /**
     * Every start call overwrites both blocks, so only the most recent caller is notified.
     */
    private var mSuccessBlock: ((Double, Double) -> Unit)? = null

    /**
     * A grant starts a current-location request. A denial goes straight to the failure block.
     */
    private val requestPermissionListener = object : OnRequestPermissionListener {
        override fun onSuccess(data: PermissionData) {
            super.onSuccess(data)
            getCurrentLocation()
        }

        override fun onFailed(data: PermissionData, code: Int, msg: String?) {
            super.onFailed(data, code, msg)
            mFailedBlock?.invoke()
        }
    }
    /**
     * Stores the blocks first, because every later step reads them from the fields.
     */
    override fun startLocation(successBlock: (Double, Double) -> Unit, failedBlock: () -> Unit) {
        setLocationListener(successBlock, failedBlock)
        startLocation()
    }

    /**
     * Fails at once unless both fine and coarse permission are held. Otherwise it delivers the
     * last known fix on the main thread.
     */
    fun getLastLocation(successBlock: (Double, Double) -> Unit, failedBlock: () -> Unit) {
        setLocationListener(successBlock, failedBlock)
        //判断权限是否通过
        if (!(PermissionUtil.isHavePermissions(windowDelegate.context,
                "android.permission.ACCESS_FINE_LOCATION") && PermissionUtil.isHavePermissions(
                windowDelegate.context,
                "android.permission.ACCESS_COARSE_LOCATION"))
        ) {
            mFailedBlock?.invoke()
        } else {
            // AutoDispose binds the subscription to the lifecycle owner. A result arriving after
            // the matching lifecycle event reaches neither block.
            LocationClientCompat.instance.getLastLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(windowDelegate.lifecycleOwner))).subscribe(Consumer {
                    mSuccessBlock?.invoke(it.location.latitude, it.location.longitude)
                }, Consumer {
                    mFailedBlock?.invoke()
                })
        }
    }

    private fun setLocationListener(
        successBlock: (Double, Double) -> Unit,
        failedBlock: () -> Unit
    ): AddressLocationDelegate {
        mSuccessBlock = successBlock
        mFailedBlock = failedBlock
        return this
    }

    //定位服务未开启时提示开启，否则请求定位权限
    private fun startLocation() {
        // Permission is not requested while the service is off. The settings result callback set
        // up in init re-enters this method once the service is on.
        if (!PermissionUtil.isOpenedLocationServer(windowDelegate.context)) {
            displayPermissionSettingDialog(windowDelegate.context) { startLocationServiceSetting() }
        } else {
            requestLocationPermission(
                windowDelegate.context,
                windowDelegate.fragmentManager,
                requestPermissionListener
            )
        }
    }

    //开始定位
    private fun getCurrentLocation() {
        // Asks for a fresh fix instead of the cached one. It is observed on the main thread and
        // lifecycle-bound in the same way as getLastLocation.
        LocationClientCompat.instance.getCurrentLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(windowDelegate.lifecycleOwner)))
            .subscribe(Consumer {
                mSuccessBlock?.invoke(it.location.latitude, it.location.longitude)
            }, Consumer {
                mFailedBlock?.invoke()
            })
    }

    //先请求定位权限
    private fun requestLocationPermission(
        context: Context,
        fm: FragmentManager,
        listener: OnRequestPermissionListener,
    ) {
        // Requests fine and coarse permission together and shows the same explanatory text as the
        // settings dialog.
        FTPermissionManager().request(
            fm,
            LocationData(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                context.getString(R.string.address_location_permission_dialog_content)
            ), listener
        )
    }


    //跳转到开启定位的界面
    private fun startLocationServiceSetting() {
        // Does nothing when no launcher was registered.
        startLocationServerSettingLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    //弹出开启定位权限的弹窗
    private fun displayPermissionSettingDialog(
        context: Context,
        openBlock: () -> Unit
    ) {
        // The right button closes the dialog and runs openBlock. The left button closes it and
        // calls the failure block.
        context.getString(R.string.address_location_permission_dialog_content).showDoubleButtonDialog(
            context,
            context.getString(R.string.address_location_permission_prompt_layout_title),
            leftButton = context.getString(R.string.address_location_permission_dialog_disallow),
            rightButton = context.getString(R.string.address_location_permission_dialog_allow),
            rightClickBlock = { _, basePopupView ->
                basePopupView.dismiss()
                openBlock.invoke()
            },
            leftClickBlock = { _, basePopupView ->
                basePopupView.dismiss()
                mFailedBlock?.invoke()
            }
        ).showDialog()
    }

    /**
     * Prefers the fragment when both a fragment and an activity are present.
     */
    init {
        startLocationServerSettingLauncher =
            when {
                windowDelegate.fragment != null -> {
                    windowDelegate.fragment!!.registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) {
                        val resultCode: Int = it.resultCode
                        val data: Intent? = it.data
                        // The result code is ignored; only whether the service is now on matters.
                        // If it is still off, neither block is called.
                        if (PermissionUtil.isOpenedLocationServer(windowDelegate.context)) {
                            startLocation()
                        }
                    }
                }
                windowDelegate.activity != null -> {
                    windowDelegate.activity!!.registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) {
                        val resultCode: Int = it.resultCode
                        val data: Intent? = it.data
                        if (PermissionUtil.isOpenedLocationServer(windowDelegate.context)) {
                            startLocation()
                        }
                    }
                }
                else -> {
                    null
                }
            }
    }
}
