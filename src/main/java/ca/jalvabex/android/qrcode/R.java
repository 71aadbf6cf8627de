package ca.jalvabex.android.qrcode;

public final class R {
    private R() {
    }
}
