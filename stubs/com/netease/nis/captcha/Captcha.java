// Stand-in for NetEase Yidun's captcha SDK (io.github.yidun:captcha, not served): its puzzle comes from
// NetEase's servers, which can't be reached, so validate() reports that the captcha can't be shown and closes,
// as the SDK does when it fails to load. No check is ever passed.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {

    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    /** The SDK's code for a captcha that could not be loaded. */
    static final int ERROR_LOAD = 501;

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public void init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
    }

    public void validate() {
        final CaptchaConfiguration current = configuration;
        if (current == null || current.listener == null) {
            return;
        }
        handler.post(() -> {
            current.listener.onError(ERROR_LOAD, "captcha service is not available");
            current.listener.onClose(CloseType.TIP_CLOSE);
        });
    }

    public void dismissAllDialog() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        configuration = null;
    }
}
