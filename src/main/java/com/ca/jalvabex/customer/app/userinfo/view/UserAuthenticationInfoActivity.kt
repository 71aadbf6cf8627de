/*
 * Shows the ID-card authentication screen by swapping one of three fragments into the
 * fl_authentication container. On start, initData shows the edit page when the cached user info
 * already holds an ID card value, and the upload page otherwise. After that, page changes arrive
 * as events from an activity-scoped UserIdCardUploadViewModel. Each event carries a type code and,
 * for the confirm page, an image path.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.model.UserIdCardUploadViewModel
import com.ca.jalvabex.customer.app.userinfo.view.authentication.AuthenticationEditFragmentV2
import com.ca.jalvabex.customer.app.userinfo.view.authentication.UploadingFragmentV2
import com.ca.jalvabex.customer.app.userinfo.view.authentication.UploadingSureFragmentV2
import com.ca.jalvabex.customer.databinding.ActivityAuthenticationBinding

class UserAuthenticationInfoActivity :
    KTXSupportBaseActivity<ActivityAuthenticationBinding, UserAuthenticationInfoPresenter>(),
    UserAuthenticationInfoView {

    private lateinit var changePageViewModel: UserIdCardUploadViewModel

    override fun createViewBinding(): ActivityAuthenticationBinding =
        ActivityAuthenticationBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<UserAuthenticationInfoPresenter> = IPresenter.Factory {
        UserAuthenticationInfoPresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cusTitle.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {}
        })

        // The view model is scoped to this activity, so fragments that fetch it from the activity
        // share this instance and its page events.
        changePageViewModel = ViewModelProvider(this)[UserIdCardUploadViewModel::class.java]

        changePageViewModel.apply {
            registerChangePageLiveDataObserver(this@UserAuthenticationInfoActivity) {
                // Type "1" opens upload, "2" opens confirm with it.idCard as the image path, and
                // "3" opens edit. Any other type is ignored.
                when (it.type) {
                    "1" -> {
                        attachUploadFragment()
                    }
                    "2" -> {
                        attachUploadConfirmFragment(it.idCard)
                    }
                    "3" -> {
                        attachAuthenticationEditFragment()
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfoIdCard = UserInfoHolder.getmInstance().userInfoIdCard
        // Null, empty or whitespace-only values all count as no ID card and lead to the upload
        // page.
        if (!userInfoIdCard.isNullOrBlank()) {
            attachAuthenticationEditFragment()
        } else {
            attachUploadFragment()
        }
    }

    private fun attachUploadFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_authentication, UploadingFragmentV2())
            // commitAllowingStateLoss lets the swap run even after state was saved, but the change
            // can then be lost if the activity is recreated.
            commitAllowingStateLoss()
        }
    }

    private fun attachUploadConfirmFragment(imagePath: String?) {
        supportFragmentManager.beginTransaction().apply {
            val fragmentArgs = bundleOf("imagePath" to imagePath)
            // The fragment is built through the fragment factory and its arguments are set before
            // replace, so the image path is kept if the fragment is recreated.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(), UploadingSureFragmentV2::class.java.name
            )
            fragment.arguments = fragmentArgs

            replace(
                R.id.fl_authentication, fragment as UploadingSureFragmentV2
            )
            commitAllowingStateLoss()
        }
    }

    private fun attachAuthenticationEditFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_authentication, AuthenticationEditFragmentV2())
            commitAllowingStateLoss()
        }
    }
}
