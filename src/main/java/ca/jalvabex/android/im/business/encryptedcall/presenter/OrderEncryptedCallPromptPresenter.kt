/*
 * Presenter for the encrypted-call prompt whose only action, startCallMobile, passes the given
 * context and number directly to CallMobileUtils.callMobile to place the call.
 */
package ca.jalvabex.android.im.business.encryptedcall.presenter

import android.content.Context

import ca.jalvabex.android.im.business.encryptedcall.EncryptedCallPromptContact
import ca.jalvabex.android.im.business.utils.CallMobileUtils

class OrderEncryptedCallPromptPresenter : BasePresenter<EncryptedCallPromptContact.View>(),
    EncryptedCallPromptContact.Presenter {
    override fun startCallMobile(context: Context, mobile: String) {
      CallMobileUtils.callMobile(context, mobile)
    }
}
