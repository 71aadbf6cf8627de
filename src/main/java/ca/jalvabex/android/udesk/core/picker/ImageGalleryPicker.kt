/*
 * Builds AndroidX photo-picker intents from the ActivityResultContracts but starts them with
 * startActivityForResult, so the host must pass its activity result to onFileChooseResult.
 * maxCount decides between the single and multiple picker, and getClipDataUris gathers the picked
 * Uris in order without duplicates.
 */
package ca.jalvabex.android.udesk.core.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * 图片选择
 */
class ImageGalleryPicker(private val activity:FragmentActivity) {

    fun openGallery(
        maxCount:Int = MAX_COUNT_DEFAULT,
        mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
        onError: (() -> Unit)? = null){
        // Failures while building or starting the intent go to onError; when onError is null they
        // are dropped.
        try {
            val intent = createImageGalleryIntent(maxCount,mediaType)
            openImageGallery(intent)
        }catch (e:Exception){
            onError?.invoke()
        }
    }

    private fun createImageGalleryIntent(
        maxCount:Int,
        mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType): Intent{
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(mediaType)
            .build()
        // A maxCount of 1, 0 or below uses the single picker, and 5 uses
        // PickMultipleVisualMedia(5), whose constructor rejects values of 1 or less.
        return if (maxCount <= 1) {
            ActivityResultContracts.PickVisualMedia().createIntent(activity, request)
        } else {
            ActivityResultContracts.PickMultipleVisualMedia(maxCount).createIntent(activity, request)
        }
    }


    private fun openImageGallery(intent: Intent) {
        activity.startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER)
    }

    fun onFileChooseResult(requestCode: Int, resultCode: Int, intent: Intent?): List<Uri> {
        // All three checks must pass; otherwise, or when no Uri came back, the result is an empty
        // list.
        if(intent != null && resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILE_CHOOSER){
            intent.getClipDataUris()?.let {
                return it
            }
        }
        return emptyList()
    }

    companion object{
        //选择文件文件类型
        const val MINI_TYPE = "image/*"

        const val REQUEST_CODE_FILE_CHOOSER = 2001

        //默认图片挑选个数为1
        const val MAX_COUNT_DEFAULT = 1
    }
}

/**
 * The picked uris: the intent's data uri and every clip item, each once; null when there is none.
 */
private fun Intent.getClipDataUris(): List<Uri>? {
    // The LinkedHashSet keeps first-seen order and drops repeats, so data=A with clip items [A, B]
    // gives [A, B].
    val uris = LinkedHashSet<Uri>()
    data?.let { uris.add(it) }
    clipData?.let { clip ->
        for (i in 0 until clip.itemCount) {
            clip.getItemAt(i).uri?.let { uris.add(it) }
        }
    }
    return uris.takeIf { it.isNotEmpty() }?.toList()
}
