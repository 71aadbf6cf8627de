// Stand-in for GrowingIO's analytics SDK (com.growingio.android:vds-android-agent), which no registry here serves and
// whose collection servers can't be reached: the tracker; started or not, its events and user data go nowhere.
package com.growingio.android.sdk.collection;

import android.app.Application;

import org.json.JSONObject;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, JSONObject variables) {
    }

    public void setPeopleVariable(JSONObject variables) {
    }

    public void setEvar(JSONObject variables) {
    }

    public void setVisitor(JSONObject visitorVariables) {
    }

    public void setUserId(String userId) {
    }

    public void clearUserId() {
    }
}
