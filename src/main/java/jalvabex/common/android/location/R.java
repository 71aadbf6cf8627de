package jalvabex.common.android.location;

public final class R {
    private R() {}
}
