// Stand-in for Intercom's messenger SDK (io.intercom.android:intercom-sdk), which is served but whose POM imports an
// unserved Compose BOM, and whose messenger servers can't be reached here: the identity a user is registered under.
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
