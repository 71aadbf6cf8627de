package ca.jalvabex.app.jalvabex_flutter_hub;

public final class R {
  private R() {}
}
