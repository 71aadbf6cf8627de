/*
 * Presenter contract for the user info screen: it uploads a local avatar image, sets the avatar
 * from an image string and changes the birthday.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.userinfo.view.UserInfoActivityView
import java.util.Date

interface UserInfoPresenterInterface : IPresenter<UserInfoActivityView> {
    /**
     * 更新用户头像
     */
    fun uploadUserIcon(localPath: String)

    /**
     * 更新用户头像Url
     */
    fun updateUserPhoto(image: String)

    /**
     * 修改用户生日
     */
    fun updateUserBirthday(birthday: Date)
}
