/*
 * Checks a nickname and, when it is present, sends it as a profile update through the inherited
 * updateUserInfo.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import android.text.TextUtils
import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.view.UpdateNickNameView

class UpdateNickNamePresenter : BasicUpdateUserInfoPresenter<UpdateNickNameView>(),
    UpdateNickNamePresenterInterface {

    override fun updateUserNickName(nickName: String?) {
        // Returns early after a hint toast when the name is null or "". Passing this check is what
        // lets the !! below see a non-null value, while a name of only spaces still passes.
        if (!checkNickNameInput(nickName)) {
            return
        }
        updateUserInfo(UpdateUserInfoRequest.Builder().setNickname(nickName!!).build())
    }

    /**
     * 校验入参是否合法
     */
    private fun checkNickNameInput(nickName: String?): Boolean {
        if (TextUtils.isEmpty(nickName)) {
            R.string.user_info_hint_nickname.showToast()
            return false
        }
        return true
    }
}
