/*
 * Contract for the encrypted-call prompt, where the view adds nothing to IView and the presenter
 * only starts a call to a given mobile number with a Context.
 */
package ca.jalvabex.android.im.business.encryptedcall

import android.content.Context

import ca.jalvabex.android.im.business.encryptedcall.presenter.IPresenter
import ca.jalvabex.android.im.business.encryptedcall.presenter.IView

interface EncryptedCallPromptContact {
    interface View : IView

    interface Presenter : IPresenter<View> {
        fun startCallMobile(context: Context, mobile: String)
    }
}
