// Stand-in for NetEase Yidun's captcha SDK (see Captcha): the callbacks of one captcha.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String extra);

    void onError(int code, String msg);

    void onCaptchaShow();

    void onClose(Captcha.CloseType type);
}
