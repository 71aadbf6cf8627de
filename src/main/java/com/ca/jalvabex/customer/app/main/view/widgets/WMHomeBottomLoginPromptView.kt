/*
 * A login reminder that shows fixed prompt text and starts the login flow when its login action is
 * tapped. While attached, it listens for login and logout events and rebuilds its content on each
 * one. The listener is removed on detach.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.LoginRemindView
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.LoginRemindViewModel

class WMHomeBottomLoginPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoginRemindView(context, attrs, defStyleAttr) {
    /**
     * Both events run the same refresh, and the content set here does not depend on the login
     * state.
     */
    private val loginObserver = object : LoginObserver {
        override fun onLoginIn(paramMap: Map<String, String>?) {
            refreshLoginState()
        }

        override fun onLoginOut() {
            refreshLoginState()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoginSubscription.getInstance().registerLoginObserver(loginObserver)
        // The click listener is set again on each attach.
        setLoginRemindViewListener(object : LoginRemindViewListener {
            override fun goToLoginClick() {
                FTLoginUnifyManager.getInstance().startLogin(context)
            }
        })
        refreshLoginState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoginSubscription.getInstance().unregisterLoginObserver(loginObserver)
    }

    private fun refreshLoginState() {
        val remindText = context.getString(R.string.login_remind_content_info)
        // The model is built from the string resource on every refresh, so a login event and a
        // logout event produce the same content.
        updateViewWithData(LoginRemindViewModel(remindText, "0"))
    }
}
