// Stand-in for the NetEase Yidun captcha SDK (io.github.yidun:captcha), which no registry here serves and whose
// verification service can't be reached: validation reports through the listener that the service is not available and closes, so
// the check never passes.
package com.netease.nis.captcha;

public class Captcha {
    /** The error code reported when the captcha service can't be reached. */
    public static final int NO_NETWORK = 1001;
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        config.listener.onError(NO_NETWORK, "captcha service not available");
        config.listener.onClose(CloseType.USER_CLOSE);
    }

    public void dismissAllDialog() {
    }

    public void destroy() {
        configuration = null;
    }
}
