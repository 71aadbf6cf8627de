/*
 * Runs the ID card step of a payment authorization: the user photographs an ID card, the photo is
 * uploaded, a preview is shown, and a submit sends the upload reference with the transaction
 * number. newInstance packs the transaction and form info into arguments, and initView reads them
 * back to fill the page. A camera capture calls paymentCreditAuthVM.startUploadImage, and the
 * result comes back through photoUploadLive into showImage, which keeps it in uploadDataResult.
 * submit builds the request from that result and calls uploadAuthInfo; the outcome arrives on
 * uploadResultLive and is turned into an authTypeLive value for the activity-scoped view model.
 * setViewModel must have run before a capture or submit, because paymentCreditAuthVM is lateinit
 * and is only set there.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.auth

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.auth.credit.view.dialog.PaymentIDCardTipDialog
import ca.jalvabex.android.payment.databinding.PaymentFragmentIdcardAuthBinding
import ca.jalvabex.android.payment.dropin.base.PaymentBaseLoadingFragment
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean
import ca.jalvabex.android.payment.model.bean.PaymentBizErrorResultBean
import ca.jalvabex.android.payment.model.request.auth.PaymentAuthUploadRequest
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthUploadResultBean
import ca.jalvabex.android.payment.model.response.auth.PaymentIDCardFormInfo
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.track.PaymentTrackControl
import ca.jalvabex.android.widgets.toast.CusToast
import ca.jalvabex.android.payment.util.PermissionUtils
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM
import ca.jalvabex.android.statelayout.StateLayout
import ca.jalvabex.lib_net.ftupload.base.UploadDataResult
import com.jalvabex.ca.picture_selector.CameraCaptureHelper
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import java.io.File
import org.json.JSONObject

class PaymentAuthIDCardFragment :
    PaymentBaseLoadingFragment<PaymentCreditAuthVM, PaymentFragmentIdcardAuthBinding>() {

    /**
     * Read from arguments; it supplies the page texts, the sample dialog content and the auth
     * type.
     */
    private var paymentIDCardFormInfo: PaymentIDCardFormInfo? = null
    private var txn: String? = null
    private var payAuthType: String? = null
    /**
     * Latest photo upload result. submit needs a non-blank materialId here, and clearUploadData
     * blanks its fields instead of setting it to null.
     */
    private var uploadDataResult: UploadDataResult? = null
    /**
     * Path of the captured photo file; deleteImage removes this file on clear and on destroy.
     */
    internal var localUrl: String? = null
    /**
     * Assigned inside setViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var paymentCreditAuthVM: PaymentCreditAuthVM

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentFragmentIdcardAuthBinding {
        // The inflater and container parameters are not used; the binding is inflated from the
        // fragment's own layoutInflater without a parent.
        return PaymentFragmentIdcardAuthBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        val bundle = arguments
        // Without arguments, txn and the form info stay null, the page keeps the layout's texts,
        // and a submit sends a null transaction number.
        if (bundle != null) {
            txn = bundle.getString("key_payment_auth_txn")
            paymentIDCardFormInfo =
                bundle.getSerializable("key_payment_auth_idcard_info") as? PaymentIDCardFormInfo
            // payAuthType is set only when form info exists; it is later copied into both the
            // submit request and the finish result.
            paymentIDCardFormInfo?.let {
                payAuthType = it.authType
            }
            initPageInfo()
        }

        addClickViews(
            mViewBinding.tvIdcardTips,
            mViewBinding.llTakePic,
            mViewBinding.ivClear,
            mViewBinding.tvAuthBankcardSubmit
        )
    }

    override fun onClick(v: View) {
        when (v) {
            mViewBinding.tvIdcardTips -> {
                FTPaymentSDK.getPaymentConfig().featureProvider?.analyse("PayVerifyPageIconClick", null)
                showTipDialog()
            }
            mViewBinding.llTakePic -> {
                takePicture()
            }
            mViewBinding.ivClear -> {
                clearImage()
            }
            mViewBinding.tvAuthBankcardSubmit -> {
                submit()
            }
        }
    }

    private fun showTipDialog() {
        paymentIDCardFormInfo?.let {
            PaymentIDCardTipDialog.Builder(requireActivity())
                .setTitle(it.sampleTitle).setUrl(it.samplePhoto).setButton(it.sampleButton).show()
        }
    }

    /**
     * Built on first use, from takePicture or onActivityResult. A capture is not shown directly:
     * its path goes to the upload, and the preview appears only once photoUploadLive emits.
     */
    private val cameraCaptureHelper: CameraCaptureHelper<File> by lazy {
        CameraCaptureHelper.with(File::class.java, this)
            .setOnResultListener(object : OnCameraCaptureListener<File> {
                override fun onCameraCaptureSuccess(media: File) {
                    media.path?.let {
                        localUrl = it
                        localUrl?.let { localUrl ->
                            if (localUrl.isNotNullOrEmptyOrBlank()) {

                                paymentCreditAuthVM.startUploadImage(
                                    requireActivity(),
                                    localUrl
                                )
                            }
                        }
                    }
                }

                override fun noCameraPermission() {
                    showCameraPermissionDialog()
                }

            })
    }

    private fun takePicture() {

        // A true rationale means the user has already declined the camera once, so the settings
        // dialog is shown instead of launching. Otherwise the helper launches and reports a
        // missing permission through noCameraPermission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.CAMERA
            )
        ) {
            showCameraPermissionDialog()
        } else {
            cameraCaptureHelper.launch()
        }
    }


    private fun initPageInfo() {
        paymentIDCardFormInfo?.let {
            // Each text replaces the layout default only when the server value is not blank.
            if (it.title.isNotNullOrEmptyOrBlank()) {
                mViewBinding.tvIdcardTitle.text = it.title
            }
            if (it.chartDesc.isNotNullOrEmptyOrBlank()) {
                mViewBinding.tvIdcardDes.text = it.chartDesc
            }

            if (it.tips.isNotNullOrEmptyOrBlank()) {
                mViewBinding.tvIdcardContent.text = it.tips
            }
        }
    }

    private fun clearImage() {
        clearUploadData()
        mViewBinding.llExample.visibility = View.VISIBLE
        // Resource id 0 removes the drawable, so a later upload starts from an empty image.
        mViewBinding.ivPic.setImageResource(0)
        mViewBinding.ivPic.visibility = View.GONE
        mViewBinding.ivClear.visibility = View.GONE
        // localUrl is not reset here; a second clear just finds no file because of the exists
        // check.
        deleteImage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the capture helper can deliver the photo to onCameraCaptureSuccess.
        cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data)
    }

    private fun deleteImage() {
        localUrl?.let {
            if (it.isNotNullOrEmptyOrBlank()) {
                val download = File(it)
                if (download.exists()) {
                    download.delete()
                }
            }
        }
    }

    private fun submit() {
        uploadDataResult?.let {
            // The materialId is blank before any upload, after clearImage, or after error -2000,
            // so in those cases submit only shows the check-error toast.
            if (it.materialId.isNotNullOrEmptyOrBlank()) {
                val paymentAuthUploadRequest = PaymentAuthUploadRequest()
                paymentAuthUploadRequest.txnNo = txn
                val riskAuthInfo = PaymentRiskAuthInfo()
                riskAuthInfo.payAuthType = payAuthType

                // For example, materialId "m1" and url "k1" give
                // {"materialId":"m1","objectKey":"k1"}. If building the JSON throws, the field
                // becomes an empty string and the request is still sent.
                riskAuthInfo.cardPhotoJson = kotlin.runCatching {
                    val cardPhoto = JSONObject()
                    cardPhoto.put("materialId", it.materialId)
                    cardPhoto.put("objectKey", it.url)
                    cardPhoto.toString()
                }.getOrElse { e ->
                    e.printStackTrace()
                    ""
                }
                paymentAuthUploadRequest.riskAuthInfo = riskAuthInfo
                paymentCreditAuthVM.uploadAuthInfo(requireActivity(), paymentAuthUploadRequest)
            } else {
                CusToast.showToast(
                    requireActivity(),
                    getString(R.string.payment_auth_idcard_upload_check_error)
                )
            }
        } ?: CusToast.showToast(
            requireActivity(),
            getString(R.string.payment_auth_idcard_upload_check_error)
        )
    }

    override fun getStateLayout(): StateLayout {
        return mViewBinding.paymentStateLayout
    }

    override fun setViewModel(): PaymentCreditAuthVM {

        // The view model is scoped to the activity, so sibling fragments share the same instance
        // and live data. The observers here use the fragment itself as lifecycle owner.
        return ViewModelProvider(requireActivity()).get(PaymentCreditAuthVM::class.java).apply {
            this.photoUploadLive.observe(this@PaymentAuthIDCardFragment, {
                showImage(it)
            })

            this.bizErrorLive.observe(this@PaymentAuthIDCardFragment, {
                onBizError(it)
            })

            this.uploadResultLive.observe(this@PaymentAuthIDCardFragment, {
                handleUploadResult(it)
            })

            // Set inside apply, so the lateinit field is ready once the base class has called
            // setViewModel.
            paymentCreditAuthVM = this
        }
    }

    internal fun showCameraPermissionDialog() {

        // Neither an outside tap nor back dismisses the dialog; only its two buttons close it.
        PromptDialog.Builder()
            .setDismissOnTouchOutside(false)
            .setDismissOnBackPressed(false)
            .setTitle(getString(R.string.payment_auth_permission_dialog_title))
            .setContent(getString(R.string.payment_auth_permission_dialog_content))
            .setLeftButton(getString(R.string.payment_auth_permission_dialog_cancel)
            ) { _, popupView ->
                popupView!!.dismiss()
            }
            .setRightButton(getString(R.string.payment_auth_permission_dialog_setting)
            ) { _, popupView ->
                popupView!!.dismiss()
                // The right button closes the dialog and then opens the permission settings
                // screen.
                PermissionUtils.startPermissionSettingActivity(requireActivity())
            }
            .build(requireActivity())
            .showDialog()
    }


    private fun showImage(result: UploadDataResult?) {
        // The result is stored even when it is null or has a blank tempFileUrl; the preview is
        // swapped in only when tempFileUrl is not blank.
        uploadDataResult = result
        result?.let {
            if (it.tempFileUrl.isNotNullOrEmptyOrBlank()) {
                mViewBinding.llExample.visibility = View.GONE
                mViewBinding.ivPic.visibility = View.VISIBLE
                mViewBinding.ivClear.visibility = View.VISIBLE
                mViewBinding.ivPic.load(it.tempFileUrl)
            }
        }
    }

    private fun onBizError(bean: PaymentBizErrorResultBean?) {
        bean?.let {
            // Code -2000 blanks the stored upload reference, so submit stays blocked until a new
            // upload succeeds, though the preview stays visible. Any other code shows the server's
            // message. Both cases are tracked with the error message.
            if (-2000 == it.code) {
                clearUploadData()
                CusToast.showToast(
                    requireActivity(),
                    getString(R.string.payment_auth_idcard_photo_upload_error)
                )
            } else {
                CusToast.showToast(requireActivity(), it.errorMsg)
            }

            PaymentTrackControl.getInstance().trackEvent("auth_idcard_upload_img_error", it.errorMsg)
        }
    }

    private fun handleUploadResult(result: PaymentAuthUploadResultBean?) {
        result?.let {
            // Status 0 posts IDCARD_FINISH carrying the auth type, 1 posts CANCEL, and any other
            // status only shows alertMsg's tip when present, leaving authTypeLive unchanged.
            when (it.status) {
                0 -> {
                    val bean = PaymentAuthResultBean("IDCARD_FINISH")
                    bean.cardAuthType = payAuthType
                    paymentCreditAuthVM.authTypeLive.value = bean
                }
                1 -> {
                    paymentCreditAuthVM.authTypeLive.value =
                        PaymentAuthResultBean("CANCEL")
                }
                else -> {
                    it.alertMsg?.let { msg ->
                        CusToast.showToast(requireActivity(), msg.tipMsg)
                    }
                }
            }
        }
    }

    private fun clearUploadData() {

        // Blanks only materialId and url, which is enough to fail submit's check while keeping the
        // object and its tempFileUrl.
        uploadDataResult?.let {
            it.materialId = ""
            it.url = ""
        }
    }

    /**
     * Intentionally empty; all setup happens in initView and setViewModel.
     */
    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the captured file when the fragment is destroyed, so a photo that was taken but
        // never cleared does not stay on disk.
        deleteImage()
    }


    companion object {
        /**
         * The argument keys here must match the ones initView reads, or the page opens with no
         * transaction and no form info.
         */
        fun newInstance(txn: String?, paymentIDCardFormInfo: PaymentIDCardFormInfo?): PaymentAuthIDCardFragment {
            val fragment = PaymentAuthIDCardFragment()
            val bundle = Bundle()
            bundle.putSerializable("key_payment_auth_idcard_info", paymentIDCardFormInfo)
            bundle.putString("key_payment_auth_txn", txn)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "PaymentIDCardAuthFragment"
    }

}
