package com.jalvabex.ca.refresh_layout;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int header_progress_anim = 0x7f01002a;
  }

  public static final class attr {
    private attr() {
    }

    public static int targetPosition = 0x7f04075f;
    public static int targetRecyclerView = 0x7f040760;
  }

  public static final class id {
    private id() {
    }

    public static int head_text = 0x7f0a06c1;
    public static int iv_header = 0x7f0a089b;
    public static int iv_progress = 0x7f0a0940;
    public static int tv_footer_title = 0x7f0a15cb;
  }

  public static final class layout {
    private layout() {
    }

    public static int horizontal_load_more_footer_layout = 0x7f0d033f;
    public static int horzontal_load_more_layout = 0x7f0d0340;
    public static int refresh_header_layout = 0x7f0d0724;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int icon_refresh_down = 0x7f100227;
    public static int icon_refresh_loading = 0x7f100228;
    public static int icon_refresh_up = 0x7f100229;
  }

  public static final class string {
    private string() {
    }

    public static int footer_load_failed = 0x7f1304da;
    public static int footer_load_no_data = 0x7f1304db;
    public static int footer_load_pull_up = 0x7f1304dc;
    public static int footer_load_release = 0x7f1304dd;
    public static int footer_load_success = 0x7f1304de;
    public static int footer_loading = 0x7f1304df;
    public static int header_refresh_failed = 0x7f1305dc;
    public static int header_refresh_pull_down = 0x7f1305dd;
    public static int header_refresh_release = 0x7f1305de;
    public static int header_refresh_success = 0x7f1305df;
    public static int header_refreshing = 0x7f1305e0;
    public static int horizontal_footer_load_release = 0x7f130620;
    public static int horizontal_footer_load_slide = 0x7f130621;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] AutoLoadMoreView = {
      0x7f04075f, 0x7f040760
    };
    /**
     * @attr name com.jalvabex.ca.refresh_layout:targetPosition
     */
    public static int AutoLoadMoreView_targetPosition = 0;
    /**
     * @attr name com.jalvabex.ca.refresh_layout:targetRecyclerView
     */
    public static int AutoLoadMoreView_targetRecyclerView = 1;
  }
}
