// Stand-in for the Intercom SDK's user registration (see ../Intercom.java): nobody keeps it here, so it only lets the
// calls run.
package io.intercom.android.sdk.identity;

public final class Registration {
    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        return this;
    }
}
