/*
 * Launches the system camera to capture a photo or a video into an output Uri created beforehand,
 * and hands that Uri back when capture succeeds. takePicture and takeVideo set the shared action
 * field and call openCamera, which launches the camera at once or asks for CAMERA permission. The
 * host Activity must pass the permission outcome to handlePermissionResult and the activity result
 * to onCameraResult. Both depend on action and currentPhotoUri staying unchanged between these
 * calls. On Android 10+ the output is a MediaStore row; on older versions it is a FileProvider Uri
 * for a file in app-specific storage.
 */
package ca.jalvabex.android.udesk.core.picker

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

class CameraPicker(private val activity: Activity) {

    // 动作
    private var action = MediaStore.ACTION_IMAGE_CAPTURE

    /**
     * Set just before the camera starts and returned by onCameraResult on success; it is cleared
     * only by deleteOutputUri, not after a successful result.
     */
    private var currentPhotoUri: Uri? = null


    fun takePicture(onError: () -> Unit) {
        action = MediaStore.ACTION_IMAGE_CAPTURE
        openCamera(onError)
    }

    fun takeVideo(onError: () -> Unit) {
        action = MediaStore.ACTION_VIDEO_CAPTURE
        openCamera(onError)
    }

    private fun openCamera(onError: () -> Unit) {
        if (hasCameraPermission()) {
            launchCamera(action, onError)
        } else {
            // Nothing launches here; the outcome arrives in the Activity with
            // REQUEST_CODE_PERMISSION and must be passed to handlePermissionResult to continue.
            requestCameraPermission()
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            REQUEST_CODE_PERMISSION
        )
    }

    private fun launchCamera(action: String, onError: () -> Unit) {
        val intent = Intent(action)
        try {
            currentPhotoUri = createOutputUri()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri)
            // These flags let the camera app write into the content or FileProvider Uri that this
            // app owns.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(intent, REQUEST_CODE_CAMERA)
        } catch (ex: IOException) {
            onError()
        } catch (ex: ActivityNotFoundException) {
            // No camera app can handle the intent, so the output row already inserted is removed
            // before reporting the error.
            deleteOutputUri()
            onError()
        }
    }

    // 在Activity中调用此方法处理权限结果
    fun handlePermissionResult(granted: Boolean, onError: () -> Unit) {
        if (granted) {
            launchCamera(action, onError)
        } else {
            onError()
        }
    }

    /**
     * Only REQUEST_CODE_CAMERA results touch state: (3001, RESULT_OK) returns the output Uri,
     * (3001, RESULT_CANCELED) deletes it and returns null, and (4001, RESULT_OK) returns null and
     * leaves it as it is.
     */
    fun onCameraResult(requestCode: Int, resultCode: Int): Uri? {
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            return currentPhotoUri
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            deleteOutputUri()
        }
        return null
    }

    private fun deleteOutputUri() {
        val uri = currentPhotoUri ?: return
        // Only on Q+ is the Uri a MediaStore row that was already inserted; below Q, only the
        // field is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.contentResolver.delete(uri, null, null)
        }
        currentPhotoUri = null
    }

    private fun createImageFile(): File {
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            if (action == MediaStore.ACTION_IMAGE_CAPTURE) "JPEG_${System.currentTimeMillis()}_" else "MP4_${System.currentTimeMillis()}_",
            if (action == MediaStore.ACTION_IMAGE_CAPTURE) ".jpg" else ".mp4",
            storageDir
        )
    }

    private fun createOutputUri(): Uri? {
        val isImage = action == MediaStore.ACTION_IMAGE_CAPTURE
        // The name comes from the current time in milliseconds; for example, at 12345 an image is
        // named IMG_12345.jpg.
        val fileName = if (isImage) {
            "IMG_${System.currentTimeMillis()}.jpg"
        } else {
            "VID_${System.currentTimeMillis()}.mp4"
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    if (isImage) "image/jpeg" else "video/mp4"
                )
                // Puts images under Pictures and videos under Movies in shared storage.
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
                )
            }

            val contentUri = if (isImage) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            // Returns the new row's Uri, or null if the resolver refuses the insert.
            activity.contentResolver.insert(contentUri, contentValues)
        } else {
            // Android 9及以下使用应用私有目录
            val mediaDir = activity.getExternalFilesDir(
                if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
            ) ?: return null

            // The File constructor creates nothing on disk; the camera app writes to this path
            // through the Uri.
            val mediaFile = File(mediaDir, fileName)
            // The authority must match a FileProvider declared for this package with a path
            // covering this directory, or getUriForFile throws.
            FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.udesk_provider",
                mediaFile
            )
        }
    }

    companion object {
        /**
         * These codes are distinct from the file picker's 4001 and the gallery's 2001, so one
         * Activity can route each result to the right picker.
         */
        const val REQUEST_CODE_CAMERA = 3001
        const val REQUEST_CODE_PERMISSION = 3002

        const val MINI_TYPE = "video/*"
    }
}
