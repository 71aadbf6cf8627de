/*
 * A settings screen for one recommendation switch. It shows a description line that opens
 * PrivacyManagerDialog when tapped. initData asks the presenter for the current state, and the
 * presenter reports back through updateSwitch, which sets the switch icon's selected state and the
 * cached flag switch_. A tap on the switch reads switch_. If it is on, a confirmation dialog runs
 * before the presenter's close call. If it is off, the presenter's open call runs at once. The
 * screen itself never flips the flag, so the icon changes only when updateSwitch is called again.
 */
package com.ca.jalvabex.customer.app.setting.privacy.view

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.setting.privacy.dialog.PrivacyManagerDialog
import com.ca.jalvabex.customer.app.setting.privacy.presenter.PrivacyManagerPresenter
import com.ca.jalvabex.customer.databinding.ActivityPrivacyManagerBinding
import com.lxj.xpopup.core.BasePopupView

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class PrivacyManagerActivity : KTXSupportBaseActivity<ActivityPrivacyManagerBinding, PrivacyManagerPresenter>(),
        PrivacyManagerIView {
    /**
     * Mirrors the last value passed to updateSwitch, and only updateSwitch writes it. It starts as
     * true, so a tap before the query answer arrives is treated as switching off and goes through
     * the confirmation dialog.
     */
    private var switch_ = true

    override fun createViewBinding(): ActivityPrivacyManagerBinding {
        return ActivityPrivacyManagerBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<PrivacyManagerPresenter> {
        return IPresenter.Factory { PrivacyManagerPresenter() }
    }

    /**
     * Returns false to opt this screen out of the base activity's auto sizing.
     */
    override fun supportAutoSize(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The left toolbar action closes the screen; the right one does nothing.
        mViewBinding.cusTitle.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onRightClickCallback() {
                //no use
            }

            override fun onLeftClickCallback() {
                finish()
            }
        })
        initPrivacyText()
        initSwitch()
    }

    private fun initSwitch() {
        mViewBinding.let {
            it.ivSwitchRecommend.setOnClickListener {
                // Switching off needs the user to confirm; switching on is sent straight to the
                // presenter.
                if (switch_) {
                    showConfirmDialog()
                } else {
                    getSupportPresenter().openRecommendSwitch()
                }
            }
        }

    }

    /**
     * Cancel only dismisses the dialog. Close dismisses it and then asks the presenter to close
     * the switch. Neither button changes the icon or switch_ here.
     */
    private fun showConfirmDialog() {
        PromptDialog.Builder()
                .setTitle(getString(R.string.privacy_manager_recommend_title))
                .setContent(getString(R.string.privacy_manager_recommend_close_dialog_content))
                .setLeftButton(getString(R.string.privacy_manager_recommend_close_dialog_cancel)) { v: View?, popDialog: BasePopupView ->
                    popDialog.dismiss()
                }
                .setRightButton(getString(R.string.privacy_manager_recommend_close_dialog_close)) { v: View?, popDialog: BasePopupView ->
                    popDialog.dismiss()
                    getSupportPresenter().closeRecommendSwitch()
                }.build(this).showDialog()
    }

    /**
     * Builds the description from two strings, with the second drawn in common_color_13C2C2. The
     * click listener sits on the whole TextView, so tapping the plain part opens the dialog too.
     */
    private fun initPrivacyText() {
        mViewBinding.let {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(getString(R.string.privacy_manager_recommend_content_normal))
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_color_13C2C2))
            val spannableString =
                SpannableString(getString(R.string.privacy_manager_recommend_content_light))
            // The span covers the second string's full length before it is appended. The builder
            // shifts it to the string's offset: with a 10-character first part and a 5-character
            // second part, characters 10 to 15 are coloured. EXCLUSIVE_EXCLUSIVE keeps text later
            // inserted at either edge uncoloured.
            spannableString.setSpan(colorSpan, 0, spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spannableString)
            it.tvDescRecommend.text = spannableStringBuilder
            it.tvDescRecommend.setOnClickListener {
                PrivacyManagerDialog(this).showDialog()
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the state query; the switch shows its default look until updateSwitch runs.
        getSupportPresenter().queryRecommendSwitch()
    }

    override fun updateSwitch(open: Boolean) {
        mViewBinding.let {
            // The selected state drives the switch icon's look, and the flag is kept equal to it
            // for the next tap.
            it.ivSwitchRecommend.isSelected = open
            switch_ = open
        }
    }
}
