/*
 * Opens the system chooser with ACTION_GET_CONTENT for openable content of one MIME type and turns
 * the returned Intent into a list of Uris. The host Activity starts it with takeFiles and must
 * pass its activity result to onFileChooseResult, which handles only REQUEST_CODE_FILE_PICKER.
 */
package ca.jalvabex.android.udesk.core.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

class FilePicker(private val activity: AppCompatActivity) {

    fun takeFiles(
        mineType: String = MINI_TYPE,
        multiSelect: Boolean = false,
        onError: () -> Unit
    ) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = mineType
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect)
            }
        try {
            // Any failure to start, such as no app handling the intent, is reported through
            // onError.
            activity.startActivityForResult(intent, REQUEST_CODE_FILE_PICKER)
        } catch (e: Exception) {
            onError()
        }
    }

    fun onFileChooseResult(requestCode: Int, resultCode: Int, data: Intent?): List<Uri> {
        if(requestCode == REQUEST_CODE_FILE_PICKER){
            if (resultCode == Activity.RESULT_OK && data != null) {
                val currentFileUris = mutableListOf<Uri>()
                //判断是否为多文件选择
                if (data.clipData != null) {
                    for (i in 0 until (data.clipData?.itemCount ?: 0)) {
                        val uri = data.clipData?.getItemAt(i)?.uri
                        uri?.let { currentFileUris.add(it) }
                    }
                } else {
                    data.data?.let { currentFileUris.add(it) }
                }
                return currentFileUris
            }
        }
        return emptyList()
    }

    companion object {
        const val REQUEST_CODE_FILE_PICKER = 4001

        //挑选文件
        const val MINI_TYPE = "*/*"
    }
}
