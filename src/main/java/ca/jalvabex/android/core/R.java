package ca.jalvabex.android.core;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099712;
        public static int purple_200 = 2131101840;
        public static int purple_500 = 2131101841;
        public static int purple_700 = 2131101842;
        public static int teal_200 = 2131101945;
        public static int teal_700 = 2131101946;
        public static int white = 2131102014;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131232070;
        public static int ic_launcher_foreground = 2131232071;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755302;
        public static int ic_launcher_round = 2131755303;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131952038;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Map_launcher = 2132018078;
    }
}
