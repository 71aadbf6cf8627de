/*
 * Declares the settings, permission prompts, result callback and view setup that a QR scan screen
 * implements.
 */
package ca.jalvabex.android.qrcode

interface QrCodeInterface {


    fun setPlayBeep(playBeep: Boolean)

    fun setVibrate(vibrate: Boolean)

    fun setAnalyzeImage(analyze: Boolean)

    fun onScanResultUrlCallback(url: String?, type: String)

    fun showCameraPermissionDialog()

    fun showStoragePermissionDialog()

    fun pickPhotoClicked()

    fun initView()

}
