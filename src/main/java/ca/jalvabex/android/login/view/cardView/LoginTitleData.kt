package ca.jalvabex.android.login.view.cardView

import androidx.annotation.DrawableRes

/**
 * 标题
 */
data class LoginTitleData(val title: String, @DrawableRes val resourcesId: Int)
