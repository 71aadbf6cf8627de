// Stand-in for NetEase Yidun's captcha SDK (see Captcha): the settings of one captcha.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    public enum Theme {
        LIGHT, DARK
    }

    final String captchaId;
    final boolean debug;
    final boolean touchOutsideDisappear;
    final boolean closeButtonBottom;
    final Theme theme;
    final CaptchaListener listener;

    CaptchaConfiguration(Builder builder) {
        captchaId = builder.captchaId;
        debug = builder.debug;
        touchOutsideDisappear = builder.touchOutsideDisappear;
        closeButtonBottom = builder.closeButtonBottom;
        theme = builder.theme;
        listener = builder.listener;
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

        /**
         * This stub ignores the context and only copies the builder's fields, whereas the real
         * SDK's build uses the context for the captcha it shows.
         */
        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
