package ca.jalvabex.app.ft_flutter_util;

public final class R {
  public static final class style {
    public static int LaunchTheme = 2132017652;

    private style() {}
  }

  private R() {}
}
