// Stand-in for the NetEase Yidun captcha SDK (io.github.yidun:captcha), which no registry here serves and whose
// verification service can't be reached: the callbacks of a captcha check.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onCaptchaShow();

    void onClose(Captcha.CloseType closeType);
}
