/*
 * Scanner screen built on WechatQrCodeScanActivity that returns the scanned text to its caller as
 * an Intent extra under SCAN_RESULT. initView sizes the top bar below the status bar, wires the
 * back, in-store-pay and photo-pick entries, and turns on the beep. The base class reports each
 * decode through onScanResultUrlCallback, which routes camera and photo results to different
 * checks before finishActivity sets the result and closes the screen. The cancel paths also go
 * through finishActivity, with an empty string and result code 0.
 */
package com.ca.jalvabex.customer.app.qrcodescan

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.qrcode.WechatQrCodeScanActivity
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.manager.PermissionManager
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class QrCodeScanActivity : WechatQrCodeScanActivity() {

    companion object{
        /**
         * Key of the Intent extra that finishActivity fills with the scanned text.
         */
        const val SCAN_RESULT = "SCAN_RESULT"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code_scan
    }

    override fun initView() {
        val mFullScreenTools = NotchTools.getFullScreenTools()
        mFullScreenTools.setStatusBar(this, null, true)
        val reTop: RelativeLayout = findViewById(R.id.rl_code_scan_top)
        var layoutParams = reTop.layoutParams
        // The bar height is the window's status bar height plus 48dp converted to pixels, so the
        // bar's 48dp of content starts below the status bar.
        layoutParams.height = NotchTools.getFullScreenTools().getStatusHeight(window) + Utils.dip2px(this, 48F)
        reTop.layoutParams = layoutParams
        // Closes without calling setResult here, unlike the other exits, which go through
        // finishActivity.
        findViewById<AppCompatImageView>(R.id.code_scan_left_back).onNoDoubleClickListener {
            finish()
        }
        val llCodeScanLeft = findViewById<LinearLayoutCompat>(R.id.ll_code_scan_left)
        val link = ApplicationMemory.getInstance().getHomeInStorePayLink()
        // The in-store pay entry is hidden when the stored link is null, empty or blank, or when
        // AuditSwitchManager says the map view is hidden. It is shown only when neither holds.
        llCodeScanLeft.visibility = if(!link.isNotNullOrEmptyOrBlank() || AuditSwitchManager.instance.isHiddenMapView()) {
            View.GONE
        } else{
            View.VISIBLE
        }
        llCodeScanLeft.onNoDoubleClickListener {
            LinkSkipActivityManager.skipActivity(this,link)
            // After starting the linked screen, this closes the scanner with an empty result and
            // code 0, which is the value of Activity.RESULT_CANCELED, so the caller gets no scan
            // text.
            finishActivity("", 0)
        }
        val ll_code_scan_right = findViewById<LinearLayoutCompat>(R.id.ll_code_scan_right)
        ll_code_scan_right.onNoDoubleClickListener {
            pickPhotoClicked()
        }
        initCamera()
    }

    /** 初始化声音提示 */
    private fun initCamera() {
        setPlayBeep(true)
    }

    /**
     * Any type other than "camera" or "photo" is ignored and the screen stays open.
     */
    override fun onScanResultUrlCallback(valueString: String?, scanResultType: String) {
        if(scanResultType == "camera"){
            cameraScanResult(valueString)
        } else if(scanResultType == "photo"){
            photoScanResult(valueString)
        }
    }

    /** 摄像头扫描回调*/
    private fun cameraScanResult(valueString: String?) {
        // Camera results are returned even when null or empty. Only the photo path checks for
        // emptiness.
        finishActivity(valueString)
    }

    /** 从图片库调出图片扫描回调 */
    private fun photoScanResult(valueString: String?) {
        // If a picked photo yields no text, a "not found" toast is shown and the screen stays open
        // so the user can try again.
        if(!TextUtils.isEmpty(valueString)){
            finishActivity(valueString)
        } else{
            showToast(resources.getString(R.string.code_scan_not_find))
        }
    }



    /** 显示摄像头权限弹窗 */
    override fun showCameraPermissionDialog() {
        // Both buttons close the scanner with an empty result and code 0. The right button first
        // calls PermissionManager.getAppDetailSettingIntent, then dismisses the popup, then closes
        // the scanner.
        val promptDialog = PromptDialog.Builder()
            .hiddenTitle()
            .setContent(resources.getString(R.string.code_scan_camera_permission))
            .setLeftButton(resources.getString(R.string.dialogBtn_cancel)) { _, _ ->
                finishActivity("", 0)
            }
            .setRightButton(resources.getString(R.string.dialogBtn_do)) { _, popupView ->
                PermissionManager.getAppDetailSettingIntent(this)
                popupView.dismiss()
                finishActivity("", 0)
            }.build(this)
        promptDialog.showDialog()
    }

    /** 显示存储权限弹窗*/
    override fun showStoragePermissionDialog() {
        // The screen is not finished here; only the permission prompt is shown.
        PermissionManager.applyPermissionDialog(this,resources.getString(R.string.dialogDesc_storagePermission))
    }

    /**
     * The result code defaults to RESULT_OK, and the extra is put even when the text is null.
     */
    private fun finishActivity(qrCodeResultUrl:String?, resultCode: Int = Activity.RESULT_OK){
        val intent = Intent()
        intent.putExtra(SCAN_RESULT,qrCodeResultUrl)
        setResult(resultCode,intent)
        finish()
    }
}
