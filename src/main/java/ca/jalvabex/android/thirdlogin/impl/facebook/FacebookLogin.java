/*
 * Starts a Facebook login with the public_profile read permission and relays the SDK callback to
 * the library listener. login signs out any current session, creates a new CallbackManager and
 * registers LoginCallBack on it. Results reach the SDK only when onActivityResult is called, which
 * passes them to the manager so that LoginCallBack fires.
 */
package ca.jalvabex.android.thirdlogin.impl.facebook;

import android.app.Activity;
import android.content.Intent;

import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Map;

/**
 * Facebook 登录实现类
 */
public class FacebookLogin extends FtThirdLogin {

    /**
     * Replaced on each login. It is null until the first login, and until then onActivityResult
     * ignores results.
     */
    CallbackManager callbackManager;
    private static final String[] PERMISSION = new String[]{
            "public_profile"
    };

    @Override
    public void login(Activity activity, Map<String, String> data, FtThirdLoginObserver ftThirdLoginObserver) {
        // A missing or finishing activity fails at once, before any SDK state is touched.
        if (activity == null || activity.isFinishing()) {
            if (ftThirdLoginObserver != null) {
                ftThirdLoginObserver.onThirdLoginFailed("context is isFinishing", FtLoginType.FACEBOOK);
            }
            return;
        }

        LoginManager loginManager = LoginManager.getInstance();
        // Clears the SDK's current token and profile so the new login starts with no signed-in
        // session.
        loginManager.logOut();

        // Exceptions from creating the manager, registering the callback or launching the login
        // become a failure carrying the exception message.
        try {
            callbackManager = CallbackManager.Factory.create();
            loginManager.registerCallback(callbackManager, new LoginCallBack(ftThirdLoginObserver));
            loginManager.logInWithReadPermissions(activity, Arrays.asList(PERMISSION));
        } catch (Exception e) {
            if (ftThirdLoginObserver != null) {
                ftThirdLoginObserver.onThirdLoginFailed(e.getMessage(), FtLoginType.FACEBOOK);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Adapts the SDK's three outcomes to the listener: success passes the access token string,
     * while cancel and error pass a text message.
     */
    static class LoginCallBack implements FacebookCallback<LoginResult> {
        private FtThirdLoginObserver loginObserver;

        /**
         * 唯一的构造方法
         */
        public LoginCallBack(FtThirdLoginObserver loginObserver1) {
            loginObserver = loginObserver1;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            // A null result or a null token is reported as a failure rather than a success, each
            // with its own message.
            if (loginResult == null) {
                if (loginObserver != null) {
                    loginObserver.onThirdLoginFailed("facebook loginResult is null", FtLoginType.FACEBOOK);
                }
                return;
            }

            AccessToken token = loginResult.getAccessToken();
            if (token == null) {
                if (loginObserver != null) {
                    loginObserver.onThirdLoginFailed("facebook accessToken is null", FtLoginType.FACEBOOK);
                }
                return;
            }

            String authorization = token.getToken();

            if (loginObserver != null) {
                loginObserver.onThirdLoginSuccess(authorization, FtLoginType.FACEBOOK);
            }
        }

        @Override
        public void onCancel() {
            if (loginObserver != null) {
                loginObserver.onThirdLoginCancel("facebook login cancel", FtLoginType.FACEBOOK);
            }
        }

        @Override
        public void onError(FacebookException error) {
            if (loginObserver != null) {
                loginObserver.onThirdLoginFailed(error.getMessage(), FtLoginType.FACEBOOK);
            }
        }
    }
}
