/*
 * Lets the user edit their nickname, prefilled from UserInfoHolder. The edit is saved through the
 * presenter either by the toolbar's right callback or by the keyboard's Done action. On
 * updateUserInfoSuccess the screen shows a toast and closes. Both the back action and success
 * close through finishActivityWithKeyboard, so the keyboard is always dismissed first.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.presenter.UpdateNickNamePresenter
import com.ca.jalvabex.customer.databinding.ActivityUserinfoUpdateNicknameLayoutBinding

class UpdateNickNameActivity : KTXSupportBaseActivity<ActivityUserinfoUpdateNicknameLayoutBinding, UpdateNickNamePresenter>(), UpdateNickNameView {
    override fun createViewBinding(): ActivityUserinfoUpdateNicknameLayoutBinding {
        return ActivityUserinfoUpdateNicknameLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory() = IPresenter.Factory { UpdateNickNamePresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setRightLayoutClickable(true)
        viewBinding.titleBarView.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finishActivityWithKeyboard()
            }

            override fun onRightClickCallback() {
                saveUserNickName()
            }
        })

        viewBinding.etInputContent.apply {
            // Done is set explicitly so the listener below receives IME_ACTION_DONE; any other
            // action returns false and is left to the default handling.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        saveUserNickName()
                        return true
                    }
                    return false
                }
            })
            showSoftKeyboard()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When the nickname is null, the field is still set from it, but the cursor move below is
        // skipped.
        val nickName = UserInfoHolder.getmInstance().userInfoNickName
        viewBinding.etInputContent.setText(nickName)
        // Places the cursor after the last character, for example at index 4 for "Alex", so typing
        // appends to the existing name.
        nickName?.also { viewBinding.etInputContent.setSelection(it.length) }
    }

    private fun finishActivityWithKeyboard() {
        hideSoftKeyboard(viewBinding.etInputContent)
        this@UpdateNickNameActivity.finish()
    }

    override fun showLoading() {
    }

    internal fun saveUserNickName() {
        hideSoftKeyboard(viewBinding.etInputContent)
        // The raw field text is sent untrimmed, unlike the email screen, which trims before
        // saving.
        supportPresenter.updateUserNickName(viewBinding.etInputContent.text.toString())
    }

    override fun updateUserInfoSuccess() {
        showToast(R.string.user_info_modify_successfully)
        finishActivityWithKeyboard()
    }

    override fun updateUserInfoFailed() {
    }
}
