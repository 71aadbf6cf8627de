package jalvabex.app.android.push;

public final class R {
    private R() {}
}
