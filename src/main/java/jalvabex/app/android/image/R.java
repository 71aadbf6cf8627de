package jalvabex.app.android.image;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int angleCount = 2130968650;
        public static int bgColor = 2130968765;
        public static int blurRadius = 2130968777;
        public static int borderColor = 2130968778;
        public static int borderRadius = 2130968779;
        public static int borderWidth = 2130968782;
        public static int bottomLeftRoundCorner = 2130968786;
        public static int bottomRightRoundCorner = 2130968789;
        public static int currentAngle = 2130969096;
        public static int diskCache = 2130969144;
        public static int error = 2130969218;
        public static int fallback = 2130969266;
        public static int hasEffect = 2130969356;
        public static int ignoreAnimate = 2130969399;
        public static int ignoreTransform = 2130969400;
        public static int isRound = 2130969444;
        public static int noBottom = 2130969941;
        public static int noLeft = 2130969942;
        public static int noRight = 2130969943;
        public static int noTop = 2130969944;
        public static int placeHolder = 2130970007;
        public static int priority = 2130970041;
        public static int roundCorner = 2130970109;
        public static int scaleTypeCompat = 2130970143;
        public static int shadowColor = 2130970173;
        public static int shadowRadius = 2130970174;
        public static int skipMemoryCache = 2130970235;
        public static int topLeftRoundCorner = 2130970596;
        public static int topRightRoundCorner = 2130970597;
        public static int type = 2130970627;
        public static int xOffset = 2130970763;
        public static int yOffset = 2130970764;

        private attr() {
        }
    }

    public static final class color {
        public static int color_0D928F = 2131099761;
        public static int color_1CB9B6 = 2131099776;
        public static int color_333333 = 2131099788;
        public static int color_666666 = 2131099818;
        public static int color_999999 = 2131099855;
        public static int color_E6E6E6 = 2131099922;
        public static int color_F4F4F4 = 2131099954;
        public static int color_FFFFFF = 2131100060;
        private color() {
        }
    }

    public static final class drawable {
        public static int ic_placeholder_figure = 2131232117;

        private drawable() {
        }
    }

    public static final class id {
        public static int all = 2131362043;
        public static int automatic = 2131362104;
        public static int centerCrop = 2131362333;
        public static int centerInside = 2131362334;
        public static int circle = 2131362368;
        public static int circleCrop = 2131362369;
        public static int data = 2131362947;
        public static int fitCenter = 2131363271;
        public static int high = 2131363533;
        public static int immediate = 2131363623;
        public static int low = 2131364875;
        public static int multi = 2131365112;
        public static int none = 2131365151;
        public static int normal = 2131365152;
        public static int resource = 2131365696;
        public static int round = 2131365953;

        private id() {
        }
    }

    public static final class styleable {
        public static int GlideImageViewCompat_diskCache;
        public static int GlideImageViewCompat_error = 1;
        public static int GlideImageViewCompat_fallback = 2;
        public static int GlideImageViewCompat_ignoreAnimate = 3;
        public static int GlideImageViewCompat_ignoreTransform = 4;
        public static int GlideImageViewCompat_placeHolder = 5;
        public static int GlideImageViewCompat_priority = 6;
        public static int GlideImageViewCompat_scaleTypeCompat = 7;
        public static int GlideImageViewCompat_skipMemoryCache = 8;
        public static int[] GlideImageViewCompat = {2130969144, 2130969218, 2130969266, 2130969399, 2130969400,
                2130970007, 2130970041, 2130970143, 2130970235};

        public static int RoundImageView_angleCount;
        public static int RoundImageView_borderRadius = 1;
        public static int RoundImageView_currentAngle = 2;
        public static int RoundImageView_rBottomLeftRadius = 3;
        public static int RoundImageView_rBottomRadius = 4;
        public static int RoundImageView_rBottomRightRadius = 5;
        public static int RoundImageView_rLeftRadius = 6;
        public static int RoundImageView_rRadius = 7;
        public static int RoundImageView_rRightRadius = 8;
        public static int RoundImageView_rStrokeColor = 9;
        public static int RoundImageView_rStrokeWidth = 10;
        public static int RoundImageView_rTopLeftRadius = 11;
        public static int RoundImageView_rTopRadius = 12;
        public static int RoundImageView_rTopRightRadius = 13;
        public static int RoundImageView_type = 14;
        public static int[] RoundImageView = {2130968650, 2130968779, 2130969096, 2130970052, 2130970053, 2130970054,
                2130970055, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063,
                2130970627};

        public static int ShadowLayout_bgColor;
        public static int ShadowLayout_blurRadius = 1;
        public static int ShadowLayout_hasEffect = 2;
        public static int ShadowLayout_noBottom = 3;
        public static int ShadowLayout_noLeft = 4;
        public static int ShadowLayout_noRight = 5;
        public static int ShadowLayout_noTop = 6;
        public static int ShadowLayout_shadowColor = 7;
        public static int ShadowLayout_shadowRadius = 8;
        public static int ShadowLayout_sl_cornerRadius = 9;
        public static int ShadowLayout_sl_dx = 10;
        public static int ShadowLayout_sl_dy = 11;
        public static int ShadowLayout_sl_shadowColor = 12;
        public static int ShadowLayout_sl_shadowRadius = 13;
        public static int ShadowLayout_xOffset = 14;
        public static int ShadowLayout_yOffset = 15;
        public static int[] ShadowLayout = {2130968765, 2130968777, 2130969356, 2130969941, 2130969942, 2130969943,
                2130969944, 2130970173, 2130970174, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240,
                2130970763, 2130970764};

        public static int SweetImageView_borderColor;
        public static int SweetImageView_borderWidth = 1;
        public static int SweetImageView_bottomLeftRoundCorner = 2;
        public static int SweetImageView_bottomRightRoundCorner = 3;
        public static int SweetImageView_isRound = 4;
        public static int SweetImageView_placeholderFigure = 5;
        public static int SweetImageView_roundCorner = 6;
        public static int SweetImageView_topLeftRoundCorner = 7;
        public static int SweetImageView_topRightRoundCorner = 8;
        public static int[] SweetImageView = {2130968778, 2130968782, 2130968786, 2130968789, 2130969444, 2130970009,
                2130970109, 2130970596, 2130970597};

        private styleable() {
        }
    }
}
