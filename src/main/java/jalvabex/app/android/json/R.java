package jalvabex.app.android.json;

public final class R {
    private R() {}
}
