/*
 * Confirmation page that previews the chosen ID card image and uploads it on request. The path
 * comes from the IntentStringProperty delegate, and initView wires the send button to the
 * presenter's onStartUploadIdCard. When updateUserInfoSuccess is called, the page shows a toast
 * and asks the activity-scoped UserIdCardUploadViewModel to switch to the edit page.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.glide.GlideUtils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.model.UserIdCardUploadViewModel
import com.ca.jalvabex.customer.app.userinfo.presenter.UploadingSurePresenterV2
import com.ca.jalvabex.customer.databinding.FragmentAuthenticationUploadingSureBinding
import com.ca.jalvabex.customer.utils.PictureUtils

import org.jetbrains.anko.sdk27.coroutines.onClick

class UploadingSureFragmentV2 :
    KTXSupportBaseFragment<FragmentAuthenticationUploadingSureBinding, UploadingSurePresenterV2>(),
    UploadingSureFragmentView {

    /**
     * The same activity-scoped instance the chooser page uses, fetched in initView.
     */
    private var idCardUploadModel: UserIdCardUploadViewModel? = null

    private val imagePath by IntentStringProperty()

    override fun createFactory() = IPresenter.Factory { UploadingSurePresenterV2() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAuthenticationUploadingSureBinding {
        return FragmentAuthenticationUploadingSureBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.tvSendUploadingSure.onClick {
            // With no path, the click does nothing.
            imagePath?.let {
                supportPresenter.onStartUploadIdCard(it)
            }
        }
        idCardUploadModel = activity?.let { ViewModelProvider(it)[UserIdCardUploadViewModel::class.java] }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Loads the image at imagePath into the preview, passing the result of the same
        // placeholder call for both trailing arguments.
        GlideUtils.getInstance().loadContextBitmap(
            context,
            imagePath,
            viewBinding.ivCardUploadingSure,
            PictureUtils.getPlaceholderPic(
                250,
                164
            ),
            PictureUtils.getPlaceholderPic(
                250,
                164
            )
        )
    }

    override fun updateUserInfoSuccess() {
        // Runs the base behaviour first, then confirms with a toast and moves the shared model to
        // the edit page. If the model is null, only the toast appears.
        super.updateUserInfoSuccess()
        showToast(R.string.toastAuthentication_uploadingSucess)
        idCardUploadModel?.changeToEditPage()
    }
}
