// Stand-in for Embrace's monitoring SDK (io.embrace:embrace-android-sdk), which no registry here serves and whose
// servers can't be reached here: started or not, its moments are recorded nowhere.
package io.embrace.android.embracesdk;

import android.content.Context;

import java.util.Map;

public class Embrace {
    private static final Embrace INSTANCE = new Embrace();

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }

    public void startEvent(String name, String identifier, Map<String, Object> properties) {
    }

    public void endEvent(String name, String identifier, Map<String, Object> properties) {
    }
}
