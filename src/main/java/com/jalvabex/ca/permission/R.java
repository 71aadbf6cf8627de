package com.jalvabex.ca.permission;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int permission_bg_white_12dp = 0x7f080898;
    public static int permission_bg_white_12dp_stroke = 0x7f080899;
  }

  public static final class id {
    private id() {
    }

    public static int go_setting_layout = 0x7f0a0640;
    public static int line1 = 0x7f0a0a83;
    public static int line2 = 0x7f0a0a84;
    public static int permission_guide_shadow_view = 0x7f0a0e29;
    public static int permission_guide_tips_layout = 0x7f0a0e2a;
    public static int permission_guide_tips_view = 0x7f0a0e2b;
    public static int tv_allow = 0x7f0a13dc;
    public static int tv_go_setting_desc = 0x7f0a15e0;
    public static int tv_guide_tips_desc = 0x7f0a166b;
    public static int tv_guide_tips_title = 0x7f0a166c;
    public static int tv_reject = 0x7f0a1865;
  }

  public static final class layout {
    private layout() {
    }

    public static int permission_go_settings_dialog_layout = 0x7f0d06c6;
    public static int permission_guide_tips_dialog_layout = 0x7f0d06c7;
  }

  public static final class string {
    private string() {
    }

    public static int permission_dialog_cancel = 0x7f1309e8;
    public static int permission_dialog_do = 0x7f1309e9;
    public static int permission_guide_tips_desc_call_phone = 0x7f1309ea;
    public static int permission_guide_tips_dialog_desc_camera = 0x7f1309eb;
    public static int permission_guide_tips_dialog_desc_camera_images = 0x7f1309ec;
    public static int permission_guide_tips_dialog_desc_location = 0x7f1309ed;
    public static int permission_guide_tips_dialog_desc_storage = 0x7f1309ee;
    public static int permission_guide_tips_dialog_title_camera = 0x7f1309ef;
    public static int permission_guide_tips_dialog_title_camera_images = 0x7f1309f0;
    public static int permission_guide_tips_dialog_title_location = 0x7f1309f1;
    public static int permission_guide_tips_dialog_title_storage = 0x7f1309f2;
    public static int permission_guide_tips_title_call_phone = 0x7f1309f3;
  }
}
