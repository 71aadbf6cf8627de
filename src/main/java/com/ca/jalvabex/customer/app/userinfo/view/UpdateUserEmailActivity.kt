/*
 * Edits the user's email, prefilled from UserInfoHolder. The trimmed text is submitted with the
 * page source through the presenter, triggered by the toolbar's right callback or the keyboard's
 * Done action. The page source and an optional request code are read from the launching intent. On
 * success the screen shows a toast and finishes. When a request code was supplied, finishing by
 * success or by the back button also returns RESULT_OK with the email then held in UserInfoHolder.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.presenter.UpdateUserEmailPresenter
import com.ca.jalvabex.customer.databinding.ActivityUserinfoUpdateEmailLayoutBinding

class UpdateUserEmailActivity : KTXSupportBaseActivity<ActivityUserinfoUpdateEmailLayoutBinding, UpdateUserEmailPresenter>(), UpdateUserEmailView {

    /**
     * Read from the intent under KEY_SOURCE_DATA and forwarded unchanged with every save;
     * KEY_SOURCE_DOWNLOAD_TIPS is handed to the delegate alongside the key.
     */
    private var pageSource by IntentStringProperty(KEY_SOURCE_DATA, KEY_SOURCE_DOWNLOAD_TIPS)
    /**
     * Nullable; it controls only whether a result is delivered on finish.
     */
    private var requestCode by IntentIntProperty(KEY_REQUEST_CODE)

    override fun createViewBinding(): ActivityUserinfoUpdateEmailLayoutBinding {
        return ActivityUserinfoUpdateEmailLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory() = IPresenter.Factory { UpdateUserEmailPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finishActivityWithKeyboard()
            }

            override fun onRightClickCallback() {
                saveEmail()
            }
        })

        viewBinding.etInputContent.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Done triggers the same save as the toolbar's right action; other editor actions
            // return false so they are not consumed.
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        saveEmail()
                        return true
                    }
                    return false
                }
            })
            showSoftKeyboard()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val email = UserInfoHolder.getmInstance().userInfoEmail
        email?.let {
            viewBinding.etInputContent.setText(email)
            viewBinding.etInputContent.setSelection(email.length)
            // An empty stored email means none is set yet, so the title reads as adding rather
            // than changing. A null email skips this block and the bar shows no title.
            viewBinding.titleBarView.setCenterTitle(getString(if (TextUtils.isEmpty(email)) R.string.title_addEmail else R.string.title_setEmail))
        }

    }

    internal fun saveEmail() {
        hideSoftKeyboard(viewBinding.etInputContent)
        supportPresenter.updateUserEmail(viewBinding.etInputContent.text.toString().trim(), pageSource)
    }

    private fun finishActivityWithKeyboard() {
        hideSoftKeyboard(viewBinding.etInputContent)
        // A result is set only when the intent carried a request code. The extra holds
        // UserInfoHolder's email at finish time, not the field's text, so backing out returns the
        // stored value unchanged.
        requestCode?.also {
            val data = Intent().apply {
                putExtra(KEY_EXTRA_EMAIL, UserInfoHolder.getmInstance().userInfoEmail)
            }
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    override fun updateUserInfoSuccess() {
        showToast(R.string.user_info_modify_successfully)
        finishActivityWithKeyboard()
    }

    override fun updateUserInfoFailed() {
    }

    /**
     * Intent keys and values shared with callers that start this screen or read its result.
     */
    companion object {
        /**
         * Result extra key holding the email when a request code was supplied.
         */
        const val KEY_EXTRA_EMAIL = "key_extra_email"

        const val KEY_SOURCE_DATA = "key_source"

        /**
         * The three possible values for KEY_SOURCE_DATA.
         */
        const val KEY_SOURCE_CENTER = "self"
        const val KEY_SOURCE_NOTIFICATION = "msgPopEmail"
        const val KEY_SOURCE_DOWNLOAD_TIPS = "downloadTips"

        /**
         * Key under which callers pass the request code read by requestCode.
         */
        const val KEY_REQUEST_CODE = "key_request_code"
    }
}
