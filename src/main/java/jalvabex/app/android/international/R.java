package jalvabex.app.android.international;

public final class R {
    private R() {}
}
