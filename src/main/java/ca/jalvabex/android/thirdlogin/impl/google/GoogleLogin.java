/*
 * Starts a Google Identity sign-in flow from an Activity and turns its outcome into observer
 * callbacks tagged GOOGLE. login checks the activity, reads the server client id from manifest
 * meta-data, asks for a sign-in intent and launches it for result. The activity and observer are
 * kept in fields because the answer arrives later through onActivityResult, which the host
 * activity must forward. Early problems are reported as failures at once: a finishing activity, an
 * empty client id, or an intent request or launch error. onActivityResult reports success with the
 * Google ID token, a failure, or a cancel.
 */
package ca.jalvabex.android.thirdlogin.impl.google;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;

import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver;
import ca.jalvabex.android.thirdlogin.utils.LoginHelper;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;

import java.util.Map;

public class GoogleLogin extends FtThirdLogin {

    /**
     * Set by login and read by onActivityResult to build the sign-in client that decodes the
     * result.
     */
    private Activity activity;

    FtThirdLoginObserver loginObserver;

    @Override
    public void login(Activity context, Map<String, String> params, FtThirdLoginObserver loginListener) {
        if (context == null || context.isFinishing()) {
            if (loginListener != null) {
                loginListener.onThirdLoginFailed("context is finish", FtLoginType.GOOGLE);
            }
            return;
        }
        this.activity = context;
        this.loginObserver = loginListener;
        // An absent key comes back as an empty string, which takes the else branch below.
        String key =  LoginHelper.getMetaDataValue(context, "LOGIN_GOOGLE_CLIENT_ID");
        if (!TextUtils.isEmpty(key)) {
            GetSignInIntentRequest signInRequest = GetSignInIntentRequest.builder()
                    .setServerClientId(key)
                    .build();

            // Ends any earlier session of this client before a new sign-in intent is requested.
            Identity.getSignInClient(context).signOut();
            Identity.getSignInClient(context).getSignInIntent(signInRequest)
                    .addOnSuccessListener(success -> {
                        try {
                            // Request code 2 here must match the check in onActivityResult, or the
                            // result is ignored there.
                            context.startIntentSenderForResult(success.getIntentSender(), 2, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            if (loginListener != null) {
                                loginListener.onThirdLoginFailed(e.getMessage(), FtLoginType.GOOGLE);
                            }
                        }
                    }).addOnFailureListener(fail -> {
                if (loginListener != null) {
                    loginListener.onThirdLoginFailed(fail.getMessage(), FtLoginType.GOOGLE);
                }
            });
        } else {
            if (loginListener != null) {
                loginListener.onThirdLoginFailed("client id id null", FtLoginType.GOOGLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other codes belong to other flows. A non-OK result, including the user
        // backing out, is reported to the observer as a cancel.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Relies on this.activity from an earlier login call; any decoding error lands
                    // in the catch below and is reported as a failure.
                    SignInCredential credential = Identity.getSignInClient(this.activity).getSignInCredentialFromIntent(data);
                    if (loginObserver != null) {
                        loginObserver.onThirdLoginSuccess(credential.getGoogleIdToken(), FtLoginType.GOOGLE);
                    }
                } catch (Exception e) {
                    if (loginObserver != null) {
                        loginObserver.onThirdLoginFailed(e.getMessage(), FtLoginType.GOOGLE);
                    }
                }
            } else if (loginObserver != null) {
                loginObserver.onThirdLoginCancel("google login cancel", FtLoginType.GOOGLE);
            }
        }
    }
}
