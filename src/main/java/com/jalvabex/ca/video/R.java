package com.jalvabex.ca.video;

public final class R {

    private R() {
    }

    public static final class styleable {
        public static int[] FTJzvdStd = {
                R.attr.left_bottom_radius,
                R.attr.left_top_radius,
                R.attr.radius,
                R.attr.right_bottom_radius,
                R.attr.right_top_radius
        };
        public static int FTJzvdStd_left_bottom_radius;
        public static int FTJzvdStd_left_top_radius = 1;
        public static int FTJzvdStd_radius = 2;
        public static int FTJzvdStd_right_bottom_radius = 3;
        public static int FTJzvdStd_right_top_radius = 4;

        private styleable() {

        }
    }

    public static final class id {
        public static int video = 2131368840;

        private id() {

        }
    }

    public static final class layout {
        public static int layout_video_view = 2131559473;

        private layout() {

        }
    }

    public static final class attr {
        public static int left_bottom_radius = 2130969602;
        public static int left_top_radius = 2130969603;
        public static int radius = 2130970065;
        public static int right_bottom_radius = 2130970091;
        public static int right_top_radius = 2130970092;

        private attr() {

        }
    }
}
