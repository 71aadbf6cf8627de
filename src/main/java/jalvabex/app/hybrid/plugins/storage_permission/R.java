package jalvabex.app.hybrid.plugins.storage_permission;

public final class R {
    private R() {}
}
