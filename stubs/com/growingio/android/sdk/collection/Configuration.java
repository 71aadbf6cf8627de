// Stand-in for GrowingIO's analytics SDK (com.growingio.android:vds-android-agent), which no registry here serves and
// whose collection servers can't be reached: the start settings (kept, though nothing reads them here).
package com.growingio.android.sdk.collection;

public class Configuration {
    private boolean debugMode;
    private String channel;
    private boolean harmonyEnable;

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setHarmonyEnable(boolean harmonyEnable) {
        this.harmonyEnable = harmonyEnable;
        return this;
    }
}
