package jalvabex.app.android.cache;

public final class R {
    private R() {
    }
}
