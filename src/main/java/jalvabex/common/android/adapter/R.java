package jalvabex.common.android.adapter;

public final class R {
    private R() {}

    public static final class id {
        public static int complete_text = 2131362693;
        public static int end_text = 2131363151;
        public static int fail_text = 2131363254;
        public static int load_more_load_complete_view = 2131364829;
        public static int load_more_load_end_view = 2131364830;
        public static int load_more_load_fail_view = 2131364831;
        public static int load_more_loading_view = 2131364832;
        public static int loading_progress = 2131364837;
        public static int loading_text = 2131364838;

        private id() {}
    }

    public static final class layout {
        public static int ft_trailing_load_more = 2131559105;

        private layout() {}
    }
}
