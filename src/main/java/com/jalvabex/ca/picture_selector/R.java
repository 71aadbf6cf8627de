package com.jalvabex.ca.picture_selector;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_launcher_background = 0x7f080546;
    public static int ic_launcher_foreground = 0x7f080547;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 0x7f100126;
    public static int ic_launcher_round = 0x7f100127;
    public static int icon_orange_arrow_down = 0x7f10021d;
  }

  public static final class style {
    private style() {
    }

    public static int Base_Theme_NoActionBar = 0x7f14011a;
    public static int Theme_Map_launcher = 0x7f14039e;
  }

  public static final class xml {
    private xml() {
    }

    public static int file_paths = 0x7f160007;
  }
}
