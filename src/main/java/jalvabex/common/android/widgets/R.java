package jalvabex.common.android.widgets;

public final class R
{
    private R()
    {
    }

    public static final class anim
    {
        private anim()
        {
        }

        public static int widgets_marquee_in_bottom = 2130772060;
        public static int widgets_marquee_out_top = 2130772061;
    }

    public static final class attr
    {
        private attr()
        {
        }

        public static int animatorDuration = 2130968658;
        public static int autoAdjustPadding = 2130968669;
        public static int background_blur = 2130968701;
        public static int background_blur_type = 2130968702;
        public static int background_bottom_left_radius = 2130968703;
        public static int background_bottom_right_radius = 2130968704;
        public static int background_color = 2130968705;
        public static int background_radius = 2130968706;
        public static int background_radius_half = 2130968707;
        public static int background_radius_weight = 2130968708;
        public static int background_top_left_radius = 2130968709;
        public static int background_top_right_radius = 2130968710;
        public static int clearIconDisplayIgnoreFocus = 2130968929;
        public static int clipToOutline = 2130968933;
        public static int count = 2130969077;
        public static int digits = 2130969141;
        public static int dividerWidth = 2130969158;
        public static int focusBgDrawable = 2130969312;
        public static int fontFamilyCompat = 2130969317;
        public static int fontStyleCompat = 2130969326;
        public static int gapRatio = 2130969339;
        public static int gradient_angle = 2130969342;
        public static int gradient_center_color = 2130969343;
        public static int gradient_colors = 2130969344;
        public static int gradient_end_color = 2130969345;
        public static int gradient_margin = 2130969346;
        public static int gradient_offset_x = 2130969347;
        public static int gradient_offset_y = 2130969348;
        public static int gradient_positions = 2130969349;
        public static int gradient_start_color = 2130969350;
        public static int isAllowAnimation = 2130969434;
        public static int marqueeMultiViewAnimDuration = 2130969781;
        public static int maxHeight = 2130969842;
        public static int normalBgDrawable = 2130969945;
        public static int repeatCount = 2130970081;
        public static int shadow_array = 2130970175;
        public static int shadow_blur = 2130970176;
        public static int shadow_color = 2130970177;
        public static int shadow_offset_x = 2130970178;
        public static int shadow_offset_y = 2130970179;
        public static int shadow_spread = 2130970180;
        public static int speedMultiplier = 2130970250;
        public static int speedPxPer = 2130970251;
        public static int startOffset = 2130970362;
        public static int streamerCornerRadius = 2130970379;
        public static int streamerImage = 2130970380;
        public static int streamerImageWidth = 2130970381;
        public static int streamerLeftBottomCornerRadius = 2130970382;
        public static int streamerLeftTopCornerRadius = 2130970383;
        public static int streamerRightBottomCornerRadius = 2130970384;
        public static int streamerRightTopCornerRadius = 2130970385;
        public static int streamerTemplateWidth = 2130970386;
        public static int stroke_blur = 2130970389;
        public static int stroke_blur_type = 2130970390;
        public static int stroke_color = 2130970391;
        public static int stroke_gradient_angle = 2130970392;
        public static int stroke_gradient_center_color = 2130970393;
        public static int stroke_gradient_colors = 2130970394;
        public static int stroke_gradient_end_color = 2130970395;
        public static int stroke_gradient_offset_x = 2130970396;
        public static int stroke_gradient_offset_y = 2130970397;
        public static int stroke_gradient_positions = 2130970398;
        public static int stroke_gradient_start_color = 2130970399;
        public static int stroke_type = 2130970400;
        public static int stroke_width = 2130970401;
        public static int textSizeHint = 2130970531;
        public static int textStyleCompat = 2130970533;
        public static int textStyleHintCompat = 2130970534;
    }

    public static final class color
    {
        private color()
        {
        }

        public static int default_background_color = 2131100918;
    }

    public static final class font
    {
        private font()
        {
        }

        public static int poppins = 2131296256;
        public static int poppins_medium = 2131296257;
        public static int poppins_regular = 2131296258;
        public static int poppins_semibold = 2131296259;
        public static int sans = 2131296260;
        public static int sans_medium = 2131296261;
        public static int sans_regular = 2131296262;
        public static int sans_semibold = 2131296263;
    }

    public static final class id
    {
        private id()
        {
        }

        public static int CENTER = 2131361801;
        public static int INNER = 2131361806;
        public static int INSIDE = 2131361807;
        public static int NORMAL = 2131361810;
        public static int OUTER = 2131361812;
        public static int OUTSIDE = 2131361813;
        public static int SOLID = 2131361818;
        public static int auto = 2131362092;
        public static int bold = 2131362149;
        public static int boldItalic = 2131362150;
        public static int ch = 2131362338;
        public static int en = 2131363145;
        public static int italic = 2131363659;
        public static int middle = 2131365046;
        public static int normal = 2131365152;
    }

    public static final class integer
    {
        private integer()
        {
        }

        public static int medium_font_weight = 2131427378;
        public static int normal_font_weight = 2131427400;
        public static int semi_bold_font_weight = 2131427405;
    }

    public static final class mipmap
    {
        private mipmap()
        {
        }

        public static int ic_streamer = 2131755466;
    }

    public static final class styleable
    {
        private styleable()
        {
        }

        public static int[] AppCompatButton = new int[] { 2130970533 };
        public static int AppCompatButton_textStyleCompat = 0;
        public static int[] AppCompatCheckBox = new int[] { 2130970533 };
        public static int AppCompatCheckBox_textStyleCompat = 0;
        public static int[] AppCompatEditText = new int[] { 2130970531, 2130970533, 2130970534 };
        public static int AppCompatEditText_textSizeHint = 0;
        public static int AppCompatEditText_textStyleCompat = 1;
        public static int AppCompatEditText_textStyleHintCompat = 2;
        public static int[] AppCompatRadioButton = new int[] { 2130970533 };
        public static int AppCompatRadioButton_textStyleCompat = 0;
        public static int[] AppCompatTextView = new int[] { 16842804, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969193, 2130969275, 2130969316, 2130969317, 2130969327, 2130969498, 2130969609, 2130970468, 2130970524, 2130970533 };
        public static int AppCompatTextView_android_textAppearance = 0;
        public static int AppCompatTextView_autoSizeMaxTextSize = 1;
        public static int AppCompatTextView_autoSizeMinTextSize = 2;
        public static int AppCompatTextView_autoSizePresetSizes = 3;
        public static int AppCompatTextView_autoSizeStepGranularity = 4;
        public static int AppCompatTextView_autoSizeTextType = 5;
        public static int AppCompatTextView_drawableBottomCompat = 6;
        public static int AppCompatTextView_drawableEndCompat = 7;
        public static int AppCompatTextView_drawableLeftCompat = 8;
        public static int AppCompatTextView_drawableRightCompat = 9;
        public static int AppCompatTextView_drawableStartCompat = 10;
        public static int AppCompatTextView_drawableTint = 11;
        public static int AppCompatTextView_drawableTintMode = 12;
        public static int AppCompatTextView_drawableTopCompat = 13;
        public static int AppCompatTextView_emojiCompatEnabled = 14;
        public static int AppCompatTextView_firstBaselineToTopHeight = 15;
        public static int AppCompatTextView_fontFamily = 16;
        public static int AppCompatTextView_fontFamilyCompat = 17;
        public static int AppCompatTextView_fontVariationSettings = 18;
        public static int AppCompatTextView_lastBaselineToBottomHeight = 19;
        public static int AppCompatTextView_lineHeight = 20;
        public static int AppCompatTextView_textAllCaps = 21;
        public static int AppCompatTextView_textLocale = 22;
        public static int AppCompatTextView_textStyleCompat = 23;
        public static int[] ClearEditTextView = new int[] { 2130968929 };
        public static int ClearEditTextView_clearIconDisplayIgnoreFocus = 0;
        public static int[] CustomerStreamerView = new int[] { 2130968658, 2130969434, 2130970081, 2130970362, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386 };
        public static int CustomerStreamerView_animatorDuration = 0;
        public static int CustomerStreamerView_isAllowAnimation = 1;
        public static int CustomerStreamerView_repeatCount = 2;
        public static int CustomerStreamerView_startOffset = 3;
        public static int CustomerStreamerView_streamerCornerRadius = 4;
        public static int CustomerStreamerView_streamerImage = 5;
        public static int CustomerStreamerView_streamerImageWidth = 6;
        public static int CustomerStreamerView_streamerLeftBottomCornerRadius = 7;
        public static int CustomerStreamerView_streamerLeftTopCornerRadius = 8;
        public static int CustomerStreamerView_streamerRightBottomCornerRadius = 9;
        public static int CustomerStreamerView_streamerRightTopCornerRadius = 10;
        public static int CustomerStreamerView_streamerTemplateWidth = 11;
        public static int[] MarqueeMultiView = new int[] { 2130969781 };
        public static int MarqueeMultiView_marqueeMultiViewAnimDuration = 0;
        public static int[] MarqueeTextView = new int[] { 16842901, 16842904, 2130969317, 2130969339, 2130970250, 2130970251, 2130970533 };
        public static int MarqueeTextView_android_textColor = 1;
        public static int MarqueeTextView_android_textSize = 0;
        public static int MarqueeTextView_fontFamilyCompat = 2;
        public static int MarqueeTextView_gapRatio = 3;
        public static int MarqueeTextView_speedMultiplier = 4;
        public static int MarqueeTextView_speedPxPer = 5;
        public static int MarqueeTextView_textStyleCompat = 6;
        public static int[] MaxHeightRecyclerView = new int[] { 2130969842 };
        public static int MaxHeightRecyclerView_maxHeight = 0;
        public static int[] MaxHeightScrollView = new int[] { 2130969842 };
        public static int MaxHeightScrollView_maxHeight = 0;
        public static int[] MoneyEditText = new int[] { 2130969141 };
        public static int MoneyEditText_digits = 0;
        public static int[] ShadowConstraintLayout = new int[] { 2130968669, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968933, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401 };
        public static int ShadowConstraintLayout_autoAdjustPadding = 0;
        public static int ShadowConstraintLayout_background_blur = 1;
        public static int ShadowConstraintLayout_background_blur_type = 2;
        public static int ShadowConstraintLayout_background_bottom_left_radius = 3;
        public static int ShadowConstraintLayout_background_bottom_right_radius = 4;
        public static int ShadowConstraintLayout_background_color = 5;
        public static int ShadowConstraintLayout_background_radius = 6;
        public static int ShadowConstraintLayout_background_radius_half = 7;
        public static int ShadowConstraintLayout_background_radius_weight = 8;
        public static int ShadowConstraintLayout_background_top_left_radius = 9;
        public static int ShadowConstraintLayout_background_top_right_radius = 10;
        public static int ShadowConstraintLayout_clipToOutline = 11;
        public static int ShadowConstraintLayout_gradient_angle = 12;
        public static int ShadowConstraintLayout_gradient_center_color = 13;
        public static int ShadowConstraintLayout_gradient_colors = 14;
        public static int ShadowConstraintLayout_gradient_end_color = 15;
        public static int ShadowConstraintLayout_gradient_margin = 16;
        public static int ShadowConstraintLayout_gradient_offset_x = 17;
        public static int ShadowConstraintLayout_gradient_offset_y = 18;
        public static int ShadowConstraintLayout_gradient_positions = 19;
        public static int ShadowConstraintLayout_gradient_start_color = 20;
        public static int ShadowConstraintLayout_shadow_array = 21;
        public static int ShadowConstraintLayout_shadow_blur = 22;
        public static int ShadowConstraintLayout_shadow_color = 23;
        public static int ShadowConstraintLayout_shadow_offset_x = 24;
        public static int ShadowConstraintLayout_shadow_offset_y = 25;
        public static int ShadowConstraintLayout_shadow_spread = 26;
        public static int ShadowConstraintLayout_stroke_blur = 27;
        public static int ShadowConstraintLayout_stroke_blur_type = 28;
        public static int ShadowConstraintLayout_stroke_color = 29;
        public static int ShadowConstraintLayout_stroke_gradient_angle = 30;
        public static int ShadowConstraintLayout_stroke_gradient_center_color = 31;
        public static int ShadowConstraintLayout_stroke_gradient_colors = 32;
        public static int ShadowConstraintLayout_stroke_gradient_end_color = 33;
        public static int ShadowConstraintLayout_stroke_gradient_offset_x = 34;
        public static int ShadowConstraintLayout_stroke_gradient_offset_y = 35;
        public static int ShadowConstraintLayout_stroke_gradient_positions = 36;
        public static int ShadowConstraintLayout_stroke_gradient_start_color = 37;
        public static int ShadowConstraintLayout_stroke_type = 38;
        public static int ShadowConstraintLayout_stroke_width = 39;
        public static int[] ShadowFrameLayout = new int[] { 2130968669, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968933, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401 };
        public static int ShadowFrameLayout_autoAdjustPadding = 0;
        public static int ShadowFrameLayout_background_blur = 1;
        public static int ShadowFrameLayout_background_blur_type = 2;
        public static int ShadowFrameLayout_background_bottom_left_radius = 3;
        public static int ShadowFrameLayout_background_bottom_right_radius = 4;
        public static int ShadowFrameLayout_background_color = 5;
        public static int ShadowFrameLayout_background_radius = 6;
        public static int ShadowFrameLayout_background_radius_half = 7;
        public static int ShadowFrameLayout_background_radius_weight = 8;
        public static int ShadowFrameLayout_background_top_left_radius = 9;
        public static int ShadowFrameLayout_background_top_right_radius = 10;
        public static int ShadowFrameLayout_clipToOutline = 11;
        public static int ShadowFrameLayout_gradient_angle = 12;
        public static int ShadowFrameLayout_gradient_center_color = 13;
        public static int ShadowFrameLayout_gradient_colors = 14;
        public static int ShadowFrameLayout_gradient_end_color = 15;
        public static int ShadowFrameLayout_gradient_margin = 16;
        public static int ShadowFrameLayout_gradient_offset_x = 17;
        public static int ShadowFrameLayout_gradient_offset_y = 18;
        public static int ShadowFrameLayout_gradient_positions = 19;
        public static int ShadowFrameLayout_gradient_start_color = 20;
        public static int ShadowFrameLayout_shadow_array = 21;
        public static int ShadowFrameLayout_shadow_blur = 22;
        public static int ShadowFrameLayout_shadow_color = 23;
        public static int ShadowFrameLayout_shadow_offset_x = 24;
        public static int ShadowFrameLayout_shadow_offset_y = 25;
        public static int ShadowFrameLayout_shadow_spread = 26;
        public static int ShadowFrameLayout_stroke_blur = 27;
        public static int ShadowFrameLayout_stroke_blur_type = 28;
        public static int ShadowFrameLayout_stroke_color = 29;
        public static int ShadowFrameLayout_stroke_gradient_angle = 30;
        public static int ShadowFrameLayout_stroke_gradient_center_color = 31;
        public static int ShadowFrameLayout_stroke_gradient_colors = 32;
        public static int ShadowFrameLayout_stroke_gradient_end_color = 33;
        public static int ShadowFrameLayout_stroke_gradient_offset_x = 34;
        public static int ShadowFrameLayout_stroke_gradient_offset_y = 35;
        public static int ShadowFrameLayout_stroke_gradient_positions = 36;
        public static int ShadowFrameLayout_stroke_gradient_start_color = 37;
        public static int ShadowFrameLayout_stroke_type = 38;
        public static int ShadowFrameLayout_stroke_width = 39;
        public static int[] ShadowLinearLayout = new int[] { 2130968669, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968933, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401 };
        public static int ShadowLinearLayout_autoAdjustPadding = 0;
        public static int ShadowLinearLayout_background_blur = 1;
        public static int ShadowLinearLayout_background_blur_type = 2;
        public static int ShadowLinearLayout_background_bottom_left_radius = 3;
        public static int ShadowLinearLayout_background_bottom_right_radius = 4;
        public static int ShadowLinearLayout_background_color = 5;
        public static int ShadowLinearLayout_background_radius = 6;
        public static int ShadowLinearLayout_background_radius_half = 7;
        public static int ShadowLinearLayout_background_radius_weight = 8;
        public static int ShadowLinearLayout_background_top_left_radius = 9;
        public static int ShadowLinearLayout_background_top_right_radius = 10;
        public static int ShadowLinearLayout_clipToOutline = 11;
        public static int ShadowLinearLayout_gradient_angle = 12;
        public static int ShadowLinearLayout_gradient_center_color = 13;
        public static int ShadowLinearLayout_gradient_colors = 14;
        public static int ShadowLinearLayout_gradient_end_color = 15;
        public static int ShadowLinearLayout_gradient_margin = 16;
        public static int ShadowLinearLayout_gradient_offset_x = 17;
        public static int ShadowLinearLayout_gradient_offset_y = 18;
        public static int ShadowLinearLayout_gradient_positions = 19;
        public static int ShadowLinearLayout_gradient_start_color = 20;
        public static int ShadowLinearLayout_shadow_array = 21;
        public static int ShadowLinearLayout_shadow_blur = 22;
        public static int ShadowLinearLayout_shadow_color = 23;
        public static int ShadowLinearLayout_shadow_offset_x = 24;
        public static int ShadowLinearLayout_shadow_offset_y = 25;
        public static int ShadowLinearLayout_shadow_spread = 26;
        public static int ShadowLinearLayout_stroke_blur = 27;
        public static int ShadowLinearLayout_stroke_blur_type = 28;
        public static int ShadowLinearLayout_stroke_color = 29;
        public static int ShadowLinearLayout_stroke_gradient_angle = 30;
        public static int ShadowLinearLayout_stroke_gradient_center_color = 31;
        public static int ShadowLinearLayout_stroke_gradient_colors = 32;
        public static int ShadowLinearLayout_stroke_gradient_end_color = 33;
        public static int ShadowLinearLayout_stroke_gradient_offset_x = 34;
        public static int ShadowLinearLayout_stroke_gradient_offset_y = 35;
        public static int ShadowLinearLayout_stroke_gradient_positions = 36;
        public static int ShadowLinearLayout_stroke_gradient_start_color = 37;
        public static int ShadowLinearLayout_stroke_type = 38;
        public static int ShadowLinearLayout_stroke_width = 39;
        public static int[] ShadowLinearLayoutCompat = new int[] { 2130968669, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968933, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401 };
        public static int ShadowLinearLayoutCompat_autoAdjustPadding = 0;
        public static int ShadowLinearLayoutCompat_background_blur = 1;
        public static int ShadowLinearLayoutCompat_background_blur_type = 2;
        public static int ShadowLinearLayoutCompat_background_bottom_left_radius = 3;
        public static int ShadowLinearLayoutCompat_background_bottom_right_radius = 4;
        public static int ShadowLinearLayoutCompat_background_color = 5;
        public static int ShadowLinearLayoutCompat_background_radius = 6;
        public static int ShadowLinearLayoutCompat_background_radius_half = 7;
        public static int ShadowLinearLayoutCompat_background_radius_weight = 8;
        public static int ShadowLinearLayoutCompat_background_top_left_radius = 9;
        public static int ShadowLinearLayoutCompat_background_top_right_radius = 10;
        public static int ShadowLinearLayoutCompat_clipToOutline = 11;
        public static int ShadowLinearLayoutCompat_gradient_angle = 12;
        public static int ShadowLinearLayoutCompat_gradient_center_color = 13;
        public static int ShadowLinearLayoutCompat_gradient_colors = 14;
        public static int ShadowLinearLayoutCompat_gradient_end_color = 15;
        public static int ShadowLinearLayoutCompat_gradient_margin = 16;
        public static int ShadowLinearLayoutCompat_gradient_offset_x = 17;
        public static int ShadowLinearLayoutCompat_gradient_offset_y = 18;
        public static int ShadowLinearLayoutCompat_gradient_positions = 19;
        public static int ShadowLinearLayoutCompat_gradient_start_color = 20;
        public static int ShadowLinearLayoutCompat_shadow_array = 21;
        public static int ShadowLinearLayoutCompat_shadow_blur = 22;
        public static int ShadowLinearLayoutCompat_shadow_color = 23;
        public static int ShadowLinearLayoutCompat_shadow_offset_x = 24;
        public static int ShadowLinearLayoutCompat_shadow_offset_y = 25;
        public static int ShadowLinearLayoutCompat_shadow_spread = 26;
        public static int ShadowLinearLayoutCompat_stroke_blur = 27;
        public static int ShadowLinearLayoutCompat_stroke_blur_type = 28;
        public static int ShadowLinearLayoutCompat_stroke_color = 29;
        public static int ShadowLinearLayoutCompat_stroke_gradient_angle = 30;
        public static int ShadowLinearLayoutCompat_stroke_gradient_center_color = 31;
        public static int ShadowLinearLayoutCompat_stroke_gradient_colors = 32;
        public static int ShadowLinearLayoutCompat_stroke_gradient_end_color = 33;
        public static int ShadowLinearLayoutCompat_stroke_gradient_offset_x = 34;
        public static int ShadowLinearLayoutCompat_stroke_gradient_offset_y = 35;
        public static int ShadowLinearLayoutCompat_stroke_gradient_positions = 36;
        public static int ShadowLinearLayoutCompat_stroke_gradient_start_color = 37;
        public static int ShadowLinearLayoutCompat_stroke_type = 38;
        public static int ShadowLinearLayoutCompat_stroke_width = 39;
        public static int[] ShadowRelativeLayout = new int[] { 2130968669, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968933, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401 };
        public static int ShadowRelativeLayout_autoAdjustPadding = 0;
        public static int ShadowRelativeLayout_background_blur = 1;
        public static int ShadowRelativeLayout_background_blur_type = 2;
        public static int ShadowRelativeLayout_background_bottom_left_radius = 3;
        public static int ShadowRelativeLayout_background_bottom_right_radius = 4;
        public static int ShadowRelativeLayout_background_color = 5;
        public static int ShadowRelativeLayout_background_radius = 6;
        public static int ShadowRelativeLayout_background_radius_half = 7;
        public static int ShadowRelativeLayout_background_radius_weight = 8;
        public static int ShadowRelativeLayout_background_top_left_radius = 9;
        public static int ShadowRelativeLayout_background_top_right_radius = 10;
        public static int ShadowRelativeLayout_clipToOutline = 11;
        public static int ShadowRelativeLayout_gradient_angle = 12;
        public static int ShadowRelativeLayout_gradient_center_color = 13;
        public static int ShadowRelativeLayout_gradient_colors = 14;
        public static int ShadowRelativeLayout_gradient_end_color = 15;
        public static int ShadowRelativeLayout_gradient_margin = 16;
        public static int ShadowRelativeLayout_gradient_offset_x = 17;
        public static int ShadowRelativeLayout_gradient_offset_y = 18;
        public static int ShadowRelativeLayout_gradient_positions = 19;
        public static int ShadowRelativeLayout_gradient_start_color = 20;
        public static int ShadowRelativeLayout_shadow_array = 21;
        public static int ShadowRelativeLayout_shadow_blur = 22;
        public static int ShadowRelativeLayout_shadow_color = 23;
        public static int ShadowRelativeLayout_shadow_offset_x = 24;
        public static int ShadowRelativeLayout_shadow_offset_y = 25;
        public static int ShadowRelativeLayout_shadow_spread = 26;
        public static int ShadowRelativeLayout_stroke_blur = 27;
        public static int ShadowRelativeLayout_stroke_blur_type = 28;
        public static int ShadowRelativeLayout_stroke_color = 29;
        public static int ShadowRelativeLayout_stroke_gradient_angle = 30;
        public static int ShadowRelativeLayout_stroke_gradient_center_color = 31;
        public static int ShadowRelativeLayout_stroke_gradient_colors = 32;
        public static int ShadowRelativeLayout_stroke_gradient_end_color = 33;
        public static int ShadowRelativeLayout_stroke_gradient_offset_x = 34;
        public static int ShadowRelativeLayout_stroke_gradient_offset_y = 35;
        public static int ShadowRelativeLayout_stroke_gradient_positions = 36;
        public static int ShadowRelativeLayout_stroke_gradient_start_color = 37;
        public static int ShadowRelativeLayout_stroke_type = 38;
        public static int ShadowRelativeLayout_stroke_width = 39;
        public static int[] VerifyCodeInputView = new int[] { 16842901, 16842904, 2130969077, 2130969158, 2130969312, 2130969326, 2130969945, 2130970533 };
        public static int VerifyCodeInputView_android_textColor = 1;
        public static int VerifyCodeInputView_android_textSize = 0;
        public static int VerifyCodeInputView_count = 2;
        public static int VerifyCodeInputView_dividerWidth = 3;
        public static int VerifyCodeInputView_focusBgDrawable = 4;
        public static int VerifyCodeInputView_fontStyleCompat = 5;
        public static int VerifyCodeInputView_normalBgDrawable = 6;
        public static int VerifyCodeInputView_textStyleCompat = 7;
    }
}
