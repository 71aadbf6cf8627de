package jalvabex.app.android.logger;

public final class R {
    private R() {}
}
