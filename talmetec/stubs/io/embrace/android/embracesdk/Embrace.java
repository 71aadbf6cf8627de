// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk), which no registry here serves: app performance
// monitoring sent to Embrace's servers. No such server here, so start and the timed events it is told of report
// nothing; the calls only let the app run.
package io.embrace.android.embracesdk;

import android.content.Context;

import java.util.Map;

public final class Embrace {
    private static final Embrace INSTANCE = new Embrace();

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }

    public void startEvent(String name, String identifier, Map<String, ?> properties) {
    }

    public void endEvent(String name, String identifier, Map<String, ?> properties) {
    }
}
