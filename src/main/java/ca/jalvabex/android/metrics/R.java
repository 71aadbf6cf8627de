package ca.jalvabex.android.metrics;

public final class R {
    private R() {
    }
}
