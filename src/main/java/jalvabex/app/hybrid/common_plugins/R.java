package jalvabex.app.hybrid.common_plugins;

public final class R {
    private R() {}
}
