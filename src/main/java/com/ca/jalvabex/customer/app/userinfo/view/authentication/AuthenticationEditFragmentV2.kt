/*
 * Lets the user view, replace or delete the stored ID card image. Tapping delete reads the current
 * ID card value from UserInfoHolder, asks for confirmation and passes it to the presenter; on
 * success the shared view model switches to the upload page. Tapping change opens a bottom sheet:
 * one action requests camera permission before capturing, the other launches the cropping photo
 * picker. Either way, the resulting file path goes to the view model's submit page, and activity
 * results are forwarded to both helpers.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.MediaSelectorBottomDialog
import ca.jalvabex.common.ui.OnActionListener
import ca.jalvabex.common.ui.SupportType
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.model.UserIdCardUploadViewModel
import com.ca.jalvabex.customer.app.userinfo.presenter.AuthenticationEditPresenter
import com.ca.jalvabex.customer.databinding.FragmentAuthenticationEditLayoutBinding
import com.ca.jalvabex.customer.utils.PictureUtils
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CameraData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.picture_selector.CameraCaptureHelper
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener
import com.jalvabex.ca.picture_selector.PhotoPickerHelper
import com.yalantis.ucrop.UCrop
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.io.File

/**
 * 编辑证件信息v2
 */
class AuthenticationEditFragmentV2 :
    KTXSupportBaseFragment<FragmentAuthenticationEditLayoutBinding, AuthenticationEditPresenter>(),
    AuthenticationEditFragmentInterface {
    /**
     * Set in initView from the host activity's ViewModelProvider, so it is shared with other
     * fragments of that activity; while null, picked or captured paths and delete success are
     * dropped by the safe calls.
     */
    var idCardUploadModel: UserIdCardUploadViewModel? = null
    private val cropOption: UCrop.Options by lazy {
        UCrop.Options().apply {
            // Caps the cropped output at 300 by 190 dp, converted to pixels.
            withMaxResultSize(300.dp2px(), 190.dp2px())
        }
    }

    /**
     * 图片选择器
     */
    private val photoPickerHelper by lazy {
        // Built on first access, at which point it registers itself as an observer of this
        // fragment's lifecycle.
        PhotoPickerHelper(File::class.java).apply {
            fragment = this@AuthenticationEditFragmentV2
            lifecycle.addObserver(this)
        }.setCropEnabled(true).setCropOptions(cropOption).setOnResultListener(object :
            OnPhotosPickedListener<File> {
            override fun onPhotosPicked(medias: List<File>) {
                // Only the first file is used; an empty list changes nothing.
                if (medias.isNotEmpty()) {
                    medias.firstOrNull()?.path?.let { path ->
                        idCardUploadModel?.changeToSubmitPage(path)
                    }
                }
            }

        })
    }

    /**
     * 拍照选择器
     */
    private val cameraCaptureHelper by lazy {
        CameraCaptureHelper(File::class.java).apply {
            fragment = this@AuthenticationEditFragmentV2
            lifecycle.addObserver(this)
        }.setOnResultListener(object : OnCameraCaptureListener<File> {
            override fun onCameraCaptureSuccess(media: File) {
                media.path?.let { path ->
                    idCardUploadModel?.changeToSubmitPage(path)
                }
            }
        })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAuthenticationEditLayoutBinding {
        return FragmentAuthenticationEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<AuthenticationEditPresenter> {
        return IPresenter.Factory { AuthenticationEditPresenter() }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Nothing happens when no ID card is stored (null or blank), so the delete dialog never
        // opens with an empty value.
        viewBinding.tvDeleteAuthenticationEdit.onClick {
            val idCard = UserInfoHolder.getmInstance().getUserInfoIdCard()
            if (!idCard.isNullOrBlank()) {
                showDeleteIdCardDialog(idCard)
            }
        }
        viewBinding.tvChangeAuthenticationEdit.onClick {
            showPhotoPickDialog()
        }
        idCardUploadModel =
            activity?.let { ViewModelProvider(it).get(UserIdCardUploadViewModel::class.java) }
    }

    /**
     * 显示拍照选择弹窗
     */
    private fun showPhotoPickDialog() {
        MediaSelectorBottomDialog(requireContext(), SupportType.IMAGE).apply {
            setOnActionListener(object : OnActionListener {
                // The take action goes through the camera permission request, and only success
                // reaches openCamera.
                override fun onTakeAction() {
                    requestPermission()
                }

                // The select action calls takePhoto, which launches the gallery picker with
                // cropping, not the camera.
                override fun onSelectAction() {
                    takePhoto()
                }
            })
        }.showDialog()
    }

    /**
     * 打开相册
     */
    private fun takePhoto() {
        photoPickerHelper.launch()
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        cameraCaptureHelper.launch()
    }

    /**
     * Every result goes to both helpers; reading these lazy properties here also creates any
     * helper not yet used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPickerHelper.handleActivityResult(requestCode, resultCode, data)
        cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * 请求相机权限
     */
    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // trimIndent strips the surrounding blank lines and indentation, leaving just the resource
        // text as the go-to-settings tip.
        val message = """
             ${resources.getString(R.string.dialogDesc_photoPermission)}
             """.trimIndent()

        FTPermissionManager()
            .request(
                childFragmentManager,
                CameraData(permissions = permissions, goSettingTipsContent = message),
                object : OnRequestPermissionListener {
                    // Only success is handled; a denied request does nothing here.
                    override fun onSuccess(data: PermissionData) {
                        openCamera()
                    }

                }
            )
    }

    /**
     * 显示删除证件信息对话框
     */
    private fun showDeleteIdCardDialog(idCard: String?) {
        PromptDialog.Builder().apply {
            hiddenTitle()
            setContent(getString(R.string.dialogDesc_sureDelete))
            setRightButton(getString(R.string.dialogBtn_sure)) { _, dialog ->
                dialog.dismiss()
                // The caller has already checked that idCard is not blank, so orEmpty only
                // satisfies the nullable parameter.
                supportPresenter.startDeleteUserIdCard(idCard.orEmpty())
            }
            setLeftButton(getString(R.string.dialogBtn_cancel)) { _, dialog ->
                dialog.dismiss()
            }
        }.build(activity!!).showDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initIdCardView()
    }

    private fun initIdCardView() {
        // Rebuilt from UserInfoHolder each call, so calling it again after an update shows the new
        // card.
        val idCardUrl =
            Utils.assembleImageUrl(UserInfoHolder.getmInstance().getUserInfoIdCard())
        viewBinding.ivCardAuthenticationEdit
            .setPlaceHolder(PictureUtils.getPlaceholderPic(250, 164))
            .setErrorHolder(PictureUtils.getPlaceholderPic(250, 164))
            .loadThumbnail(idCardUrl)
    }

    /**
     * Called after the presenter deletes the card; it moves the shared model back to the upload
     * flow.
     */
    override fun onDeletedIdCardSuccess() {
        showToast(R.string.toastAuthentication_deleteSucess)
        idCardUploadModel?.changeToUploadPage()
    }

    override fun updateUserInfoSuccess() {
        // Runs the interface's default behaviour first, then reloads the image from
        // UserInfoHolder.
        super<AuthenticationEditFragmentInterface>.updateUserInfoSuccess()
        initIdCardView()
        showToast(R.string.toastAuthentication_changeSucess)
    }

}
