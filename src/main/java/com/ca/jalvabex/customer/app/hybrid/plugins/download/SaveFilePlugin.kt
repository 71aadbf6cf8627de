/*
 * Handles the hybrid "saveFile" call by writing the raw extras bytes to a file. The directory, the
 * file name and the gallery flag come from the params. It checks in order that params and extras
 * are present and that neither the path nor the file name holds a ".." segment, and it answers
 * each failure through HybridCatchExceptionHandler. It then fills defaults (the directory
 * "hybrid_cache" and a millisecond timestamp as the name) and hands the work to a
 * FileSaveDelegate. When the delegate reports the file saved, a gallery-visible save triggers a
 * media scan and the page gets a result built from the returned FileCacheConstants.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.utils.NumberUtil
import com.ca.jalvabex.customer.app.hybrid.plugins.download.save.FileCacheConstants
import com.ca.jalvabex.customer.app.hybrid.plugins.download.save.FileSaveDelegate
import com.ca.jalvabex.customer.app.hybrid.plugins.download.save.SandboxSaveDelegateImpl
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["saveFile"])
class SaveFilePlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params == null || params.isEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        // The file content travels only in extras, so with no bytes there is nothing to write,
        // even when the params are valid.
        if(extras == null || extras.isEmpty()){
            HybridCatchExceptionHandler.handleException(
                error, handleCallback,
                HBParamsErrorException.of(protocol, "extras bytes is empty")
            )
            return
        }

        val cacheType = getCacheType(params)

        val savePath = getSavePath(params)
        val saveFileName = getSaveFileName(params)
        // This runs after the defaults are filled, so it checks the exact strings that will be
        // used. A name such as "a..b" passes, while "x/../y" fails.
        if (hasParentSegment(savePath) || hasParentSegment(saveFileName)) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback,
                HBParamsErrorException.of(protocol, "path or fileName is invalid")
            )
            return
        }
        val displayPhotoAlbum = isDisplayPhotoAlbum(params)

        // activity is force-unwrapped, so the plugin must be attached to an activity.
        // lifecycleOwner is passed to the delegate along with it.
        val saveDelegate = getSaveDelegate(cacheType, activity!!, lifecycleOwner)

        saveDelegate.save(savePath,saveFileName,displayPhotoAlbum,extras,object: FileSaveDelegate.FileSaveCallback{
            override fun onFileSaved(data: FileCacheConstants, filePath: String) {
                if(displayPhotoAlbum){
                    // Ask the media scanner to index the saved file so it shows up in the gallery
                    activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$filePath")))
                }

                // data.value and data.description fill the first two fields of the result, and the
                // third is null.
                callback?.callback(handleCallback, HBResultEntity.of(data.value,data.description,null))
            }
        })
    }


    // Every cache type is currently saved to the sandbox
    private fun getSaveDelegate(type: String, activity: FragmentActivity, lifecycleOwner: LifecycleOwner): FileSaveDelegate{
        return SandboxSaveDelegateImpl(lifecycleOwner, activity)
    }

    private fun getCacheType(params: Map<String, Any?>): String{
        // An absent key turns into "null" rather than "", so the sandbox default applies only when
        // the value is really an empty string. The path and file name below treat an absent key as empty.
        val typeStr = params[KEY_CACHE_TYPE].toString()
        return if (typeStr.isEmpty()) CacheType.SANDBOX.value else typeStr

    }

    private fun getSavePath(params: Map<String, Any?>): String{

        val typeStr = params[KEY_PATH]?.toString().orEmpty()
        // An absent key or an empty string both fall back to DEF_DIR.
        return if (typeStr.isEmpty()) DEF_DIR else typeStr
    }

    private fun getSaveFileName(params: Map<String, Any?>): String{

        val typeStr = params[KEY_FILE_NAME]?.toString().orEmpty()
        // With no name given, the current time in milliseconds becomes the name, so two saves in
        // the same millisecond into the same directory get the same name.
        return if (typeStr.isEmpty()) System.currentTimeMillis().toString()+"" else typeStr
    }

    private fun hasParentSegment(value: String): Boolean {
        // Splits on both slash kinds and flags only a whole ".." piece. For example "a/../b" gives
        // ["a","..","b"] and returns true, while "..a" or "a.." returns false.
        return value.split('/', '\\').any { it == ".." }
    }

    private fun isDisplayPhotoAlbum(params: Map<String, Any?>): Boolean{
        // A missing key becomes the text "null" before conversion, and the second argument is
        // UN_DISPLAY's 0. Only a converted value of 1 turns the gallery path on.
        val int = NumberUtil.convertToInt(params[KEY_PHOTO_ALBUM].toString(),DisplayPhotoAlbum.UN_DISPLAY.value)
        return int == DisplayPhotoAlbum.DISPLAY.value
    }

    /**
     * Only SANDBOX.value is read, as the default in getCacheType.
     */
    private enum class CacheType(val value: String){
        SANDBOX("sandbox"),
        SDCARD("sdcard")
    }

    private enum class DisplayPhotoAlbum(val value: Int){
        DISPLAY(1),
        UN_DISPLAY(0)
    }

    companion object{
        /**
         * This default directory is also checked for ".." segments, like a path the page passes
         * in.
         */
        private const val DEF_DIR = "hybrid_cache"
        private const val EXTRAS_BYTES_IS_EMPTY = "extras bytes is empty"
        private const val KEY_CACHE_TYPE = "CacheType"
        private const val KEY_PATH = "path"
        private const val KEY_FILE_NAME = "fileName"
        private const val KEY_PHOTO_ALBUM = "photoAlbum"
    }
}
