package ca.jalvabex.app.jalvabex_flutter_plugin;

public final class R {
  private R() {}
}
