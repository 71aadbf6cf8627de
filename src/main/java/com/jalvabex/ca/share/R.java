package com.jalvabex.ca.share;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int black = 0x7f060040;
    public static int purple_200 = 0x7f060890;
    public static int purple_500 = 0x7f060891;
    public static int purple_700 = 0x7f060892;
    public static int teal_200 = 0x7f0608f9;
    public static int teal_700 = 0x7f0608fa;
    public static int white = 0x7f06093e;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int bg_white_top_radius_16 = 0x7f08024a;
    public static int ic_launcher_background = 0x7f080546;
    public static int ic_launcher_foreground = 0x7f080547;
  }

  public static final class id {
    private id() {
    }

    public static int item_iv = 0x7f0a0753;
    public static int item_tv = 0x7f0a075d;
    public static int share_close_iv = 0x7f0a115a;
    public static int share_desc_tv = 0x7f0a115e;
    public static int share_rv = 0x7f0a1163;
    public static int share_title_tv = 0x7f0a1165;
  }

  public static final class layout {
    private layout() {
    }

    public static int share_dialog = 0x7f0d0872;
    public static int share_dialog_item = 0x7f0d0873;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 0x7f100126;
    public static int ic_launcher_round = 0x7f100127;
    public static int ic_share_download = 0x7f1001b5;
    public static int ic_share_logo_default = 0x7f1001b9;
    public static int ic_share_messenger = 0x7f1001ba;
    public static int ic_share_system = 0x7f1001bd;
    public static int ic_share_xhs = 0x7f1001be;
    public static int lib_share_close_icon = 0x7f10023c;
    public static int lib_share_copy_icon = 0x7f10023d;
    public static int lib_share_photo_icon = 0x7f10023e;
    public static int lib_share_wechat_friend_icon = 0x7f10023f;
    public static int lib_share_wechat_icon = 0x7f100240;
    public static int lib_share_whatsapp_icon = 0x7f100241;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 0x7f1301a6;
  }

  public static final class style {
    private style() {
    }

    public static int Theme_Map_launcher = 0x7f14039e;
  }
}
