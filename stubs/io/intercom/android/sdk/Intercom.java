// Stand-in for Intercom's messenger SDK (io.intercom.android:intercom-sdk), which is served but whose POM imports an
// unserved Compose BOM, and whose messenger servers can't be reached here: the client registers and updates users and opens the messenger or composer
// only in name: the messenger is not available, so nothing is shown or sent.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    public enum Visibility {
        GONE, VISIBLE
    }

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void setInAppMessageVisibility(Visibility visibility) {
    }

    public void handlePushMessage() {
    }

    public void registerUnidentifiedUser() {
    }

    public void registerIdentifiedUser(Registration registration) {
    }

    public void setUserHash(String userHash) {
    }

    public void updateUser(UserAttributes userAttributes) {
    }

    public void displayMessenger() {
    }

    public void displayMessageComposer(String initialMessage) {
    }

    public void logout() {
    }
}
