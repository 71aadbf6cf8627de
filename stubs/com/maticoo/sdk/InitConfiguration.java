// Stand-in for the Maticoo ads SDK (io.github.maticooads:maticoo-android-sdk), which no registry here serves and
// whose ad servers can't be reached: the init settings.
package com.maticoo.sdk;

public class InitConfiguration {
    private final String appKey;
    private final boolean logEnable;

    private InitConfiguration(String appKey, boolean logEnable) {
        this.appKey = appKey;
        this.logEnable = logEnable;
    }

    public static class Builder {
        private String appKey;
        private boolean logEnable;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(appKey, logEnable);
        }
    }
}
