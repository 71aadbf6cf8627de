/*
 * Lets the user supply an ID card image, either by picking one from storage or by capturing it
 * with the camera after a camera permission request. A bottom dialog offers the two choices, and
 * each choice ends in a lazily built helper. That helper hands the resulting file path to the
 * activity-scoped UserIdCardUploadViewModel through changeToSubmitPage. Activity results reach the
 * helpers only because onActivityResult forwards them, and the ViewModel must be fetched in
 * initView before any result arrives, or that result is dropped.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ui.MediaSelectorBottomDialog
import ca.jalvabex.common.ui.OnActionListener
import ca.jalvabex.common.ui.SupportType

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.model.UserIdCardUploadViewModel
import com.ca.jalvabex.customer.databinding.FragmentAuthenticationUploadingBinding
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CameraData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.picture_selector.CameraCaptureHelper
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener
import com.jalvabex.ca.picture_selector.PhotoPickerHelper

import java.io.File

import org.jetbrains.anko.sdk27.coroutines.onClick

class UploadingFragmentV2 :
    KTXSupportBaseFragment<FragmentAuthenticationUploadingBinding, UploadingPresenterImpl>(),
    UploadingFragmentView
{

    // Fetched from the hosting activity's ViewModelProvider in initView, so it is the instance
    // that other fragments of that activity also get. It stays null if the fragment has no
    // activity at that point, and every picked or captured path is then silently dropped.
    var idCardUploadModel: UserIdCardUploadViewModel? = null

    // Built on first use, which is the first launch or the first forwarded activity result. It
    // binds itself to this fragment and is added to lifecycle as an observer before its listener
    // is set.
    private val photoPickerHelper: PhotoPickerHelper<File> by lazy {
        PhotoPickerHelper<File>(File::class.java).apply {
            fragment = this@UploadingFragmentV2
            lifecycle.addObserver(this)
            setOnResultListener(object :OnPhotosPickedListener<File>{
                override fun onPhotosPicked(medias: List<File>) {
                    // An empty pick, such as the user backing out, leaves the page unchanged.
                    if(medias.isNullOrEmpty()){
                        return
                    }

                    // Only the first file is used, even if several come back.
                    medias.firstOrNull()?.let {
                        idCardUploadModel?.changeToSubmitPage(it.path)
                    }
                }
            })
        }
    }

    // Built lazily in the same way as photoPickerHelper. A successful capture delivers a single
    // File, whose path goes straight to the shared model.
    private val cameraCaptureHelper:CameraCaptureHelper<File> by lazy {
        CameraCaptureHelper<File>(File::class.java).apply {
            fragment = this@UploadingFragmentV2
            lifecycle.addObserver(this)
            setOnResultListener(object :OnCameraCaptureListener<File>{

                override fun onCameraCaptureSuccess(media: File) {
                    idCardUploadModel?.changeToSubmitPage(media.path)
                }
            })
        }
    }

    override fun createFactory() = IPresenter.Factory { UploadingPresenterImpl() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAuthenticationUploadingBinding {
        return FragmentAuthenticationUploadingBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Clicking the send button opens the source chooser rather than uploading anything.
        viewBinding.tvSendUploading.onClick {
            changeUserIdentityCard()
        }
        idCardUploadModel = activity?.let { ViewModelProvider(it)[UserIdCardUploadViewModel::class.java] }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private fun changeUserIdentityCard() {
        val mediaSelectorBottomDialog = MediaSelectorBottomDialog(requireContext(), SupportType.IMAGE)
        // The take action goes through the camera permission request before opening the camera.
        // The select action launches the photo picker with no permission step here.
        mediaSelectorBottomDialog.setOnActionListener(object : OnActionListener {
            override fun onTakeAction() {
                requestPermission()
            }

            override fun onSelectAction() {
                takePhoto()
            }
        })
        mediaSelectorBottomDialog.showDialog()
    }

    private fun takePhoto() {
        photoPickerHelper.launch()
    }

    private fun openCamera() {
        cameraCaptureHelper.launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is passed to both helpers, picker first, with no request code check in this
        // method. Touching them here also creates them if they were never launched.
        photoPickerHelper.handleActivityResult(requestCode, resultCode, data)
        cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * 需要拍照权限
     */
    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // trimIndent strips the blank first and last lines and the indentation that the raw string
        // adds, leaving just the resource text.
        var description = """
             ${resources.getString(R.string.dialogDesc_photoPermission)}
             """.trimIndent()

        // Only onSuccess is implemented, so a refusal ends the flow with no camera and no message
        // from this fragment.
        FTPermissionManager().request(this.childFragmentManager, CameraData(permissions,description),
            object : OnRequestPermissionListener {
                override fun onSuccess(data: PermissionData) {
                    openCamera()
                }
            })
    }

}
