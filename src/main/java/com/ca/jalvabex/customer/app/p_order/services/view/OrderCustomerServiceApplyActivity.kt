/*
 * Runs the screen where a customer enters an after-sales reason, attaches photos and submits them
 * against the refund number carried in the launching intent. Photos come from a gallery picker, or
 * from the camera once camera permission is granted. Each chosen file's path goes to the presenter
 * for upload. The view callbacks startUpload, uploadFileSuccess and uploadFailed then update the
 * reason card for that path. Submission needs a non-blank reason and a passing photo check, and
 * submitSuccess returns RESULT_OK and closes the screen.
 */
package com.ca.jalvabex.customer.app.p_order.services.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.MediaSelectorBottomDialog
import ca.jalvabex.common.ui.OnActionListener
import ca.jalvabex.common.ui.SupportType
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.services.OrderCustomerServiceApplyContact
import com.ca.jalvabex.customer.app.p_order.services.presenter.OrderCustomerServiceApplyPresenter
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesReasonModel
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesReasonSubmitCard
import com.ca.jalvabex.customer.databinding.OrderAftterSalesApplicationActivityLayoutBinding
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CameraData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.picture_selector.CameraCaptureHelper
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener
import com.jalvabex.ca.picture_selector.PhotoPickerHelper
import java.io.File
import ca.jalvabex.android.common.createIntent as createLauncherIntent

class OrderCustomerServiceApplyActivity : KTXSupportBaseActivity<OrderAftterSalesApplicationActivityLayoutBinding, OrderCustomerServiceApplyPresenter>(), OrderCustomerServiceApplyContact.View {

    /**
     * Read from the intent extra under KEY_AFTER_SALES_REFUND_NO. It may be null, and it is passed
     * to the presenter unchanged either way.
     */
    private val refundNo: String? by IntentStringProperty(KEY_AFTER_SALES_REFUND_NO)

    companion object {
        const val KEY_AFTER_SALES_REFUND_NO = "key_after_sales_refund_no"
        // Plain launch with no result expected. It uses the ktx createIntent, while the launcher
        // variant below uses the aliased common createIntent.
        fun startActivity(context: Context, refundNo: String?) {
            context.startActivity(Intent(context, OrderCustomerServiceApplyActivity::class.java).createIntent(KEY_AFTER_SALES_REFUND_NO to refundNo))
        }

        // Use this variant when the caller needs to know about a successful submit, since
        // submitSuccess sets RESULT_OK before finishing.
        fun startActivityForResult(context: Context, launcher: ActivityResultLauncher<Intent>, refundNo: String?) {
            launcher.launch(Intent(context, OrderCustomerServiceApplyActivity::class.java).createLauncherIntent(KEY_AFTER_SALES_REFUND_NO to refundNo))
        }
    }

    override fun createViewBinding(): OrderAftterSalesApplicationActivityLayoutBinding {
        return OrderAftterSalesApplicationActivityLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<OrderCustomerServiceApplyPresenter> {
        return IPresenter.Factory { OrderCustomerServiceApplyPresenter() }
    }

    /**
     * Nothing to load up front; the refund number comes through the delegated property.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
        // Configures the card with title and hint strings from resources and two integer arguments
        // whose meaning is defined by OrderAfterSalesReasonModel.
        viewBinding.viewReasonSubmit.updateViewWithData(OrderAfterSalesReasonModel(getString(R.string.customer_service_reason_title), getString(
                R.string.customer_service_reason_hint), 3, 200))
        // The card asks for new photos with a count that becomes the picker's max selection.
        // reloadPhoto sends an existing path back through the same presenter upload used for new
        // photos.
        viewBinding.viewReasonSubmit.setCameraPhotoClickListener(object : OrderAfterSalesReasonSubmitCard.CameraPhotoClickListener {
            override fun clickCameraPhoto(photoNum: Int) {
                showPickPhotoDialog(photoNum)
            }

            override fun reloadPhoto(path: String) {
                supportPresenter.uploadingPhoto(this@OrderCustomerServiceApplyActivity, path)
            }
        })
        viewBinding.tvSubmit.onNoDoubleClickListener {
            submitApplyInfo()
        }
    }

    /**
     * 显示选择照片对话框
     *
     */
    private fun showPickPhotoDialog(photoNum: Int) {
        val dialog = MediaSelectorBottomDialog(this, SupportType.IMAGE)
        dialog.setOnActionListener(object : OnActionListener {
            // Taking a photo first goes through the camera permission request. Selecting opens the
            // gallery limited to photoNum items.
            override fun onTakeAction() {
                requestPermission()
            }

            override fun onSelectAction() {
                openPictureSelector(photoNum)
            }

        })
        dialog.showDialog()
    }

    /**
     * 申请权限
     */
    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // trimIndent strips the surrounding blank lines and indentation, leaving just the resource
        // text.
        val permissionDescription = """
             ${resources.getString(R.string.dialogDesc_photoPermission)}
             """.trimIndent()
        val strategyData = CameraData(permissions, permissionDescription)
        // Only onSuccess is handled, so on refusal the camera is simply not opened.
        FTPermissionManager().request(
                supportFragmentManager,
                strategyData,
                object : OnRequestPermissionListener {
                    override fun onSuccess(data: PermissionData) {
                        openCamera()
                    }
                }
        )
    }

    /**
     * Created on first access, from openPictureSelector or from onActivityResult. It registers
     * itself as a lifecycle observer of this activity at creation time.
     */
    private val photoPickerHelper by lazy {
        PhotoPickerHelper(File::class.java).apply {
            activity = this@OrderCustomerServiceApplyActivity
            this@OrderCustomerServiceApplyActivity.lifecycle.addObserver(this)
            setOnResultListener(object : OnPhotosPickedListener<File> {
                override fun onPhotosPicked(medias: List<File>) {
                    // The picked files are given to the card, and every item it returns is
                    // uploaded by its path.
                    viewBinding.viewReasonSubmit.updatePhotoView(medias).forEach {
                        supportPresenter.uploadingPhoto(this@OrderCustomerServiceApplyActivity, it.path)
                    }
                }
            })
        }
    }

    private val cameraCaptureHelper by lazy {
        CameraCaptureHelper(File::class.java).apply {
            activity = this@OrderCustomerServiceApplyActivity
            this@OrderCustomerServiceApplyActivity.lifecycle.addObserver(this)
            // Cropping is enabled, and the resulting file's path is uploaded straight away without
            // going through the card first.
            setCropEnabled(true)
                    .setOnResultListener(object : OnCameraCaptureListener<File> {
                        override fun onCameraCaptureSuccess(media: File) {
                            supportPresenter.uploadingPhoto(this@OrderCustomerServiceApplyActivity, media.path)
                        }
                    })
        }
    }

    private fun openPictureSelector(maxCount: Int) {
        photoPickerHelper.setMaxSelectCount(maxCount).launch()
    }

    private fun openCamera() {
        cameraCaptureHelper.launch()
    }

    private fun submitApplyInfo() {
        // A fresh request object is handed to the card to fill. The result may be null, hence the
        // safe calls below.
        val data = viewBinding.viewReasonSubmit.getAfterSalesSubmitRequest(AfterSalesSubmitRequest())
        // A null, empty or whitespace-only reason, for example "   ", shows a toast and stops
        // here.
        if (!data?.refundReason.isNotNullOrEmptyOrBlank()) {
            showToast(getString(R.string.customer_service_reason_empty_tips))
            return
        }
        // Submits only when the card's photo check with false returns true; otherwise this method
        // does nothing further.
        if (viewBinding.viewReasonSubmit.checkPhotoUrls(false)) {
            supportPresenter.submitApplyInfo(refundNo, data?.photosUrls, data?.refundReason)
        }
    }

    override fun createThemeData(): ThemeData {
        // Dark mode with the F4F4F4 status bar colour; -1 is passed through as the window
        // background style.
        return ThemeData.Builder().setDarkMode(true)
                .setWindowBackgroundStyle(-1)
                .setStatusBarBgColor(R.color.common_color_F4F4F4)
                .build()
    }


    /**
     * Upload results are keyed by local path, so the card can attach the returned url to the
     * matching photo.
     */
    override fun uploadFileSuccess(url: String, path: String) {
        viewBinding.viewReasonSubmit.addSuccessfullyPhotos(url, path)
    }

    /**
     * Marks that path as failed in the card, from which reloadPhoto can send it for upload again.
     */
    override fun uploadFailed(path: String) {
        viewBinding.viewReasonSubmit.addPhotoFailed(path)
    }

    override fun startUpload(path: String) {
        viewBinding.viewReasonSubmit.startUploadPhoto(path)
    }

    override fun submitSuccess() {
        // Seen by the ActivityResultLauncher used in startActivityForResult.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to both helpers. Touching these lazy properties here creates
        // them, with lifecycle registration, if they were not yet used.
        photoPickerHelper.handleActivityResult(requestCode, resultCode, data)
        cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data)
    }
}
