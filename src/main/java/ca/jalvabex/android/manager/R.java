package ca.jalvabex.android.manager;

public final class R {
    private R() {
    }
}
