/*
 * Bridges a WebView's file-input requests to camera and file pickers, and holds the WebView's
 * pending result callback until an answer arrives. onShowFileChooser saves the callback and starts
 * a picker chosen by MIME type. The hosting activity must then forward permission results to
 * handlePermissionResult and activity results to handleActivityResult, which deliver the chosen
 * URIs or null. The filePathCallback field is the state these methods share, and the answering
 * paths set it back to null.
 */
package ca.jalvabex.android.udesk.core.delegate

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.picker.CameraPicker
import ca.jalvabex.android.udesk.core.picker.FilePicker
import ca.jalvabex.android.udesk.core.picker.ImageGalleryPicker

class UDeskWebChromeClient(
    private val activity: UDeskSessionActivity,
    private val delegate: UDeskSessionActivityDelegate
) : WebChromeClient() {

    /**
     * Pending callback for the current chooser request. A new request overwrites it, and it is
     * null when nothing awaits an answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val cameraPicker = CameraPicker(activity)

    private val imageGalleryPicker = ImageGalleryPicker(activity)

    private val filePicker = FilePicker(activity)

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Stored before the intent is built so the picker lambdas and the result handlers below
        // can reach it.
        this.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent() ?: return false
        // This is an exact string match, so any type other than these three, such as image/png,
        // goes to the else branch.
        return when (intent.type) {
            "image/*" -> {
                // The lambda answers null and clears the callback. Returning true tells the
                // WebView the answer will come later through the callback.
                cameraPicker.takePicture {
                    this@UDeskWebChromeClient.filePathCallback?.onReceiveValue(null)
                    this@UDeskWebChromeClient.filePathCallback = null
                }
                true
            }
            "video/*" -> {
                cameraPicker.takeVideo {
                    this@UDeskWebChromeClient.filePathCallback?.onReceiveValue(null)
                    this@UDeskWebChromeClient.filePathCallback = null
                }
                true
            }
            "*/*" -> {
                filePicker.takeFiles {
                    this@UDeskWebChromeClient.filePathCallback?.onReceiveValue(null)
                    this@UDeskWebChromeClient.filePathCallback = null
                }
                true
            }
            else -> {
                this.filePathCallback?.onReceiveValue(null)
                this.filePathCallback = null
                false
            }
        }
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // camera permission request
        if (requestCode == CameraPicker.REQUEST_CODE_PERMISSION) {
            // Every requested permission must be granted; an empty grant array means the request
            // was interrupted and counts as denied.
            cameraPicker.handlePermissionResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                this@UDeskWebChromeClient.filePathCallback?.onReceiveValue(null)
                this@UDeskWebChromeClient.filePathCallback = null
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // camera capture
            CameraPicker.REQUEST_CODE_CAMERA -> {
                // A non-null URI from the camera is delivered as a one-element array; otherwise
                // the request gets null.
                cameraPicker.onCameraResult(requestCode, resultCode)?.let {
                    this.filePathCallback?.onReceiveValue(arrayOf(it))
                    this.filePathCallback = null
                } ?: run {
                    filePathCallback?.onReceiveValue(null)
                }
            }
            // image gallery selection
            ImageGalleryPicker.REQUEST_CODE_FILE_CHOOSER -> {
                val result = imageGalleryPicker.onFileChooseResult(requestCode, resultCode, data)
                filePathCallback?.onReceiveValue(result.toTypedArray())
            }
            // file selection
            FilePicker.REQUEST_CODE_FILE_PICKER -> {
                val result = filePicker.onFileChooseResult(requestCode, resultCode, data)
                filePathCallback?.onReceiveValue(result.toTypedArray())
            }
            else -> {
                filePathCallback?.onReceiveValue(null)
            }
        }
        // Cleared for every request code, so a later result with no new chooser request finds
        // nothing to answer.
        filePathCallback = null
    }

}
