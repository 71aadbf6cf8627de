/*
 * A compliance screen with two rows, one for terms and one for the privacy policy. The activity
 * serves as both the toolbar listener and the rows' click listener. onClick matches the clicked
 * view's id against the two row ids and opens the matching address from FTApplication's config
 * through PrivacyLink.directToTerms. The toolbar's left action closes the screen, and its right
 * action does nothing.
 */
package com.ca.jalvabex.customer.app.setting.view

import android.os.Bundle
import android.view.View

import ca.jalvabex.android.login.utils.PrivacyLink
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity

import com.ca.jalvabex.customer.app.setting.presenter.ComplianceV2Presenter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ActivityComplianceBinding

/**
 * @Description: 合规说明页面
 */
class ComplianceV2Activity :
    KTXSupportBaseActivity<ActivityComplianceBinding, ComplianceV2Presenter>(),
    ComplianceV2IView, CusToolBar.ClickListener, View.OnClickListener {

    override fun createFactory(): IPresenter.Factory<ComplianceV2Presenter> {
        return IPresenter.Factory<ComplianceV2Presenter> { ComplianceV2Presenter() }
    }

    override fun createViewBinding(): ActivityComplianceBinding {
        return ActivityComplianceBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.apply {
            cusTitle.setTitleClickListener(this@ComplianceV2Activity)
            termsRl.setOnClickListener(this@ComplianceV2Activity)
            privacyRl.setOnClickListener(this@ComplianceV2Activity)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun onLeftClickCallback() {
        finish()
    }

    override fun onRightClickCallback() {
    }

    /**
     * Both rows use the same directToTerms call; only the config field differs. A null view or any
     * other id matches neither branch and does nothing.
     */
    override fun onClick(v: View?) {
        mViewBinding.apply {
            if (v?.id == termsRl.id) {
                PrivacyLink.directToTerms(this@ComplianceV2Activity, FTApplication.getConfig().userAgreement)
            } else if (v?.id == privacyRl.id) {
                PrivacyLink.directToTerms(this@ComplianceV2Activity, FTApplication.getConfig().privacyPolicy)
            }
        }
    }

}
