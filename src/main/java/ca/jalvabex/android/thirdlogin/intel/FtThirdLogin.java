/*
 * Base for third-party login providers: each subclass implements login and may override
 * onActivityResult and onDestroy, which do nothing here. create picks the implementation for a
 * login type.
 */
package ca.jalvabex.android.thirdlogin.intel;

import android.app.Activity;
import android.content.Intent;

import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.impl.EmptyThirdLogin;
import ca.jalvabex.android.thirdlogin.impl.ali.AliLogin;
import ca.jalvabex.android.thirdlogin.impl.facebook.FacebookLogin;
import ca.jalvabex.android.thirdlogin.impl.google.GoogleLogin;
import ca.jalvabex.android.thirdlogin.impl.wechat.WechatLogin;

import java.util.Map;

public abstract class FtThirdLogin {


    public abstract void login(Activity context, Map<String, String> params, FtThirdLoginObserver loginListener);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {

    }

    /**
     * Maps each known type to its provider, for example GOOGLE to GoogleLogin; any other type gets
     * an EmptyThirdLogin. Each call returns a new instance.
     */
    public static FtThirdLogin create(FtLoginType type) {
        switch (type) {
            case GOOGLE:
                return new GoogleLogin();
            case ALI:
                return new AliLogin();
            case WE_CHAT:
                return new WechatLogin();
            case FACEBOOK:
                return new FacebookLogin();
            default:
                return new EmptyThirdLogin();
        }
    }

}
