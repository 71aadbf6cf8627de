// Stand-in for the NetEase Yidun captcha SDK (io.github.yidun:captcha), which no registry here serves and whose
// verification service can't be reached: the settings of a captcha check.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final CaptchaListener listener;

    public enum Theme {
        LIGHT, DARK
    }

    private CaptchaConfiguration(Builder builder) {
        this.listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private boolean debug;
        private boolean touchOutsideDisappear = true;
        private boolean closeButtonBottom;
        private Theme theme = Theme.LIGHT;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder touchOutsideDisappear(boolean touchOutsideDisappear) {
            this.touchOutsideDisappear = touchOutsideDisappear;
            return this;
        }

        public Builder isCloseButtonBottom(boolean closeButtonBottom) {
            this.closeButtonBottom = closeButtonBottom;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
