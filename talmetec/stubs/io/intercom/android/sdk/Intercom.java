// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk; served, but its POM needs a Compose BOM no registry
// here serves): the support chat, hosted on Intercom's servers. No such server here, so the messenger and the
// composer open nothing, and the users and attributes it is told of are kept by nobody; the calls only let the app run.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {
    public enum Visibility { VISIBLE, GONE }

    private static final Intercom CLIENT = new Intercom();

    private Intercom() {
    }

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void displayMessenger() {
    }

    public void displayMessageComposer(String initialMessage) {
    }

    public void registerUnidentifiedUser() {
    }

    public void registerIdentifiedUser(Registration registration) {
    }

    public void setUserHash(String userHash) {
    }

    public void updateUser(UserAttributes userAttributes) {
    }

    public void logout() {
    }

    public void setInAppMessageVisibility(Visibility visibility) {
    }

    public void handlePushMessage() {
    }
}
