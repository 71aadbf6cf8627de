/*
 * Starts image capture from the camera or an image pick from the gallery, and gates the camera on
 * the runtime CAMERA permission. Before each capture attempt, a temp JPEG is created in the app's
 * external pictures folder and exposed through a FileProvider URI. That URI is stored in
 * cameraImageUri and handed to the camera app as its output target, so it can be read once the
 * result comes back. showPhotoModal is the public entry: it offers both choices in a bottom sheet.
 * Results and permission replies arrive under request code 89 for capture, 90 for gallery and 88
 * for the permission request.
 */
package com.talmetec.talmetec.managers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.util.ktExt.BottomSheetHelper
import java.io.File

object PhotoManager {
    /**
     * Replaced on every capture attempt, so it only ever points at the most recent temp file.
     */
    var cameraImageUri: Uri? = null
        private set

    private fun createCameraImageUri(context: Context) {
        // createTempFile inserts a random part between the prefix and suffix, so repeated captures
        // never overwrite an earlier file.
        val tempFile = File.createTempFile("JPEG", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES ))
        // getUriForFile needs an authority of packageName + ".provider" that is declared as a
        // FileProvider whose paths cover this folder; otherwise the call throws.
        cameraImageUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider",tempFile)
    }

    private fun startCameraIntent(activity: AppCompatActivity) {
        createCameraImageUri(activity)
        val intent = Intent("android.media.action.IMAGE_CAPTURE").apply {
            this.putExtra(MediaStore.EXTRA_OUTPUT,cameraImageUri)
        }
        // Runtime permissions start at API 23 (M); below that, CAMERA is granted at install time,
        // so the intent starts directly.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
            //Need Permissions
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED) {
                //Has Permission
                ActivityCompat.startActivityForResult(activity, intent, 89, null)
            } else {
                // This branch starts no capture; the temp file created above is left in place, and
                // a later call creates another.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 88)
            }
        } else {
            //Doesn't need Permission
            ActivityCompat.startActivityForResult(activity, intent, 89, null)
        }
    }

    /**
     * Activity-based twin of startGalleryIntentForFragment; the pick result is delivered to the
     * activity under code 90.
     */
    private fun startGalleryIntent(activity: AppCompatActivity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        ActivityCompat.startActivityForResult(activity, intent, 90, null)
    }


    /**
     * Starting from the fragment routes the pick result to the fragment's own onActivityResult
     * instead of its activity's.
     */
    private fun startGalleryIntentForFragment(fragment: BaseFragment) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        fragment.startActivityForResult(intent, 90)
    }

    /**
     * Fragment-based camera flow; unlike startCameraIntent, it avoids re-prompting after the user
     * has permanently refused the permission.
     */
    fun openCamera(fragment: BaseFragment) {
        createCameraImageUri(fragment.requireContext())
        val intent = Intent("android.media.action.IMAGE_CAPTURE").apply {
            this.putExtra(MediaStore.EXTRA_OUTPUT,cameraImageUri)
        }
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
            //Need Permissions
            if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED) {
                //Has Permission
                fragment.startActivityForResult(intent, 89)
            } else {
                // Preferences come from the application component on each call, so this object
                // holds no reference to them.
                val app = TalmetecApplication.getInstance()
                val simplePreferences = app.appComponent.provideSimplePreferences()
                // Worked cases: first tap, rationale false and flag false, so ask; after one
                // denial, rationale true, so ask again; after "don't ask again", rationale false
                // and flag true, so fall through to the alert.
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || !simplePreferences.hasAskedCameraPermission()) {
                    // The flag is stored before the request so the third case can later be told
                    // apart from a first launch.
                    simplePreferences.setAskedCameraPermission(true)
                    fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 88)
                } else {
                    // Only an OK button is offered; the user must grant CAMERA from system
                    // settings for capture to work after this.
                    TalmetecAlertDialogFragment.AlertDialogBuilder(fragment.requireActivity())
                        .setTitle(fragment.resources.getString(R.string.camera_permission_denied_title))
                        .setMessage(fragment.resources.getString(R.string.camera_permission_denied_msg))
                        .setButtonTitles(arrayOf(fragment.resources.getString(R.string.ok)))
                        .setAlertDialogType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_ALERT)
                        .build().show(fragment.requireActivity().supportFragmentManager, "CameraPermissionDenied")
                }
            }
        } else {
            //Doesn't need Permission
            fragment.startActivityForResult(intent, 89)
        }
    }

    /**
     * "Take photo" goes to openCamera with its permission checks; "choose from gallery" uses the
     * fragment variant, so both results return to the fragment.
     */
    fun showPhotoModal(fragment: BaseFragment) {
        BottomSheetHelper.showSelectionBottomSheet(
            baseFragment = fragment,
            title = "",
            bottomFragmentTag = "Photo picker",
            bottomSelectionType = SelectOptionBottomSheetDialogFragment.BottomSelectionType.CANCEL_ORDER,
            firstPair = R.string.take_photo to {  openCamera(fragment) },
            secondPair = R.string.choose_photo_from_gallery to { startGalleryIntentForFragment(fragment) }
        )
    }
}
