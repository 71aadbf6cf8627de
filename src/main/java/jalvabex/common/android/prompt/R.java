package jalvabex.common.android.prompt;

public final class R {
    private R() {}

    public static final class color {
        public static int prompt_common_dialog_button_text_color_selector = 2131101838;

        private color() {}
    }

    public static final class drawable {
        public static int prompt_common_bottom_dialog_bg_shape = 2131232925;
        public static int prompt_common_dialog_bg_shape = 2131232926;
        public static int prompt_common_dialog_button_bg_selector = 2131232927;
        public static int prompt_common_dialog_button_divider_shape = 2131232928;
        public static int prompt_common_dialog_negative_button_bg = 2131232929;
        public static int prompt_common_dialog_positive_button_bg = 2131232930;
        public static int prompt_toast_bg = 2131232931;

        private drawable() {}
    }

    public static final class id {
        public static int content_tv = 2131362833;
        public static int left_tv = 2131364472;
        public static int ll_button_layout = 2131364542;
        public static int right_tv = 2131365857;
        public static int title_tv = 2131366686;
        public static int tv_message = 2131367667;

        private id() {}
    }

    public static final class layout {
        public static int prompt_common_dialog_layout = 2131560163;
        public static int prompt_toast_view_layout = 2131560164;

        private layout() {}
    }

    public static final class style {
        public static int prompt_dialog_button_style = 2132018772;
        public static int prompt_dialog_container_style = 2132018773;
        public static int prompt_dialog_content_style = 2132018774;
        public static int prompt_dialog_left_button_style = 2132018775;
        public static int prompt_dialog_left_button_style_compat = 2132018776;
        public static int prompt_dialog_no_title = 2132018777;
        public static int prompt_dialog_right_button_style = 2132018778;
        public static int prompt_dialog_right_button_style_compat = 2132018779;
        public static int prompt_dialog_title_style = 2132018780;

        private style() {}
    }
}
