package jalvabex.app.android.widgets;

public final class R {

    public static final class anim {
        public static int in_bottom=2130772013;
        public static int out_top=2130772029;
        public static int pickerview_dialog_scale_in=2130772032;
        public static int pickerview_dialog_scale_out=2130772033;
        public static int pickerview_slide_in_bottom=2130772034;
        public static int pickerview_slide_out_bottom=2130772035;
        public static int rotation=2130772041;
        public static int scale_down=2130772042;
        public static int scale_up=2130772043;

        private anim() {}
    }

    public static final class attr {
        public static int angleCount=2130968650;
        public static int backImage=2130968688;
        public static int banner_aspectRatio=2130968728;
        public static int banner_contentBottomMargin=2130968729;
        public static int banner_indicatorGravity=2130968730;
        public static int banner_isNeedShowIndicatorOnOnlyOnePage=2130968731;
        public static int banner_isNumberIndicator=2130968732;
        public static int banner_numberIndicatorBackground=2130968733;
        public static int banner_numberIndicatorTextColor=2130968734;
        public static int banner_numberIndicatorTextSize=2130968735;
        public static int banner_pageChangeDuration=2130968736;
        public static int banner_placeholderDrawable=2130968737;
        public static int banner_pointAutoPlayAble=2130968738;
        public static int banner_pointAutoPlayInterval=2130968739;
        public static int banner_pointContainerBackground=2130968740;
        public static int banner_pointContainerLeftRightPadding=2130968741;
        public static int banner_pointDrawable=2130968742;
        public static int banner_pointLeftRightMargin=2130968743;
        public static int banner_pointTopBottomMargin=2130968744;
        public static int banner_tipTextColor=2130968746;
        public static int banner_tipTextSize=2130968747;
        public static int banner_transitionEffect=2130968748;
        public static int bgColor=2130968765;
        public static int bl_arrowDirection=2130968768;
        public static int bl_arrowHeight=2130968769;
        public static int bl_arrowPosition=2130968770;
        public static int bl_arrowWidth=2130968771;
        public static int bl_bubbleColor=2130968772;
        public static int bl_cornersRadius=2130968773;
        public static int bl_strokeColor=2130968774;
        public static int bl_strokeWidth=2130968775;
        public static int blurRadius=2130968777;
        public static int borderRadius=2130968779;
        public static int bottomLeftRoundCorner=2130968786;
        public static int bottomLine=2130968787;
        public static int bottomRightRoundCorner=2130968789;
        public static int centerTitleText=2130968874;
        public static int centerTitleTextColor=2130968875;
        public static int clearIconDisplayIgnoreFocus=2130968929;
        public static int currentAngle=2130969096;
        public static int frontImage=2130969336;
        public static int hasEffect=2130969356;
        public static int icv_et_bg_focus=2130969389;
        public static int icv_et_bg_normal=2130969390;
        public static int icv_et_divider_drawable=2130969391;
        public static int icv_et_number=2130969392;
        public static int icv_et_pwd=2130969393;
        public static int icv_et_pwd_radius=2130969394;
        public static int icv_et_text_color=2130969395;
        public static int icv_et_text_size=2130969396;
        public static int imageHeight=2130969405;
        public static int imageWidth=2130969410;
        public static int itemSpacing=2130969468;
        public static int layoutBackground=2130969506;
        public static int leftImageResource=2130969598;
        public static int leftText=2130969599;
        public static int leftTextColor=2130969600;
        public static int lineSpacing=2130969610;
        public static int marqueeAnimDuration=2130969780;
        public static int marqueeTextGravity=2130969782;
        public static int maxCount=2130969841;
        public static int maxHeight=2130969842;
        public static int minLines=2130969866;
        public static int minStep=2130969868;
        public static int noBottom=2130969941;
        public static int noLeft=2130969942;
        public static int noRight=2130969943;
        public static int noTop=2130969944;
        public static int placeholderFigure=2130970009;
        public static int rating=2130970067;
        public static int rightImageResource=2130970087;
        public static int rightText=2130970088;
        public static int rightTextColor=2130970089;
        public static int riv_border_color=2130970095;
        public static int riv_border_width=2130970096;
        public static int riv_corner_radius=2130970097;
        public static int riv_corner_radius_bottom_left=2130970098;
        public static int riv_corner_radius_bottom_right=2130970099;
        public static int riv_corner_radius_top_left=2130970100;
        public static int riv_corner_radius_top_right=2130970101;
        public static int riv_mutate_background=2130970102;
        public static int riv_oval=2130970103;
        public static int riv_tile_mode=2130970104;
        public static int riv_tile_mode_x=2130970105;
        public static int riv_tile_mode_y=2130970106;
        public static int roundCorner=2130970109;
        public static int setAnimDuration=2130970163;
        public static int setDirection=2130970164;
        public static int setFlags=2130970165;
        public static int setGravity=2130970166;
        public static int setInterval=2130970167;
        public static int setSingleLine=2130970168;
        public static int setTextColor=2130970169;
        public static int setTextSize=2130970170;
        public static int setTypeface=2130970171;
        public static int shadowColor=2130970173;
        public static int shadowRadius=2130970174;
        public static int singleLine=2130970227;
        public static int singleLineMaxCount=2130970228;
        public static int spanSize=2130970249;
        public static int srb_clearRatingEnabled=2130970268;
        public static int srb_clickable=2130970269;
        public static int srb_drawableEmpty=2130970270;
        public static int srb_drawableFilled=2130970271;
        public static int srb_isIndicator=2130970272;
        public static int srb_minimumStars=2130970273;
        public static int srb_numStars=2130970274;
        public static int srb_rating=2130970275;
        public static int srb_scrollable=2130970276;
        public static int srb_starHeight=2130970277;
        public static int srb_starPadding=2130970278;
        public static int srb_starWidth=2130970279;
        public static int srb_stepSize=2130970280;
        public static int topLeftRoundCorner=2130970596;
        public static int topRightRoundCorner=2130970597;
        public static int touchable=2130970601;
        public static int type=2130970627;
        public static int wheelview_dividerColor=2130970745;
        public static int wheelview_gravity=2130970746;
        public static int wheelview_lineSpacingMultiplier=2130970747;
        public static int wheelview_textColorCenter=2130970748;
        public static int wheelview_textColorOut=2130970749;
        public static int wheelview_textSize=2130970750;
        public static int xOffset=2130970763;
        public static int yOffset=2130970764;

        private attr() {}
    }

    public static final class color {
        public static int color_0D928F=2131099761;
        public static int color_13C2C2=2131099767;
        public static int color_1C3232=2131099774;
        public static int color_1CB9B6=2131099776;
        public static int color_333333=2131099788;
        public static int color_666666=2131099818;
        public static int color_999999=2131099855;
        public static int color_E3E3E3=2131099915;
        public static int color_E6E6E6=2131099922;
        public static int color_F4F4F4=2131099954;
        public static int color_FF3B3B3B=2131099991;
        public static int color_FFFFFF=2131100060;
        public static int pickerview_bgColor_overlay=2131101812;
        public static int pickerview_bg_topbar=2131101813;
        public static int pickerview_timebtn_nor=2131101814;
        public static int pickerview_timebtn_pre=2131101815;
        public static int pickerview_topbar_title=2131101816;

        private color() {}
    }

    public static final class dimen {
        public static int pickerview_textsize=2131166360;
        public static int pickerview_topbar_btn_textsize=2131166361;
        public static int pickerview_topbar_height=2131166362;
        public static int pickerview_topbar_padding=2131166363;
        public static int pickerview_topbar_title_textsize=2131166364;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_btn_green_radius_22=2131230963;
        public static int bg_green_point_oval=2131231138;
        public static int bg_toast_gray=2131231270;
        public static int bg_white_dialog_hint=2131231300;
        public static int bga_banner_bg_gray_radius_8=2131231309;
        public static int bga_banner_selector_point_solid=2131231310;
        public static int big_placeholder=2131231311;
        public static int common_transparent_drawable=2131231577;
        public static int dialog_en_hint_bg=2131231811;
        public static int empty=2131231827;
        public static int filled=2131231841;
        public static int filter_choose_arrow_selector=2131231842;
        public static int filter_choose_clear_item_bg=2131231843;
        public static int filter_choose_item_bg_normal=2131231844;
        public static int filter_choose_item_bg_selected=2131231845;
        public static int filter_choose_item_bg_selector=2131231846;
        public static int filter_choose_item_text_selector=2131231847;
        public static int filter_choose_item_white_bg_normal=2131231848;
        public static int filter_choose_item_white_bg_selector=2131231849;
        public static int filter_dialog_choose_apply_bg=2131231850;
        public static int filter_dialog_choose_circle_box_item_bg_selector=2131231851;
        public static int filter_dialog_choose_circle_box_item_text_selector=2131231852;
        public static int filter_dialog_choose_item_bg_normal=2131231853;
        public static int filter_dialog_choose_layout_bg_shape=2131231854;
        public static int filter_dialog_choose_list_item_arrow_selector=2131231855;
        public static int filter_dialog_choose_photo_radio_item_bg_selector=2131231856;
        public static int flexible_loading=2131231859;
        public static int ft_select_country_code_list_divider_shape=2131231951;
        public static int ic_arrow_left_back=2131232015;
        public static int ic_arrow_left_back_white=2131232016;
        public static int ic_filter_default_arrow=2131232053;
        public static int ic_filter_dialog_close=2131232054;
        public static int ic_filter_dialog_item_select=2131232055;
        public static int ic_filter_select_arrow=2131232056;
        public static int ic_rating_gray=2131232124;
        public static int ic_rating_red=2131232125;
        public static int ic_search_category_empty=2131232135;
        public static int icon_select_country_close=2131232169;
        public static int linear_div_10dp=2131232242;
        public static int linear_div_16dp=2131232243;
        public static int middle_placeholder=2131232337;
        public static int selector_pickerview_btn=2131233187;
        public static int shape_divider_identifying=2131233215;
        public static int shape_icv_et_bg_focus=2131233217;
        public static int shape_icv_et_bg_normal=2131233218;
        public static int widget_bg_btn_bright_green_radius_22=2131233585;
        public static int widget_bg_long_btn_stroke_gray=2131233586;
        public static int widget_bg_shadow_white_8dp=2131233587;
        public static int widget_bg_white_8dp=2131233588;
        public static int widget_selector_btn_sure_pressed=2131233589;
        public static int widgets_back_icon=2131233590;
        public static int widgets_bg_red_point_oval_tab=2131233591;

        private drawable() {}
    }

    public static final class id {
        public static int accordion=2131361859;
        public static int alpha=2131362049;
        public static int apply_tv=2131362078;
        public static int arrowIV=2131362083;
        public static int banner_indicatorId=2131362120;
        public static int big=2131362140;
        public static int bold=2131362149;
        public static int bottom=2131362154;
        public static int bottom_center=2131362160;
        public static int bottom_right=2131362168;
        public static int bottom_to_top=2131362173;
        public static int bottom_view=2131362174;
        public static int btnCancel=2131362213;
        public static int btnSubmit=2131362214;
        public static int center=2131362332;
        public static int circle=2131362368;
        public static int circle_name_tv=2131362371;
        public static int clamp=2131362630;
        public static int clear_tv=2131362635;
        public static int close_iv=2131362641;
        public static int container_et=2131362824;
        public static int content_container=2131362828;
        public static int content_tv=2131362833;
        public static int country_code_tv=2131362857;
        public static int country_name_tv=2131362860;
        public static int cube=2131362891;
        public static int day=2131362951;
        public static int defaultEffect=2131362959;
        public static int depth=2131362991;
        public static int divider=2131363059;
        public static int et=2131363179;
        public static int fade=2131363253;
        public static int fl_container=2131363293;
        public static int fl_cus_title=2131363298;
        public static int flip=2131363339;
        public static int hour=2131363573;
        public static int indicator_container=2131363630;
        public static int italic=2131363659;
        public static int italic_bold=2131363660;
        public static int item_layout=2131363668;
        public static int iv_corner_mark=2131363831;
        public static int iv_custom_red_point=2131363851;
        public static int iv_custom_tab_icon=2131363852;
        public static int iv_left_back_title=2131364032;
        public static int iv_photo_radio=2131364137;
        public static int iv_right_title=2131364220;
        public static int iv_show_icon=2131364260;
        public static int labelTV=2131364411;
        public static int left=2131364464;
        public static int left_center=2131364468;
        public static int left_to_right=2131364471;
        public static int left_tv=2131364472;
        public static int line=2131364482;
        public static int ll_common_empty=2131364563;
        public static int ll_items=2131364665;
        public static int lott_view=2131364866;
        public static int message_layout=2131365035;
        public static int middle=2131365046;
        public static int min=2131365047;
        public static int mirror=2131365063;
        public static int month=2131365069;
        public static int msg_content=2131365088;
        public static int multi=2131365112;
        public static int name_tv=2131365122;
        public static int normal=2131365152;
        public static int options1=2131365193;
        public static int options2=2131365194;
        public static int options3=2131365195;
        public static int optionspicker=2131365196;
        public static int outmost_container=2131365297;
        public static int quick_index_bar=2131365543;
        public static int recycler=2131365660;
        public static int recycler_view=2131365667;
        public static int repeat=2131365692;
        public static int right=2131365847;
        public static int right_center=2131365851;
        public static int right_to_left=2131365856;
        public static int right_tv=2131365857;
        public static int rl_empty=2131365883;
        public static int rl_left_layout_title=2131365905;
        public static int rl_right_layout_title=2131365927;
        public static int rotate=2131365951;
        public static int round=2131365953;
        public static int row_index_key=2131365957;
        public static int rv_topbar=2131366089;
        public static int scroll_view=2131366122;
        public static int second=2131366193;
        public static int select_iv=2131366206;
        public static int skip_icon=2131366350;
        public static int small=2131366354;
        public static int stack=2131366395;
        public static int strike=2131366455;
        public static int timepicker=2131366648;
        public static int title=2131366669;
        public static int title_container=2131366678;
        public static int title_tv=2131366686;
        public static int top=2131366712;
        public static int top_center=2131366720;
        public static int top_right=2131366728;
        public static int top_to_bottom=2131366731;
        public static int tvTitle=2131366801;
        public static int tv_btn=2131366985;
        public static int tv_cancel=2131367013;
        public static int tv_center_title=2131367048;
        public static int tv_common_content=2131367066;
        public static int tv_custom_tab_text=2131367156;
        public static int tv_desc=2131367206;
        public static int tv_left_title=2131367620;
        public static int tv_message=2131367667;
        public static int tv_photo_radio=2131367875;
        public static int tv_right_title=2131368107;
        public static int tv_sure=2131368264;
        public static int tv_title=2131368316;
        public static int underline=2131368585;
        public static int v_bottom_line_title=2131368626;
        public static int year=2131369017;
        public static int zoom=2131369019;
        public static int zoomCenter=2131369020;
        public static int zoomFade=2131369021;
        public static int zoomStack=2131369022;

        private id() {}
    }

    public static final class integer {
        public static int animation_default_duration=2131427330;

        private integer() {}
    }

    public static final class layout {
        public static int activity_select_country=2131558517;
        public static int adapter_select_country_code=2131558537;
        public static int adapter_select_country_title=2131558538;
        public static int bga_banner_item_image=2131558627;
        public static int cus_title_layout=2131558778;
        public static int cus_toast_layout=2131558779;
        public static int dialog_hint_item_layout=2131558840;
        public static int dialog_hint_layout=2131558841;
        public static int dialog_loading_layout=2131558845;
        public static int filter_clear_item=2131558990;
        public static int filter_dialog_choose_list_item_layout=2131558991;
        public static int filter_dialog_choose_photo_radio_item_layout=2131558992;
        public static int filter_dialog_circle_check_box_item_layout=2131558993;
        public static int filter_dialog_layout=2131558994;
        public static int filter_item=2131558995;
        public static int include_pickerview_topbar=2131559244;
        public static int layout_basepickerview=2131559400;
        public static int layout_blank_page_view=2131559401;
        public static int layout_identifying_code=2131559424;
        public static int pager_navigator_layout=2131560029;
        public static int pager_navigator_layout_no_scroll=2131560030;
        public static int pickerview_options=2131560138;
        public static int pickerview_time=2131560139;
        public static int widgets_message_dialog_layout=2131560805;
        public static int widgets_prompt_dialog_layout=2131560806;
        public static int widgets_tab_item_layout=2131560807;

        private layout() {}
    }

    public static final class string {
        public static int dialogBtn_goBack=2131952601;
        public static int filter_choose_category_clear_all=2131952853;
        public static int filter_dialog_choose_btn_apply=2131952854;
        public static int filter_dialog_choose_btn_clear=2131952855;
        public static int ft_str_area_type=2131953017;
        public static int pickerview_cancel=2131954175;
        public static int pickerview_day=2131954176;
        public static int pickerview_hours=2131954177;
        public static int pickerview_minutes=2131954178;
        public static int pickerview_month=2131954179;
        public static int pickerview_seconds=2131954180;
        public static int pickerview_submit=2131954181;
        public static int pickerview_year=2131954182;
        public static int select_country_title=2131954506;

        private string() {}
    }

    public static final class style {
        public static int custom_dialog2=2132018733;
        public static int picker_view_scale_anim=2132018770;
        public static int widget_dialog_button_style=2132018797;
        public static int widget_dialog_left_button_style=2132018798;
        public static int widget_dialog_no_title=2132018799;
        public static int widget_dialog_right_button_style=2132018800;

        private style() {}
    }

    public static final class styleable {
        public static int[] BGABanner={16843037, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748};
        public static int BGABanner_android_scaleType=0;
        public static int BGABanner_banner_aspectRatio=1;
        public static int BGABanner_banner_contentBottomMargin=2;
        public static int BGABanner_banner_indicatorGravity=3;
        public static int BGABanner_banner_isNeedShowIndicatorOnOnlyOnePage=4;
        public static int BGABanner_banner_isNumberIndicator=5;
        public static int BGABanner_banner_numberIndicatorBackground=6;
        public static int BGABanner_banner_numberIndicatorTextColor=7;
        public static int BGABanner_banner_numberIndicatorTextSize=8;
        public static int BGABanner_banner_pageChangeDuration=9;
        public static int BGABanner_banner_placeholderDrawable=10;
        public static int BGABanner_banner_pointAutoPlayAble=11;
        public static int BGABanner_banner_pointAutoPlayInterval=12;
        public static int BGABanner_banner_pointContainerBackground=13;
        public static int BGABanner_banner_pointContainerLeftRightPadding=14;
        public static int BGABanner_banner_pointDrawable=15;
        public static int BGABanner_banner_pointLeftRightMargin=16;
        public static int BGABanner_banner_pointTopBottomMargin=17;
        public static int BGABanner_banner_tipTextColor=18;
        public static int BGABanner_banner_tipTextSize=19;
        public static int BGABanner_banner_transitionEffect=20;
        public static int[] BaseRatingBar={2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280};
        public static int BaseRatingBar_srb_clearRatingEnabled=0;
        public static int BaseRatingBar_srb_clickable=1;
        public static int BaseRatingBar_srb_drawableEmpty=2;
        public static int BaseRatingBar_srb_drawableFilled=3;
        public static int BaseRatingBar_srb_isIndicator=4;
        public static int BaseRatingBar_srb_minimumStars=5;
        public static int BaseRatingBar_srb_numStars=6;
        public static int BaseRatingBar_srb_rating=7;
        public static int BaseRatingBar_srb_scrollable=8;
        public static int BaseRatingBar_srb_starHeight=9;
        public static int BaseRatingBar_srb_starPadding=10;
        public static int BaseRatingBar_srb_starWidth=11;
        public static int BaseRatingBar_srb_stepSize=12;
        public static int[] BubbleLayout={2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775};
        public static int BubbleLayout_bl_arrowDirection=0;
        public static int BubbleLayout_bl_arrowHeight=1;
        public static int BubbleLayout_bl_arrowPosition=2;
        public static int BubbleLayout_bl_arrowWidth=3;
        public static int BubbleLayout_bl_bubbleColor=4;
        public static int BubbleLayout_bl_cornersRadius=5;
        public static int BubbleLayout_bl_strokeColor=6;
        public static int BubbleLayout_bl_strokeWidth=7;
        public static int[] ClearEditText={2130968929};
        public static int ClearEditText_clearIconDisplayIgnoreFocus=0;
        public static int[] CusToolBar={2130968787, 2130968874, 2130968875, 2130969506, 2130969598, 2130969599, 2130969600, 2130970087, 2130970088, 2130970089};
        public static int CusToolBar_bottomLine=0;
        public static int CusToolBar_centerTitleText=1;
        public static int CusToolBar_centerTitleTextColor=2;
        public static int CusToolBar_layoutBackground=3;
        public static int CusToolBar_leftImageResource=4;
        public static int CusToolBar_leftText=5;
        public static int CusToolBar_leftTextColor=6;
        public static int CusToolBar_rightImageResource=7;
        public static int CusToolBar_rightText=8;
        public static int CusToolBar_rightTextColor=9;
        public static int[] ImageRatingView={2130968688, 2130969336, 2130969405, 2130969410, 2130969841, 2130969868, 2130970067, 2130970249, 2130970601};
        public static int ImageRatingView_backImage=0;
        public static int ImageRatingView_frontImage=1;
        public static int ImageRatingView_imageHeight=2;
        public static int ImageRatingView_imageWidth=3;
        public static int ImageRatingView_maxCount=4;
        public static int ImageRatingView_minStep=5;
        public static int ImageRatingView_rating=6;
        public static int ImageRatingView_spanSize=7;
        public static int ImageRatingView_touchable=8;
        public static int[] MarqueeView={2130969780, 2130969782};
        public static int MarqueeView_marqueeAnimDuration=0;
        public static int MarqueeView_marqueeTextGravity=1;
        public static int[] MaterialFlowLayout={2130969468, 2130969610, 2130969866, 2130970227, 2130970228};
        public static int MaterialFlowLayout_itemSpacing=0;
        public static int MaterialFlowLayout_lineSpacing=1;
        public static int MaterialFlowLayout_minLines=2;
        public static int MaterialFlowLayout_singleLine=3;
        public static int MaterialFlowLayout_singleLineMaxCount=4;
        public static int[] MaxHeightRecyclerView={2130969842};
        public static int MaxHeightRecyclerView_maxHeight=0;
        public static int[] RoundImageView={2130968650, 2130968779, 2130969096, 2130970052, 2130970053, 2130970054, 2130970055, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970627};
        public static int RoundImageView_angleCount=0;
        public static int RoundImageView_borderRadius=1;
        public static int RoundImageView_currentAngle=2;
        public static int RoundImageView_rBottomLeftRadius=3;
        public static int RoundImageView_rBottomRadius=4;
        public static int RoundImageView_rBottomRightRadius=5;
        public static int RoundImageView_rLeftRadius=6;
        public static int RoundImageView_rRadius=7;
        public static int RoundImageView_rRightRadius=8;
        public static int RoundImageView_rStrokeColor=9;
        public static int RoundImageView_rStrokeWidth=10;
        public static int RoundImageView_rTopLeftRadius=11;
        public static int RoundImageView_rTopRadius=12;
        public static int RoundImageView_rTopRightRadius=13;
        public static int RoundImageView_type=14;
        public static int[] RoundedImageView={16843037, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106};
        public static int RoundedImageView_android_scaleType=0;
        public static int RoundedImageView_riv_border_color=1;
        public static int RoundedImageView_riv_border_width=2;
        public static int RoundedImageView_riv_corner_radius=3;
        public static int RoundedImageView_riv_corner_radius_bottom_left=4;
        public static int RoundedImageView_riv_corner_radius_bottom_right=5;
        public static int RoundedImageView_riv_corner_radius_top_left=6;
        public static int RoundedImageView_riv_corner_radius_top_right=7;
        public static int RoundedImageView_riv_mutate_background=8;
        public static int RoundedImageView_riv_oval=9;
        public static int RoundedImageView_riv_tile_mode=10;
        public static int RoundedImageView_riv_tile_mode_x=11;
        public static int RoundedImageView_riv_tile_mode_y=12;
        public static int[] ShadowLayout={2130968765, 2130968777, 2130969356, 2130969941, 2130969942, 2130969943, 2130969944, 2130970173, 2130970174, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970763, 2130970764};
        public static int ShadowLayout_bgColor=0;
        public static int ShadowLayout_blurRadius=1;
        public static int ShadowLayout_hasEffect=2;
        public static int ShadowLayout_noBottom=3;
        public static int ShadowLayout_noLeft=4;
        public static int ShadowLayout_noRight=5;
        public static int ShadowLayout_noTop=6;
        public static int ShadowLayout_shadowColor=7;
        public static int ShadowLayout_shadowRadius=8;
        public static int ShadowLayout_sl_cornerRadius=9;
        public static int ShadowLayout_sl_dx=10;
        public static int ShadowLayout_sl_dy=11;
        public static int ShadowLayout_sl_shadowColor=12;
        public static int ShadowLayout_sl_shadowRadius=13;
        public static int ShadowLayout_xOffset=14;
        public static int ShadowLayout_yOffset=15;
        public static int[] SweetImageView={2130968778, 2130968782, 2130968786, 2130968789, 2130969444, 2130970009, 2130970109, 2130970596, 2130970597};
        public static int SweetImageView_borderColor=0;
        public static int SweetImageView_borderWidth=1;
        public static int SweetImageView_bottomLeftRoundCorner=2;
        public static int SweetImageView_bottomRightRoundCorner=3;
        public static int SweetImageView_isRound=4;
        public static int SweetImageView_placeholderFigure=5;
        public static int SweetImageView_roundCorner=6;
        public static int SweetImageView_topLeftRoundCorner=7;
        public static int SweetImageView_topRightRoundCorner=8;
        public static int[] TextBannerViewStyle={2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171};
        public static int TextBannerViewStyle_setAnimDuration=0;
        public static int TextBannerViewStyle_setDirection=1;
        public static int TextBannerViewStyle_setFlags=2;
        public static int TextBannerViewStyle_setGravity=3;
        public static int TextBannerViewStyle_setInterval=4;
        public static int TextBannerViewStyle_setSingleLine=5;
        public static int TextBannerViewStyle_setTextColor=6;
        public static int TextBannerViewStyle_setTextSize=7;
        public static int TextBannerViewStyle_setTypeface=8;
        public static int[] VerificationCodeView={2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396};
        public static int VerificationCodeView_icv_et_bg_focus=0;
        public static int VerificationCodeView_icv_et_bg_normal=1;
        public static int VerificationCodeView_icv_et_divider_drawable=2;
        public static int VerificationCodeView_icv_et_number=3;
        public static int VerificationCodeView_icv_et_pwd=4;
        public static int VerificationCodeView_icv_et_pwd_radius=5;
        public static int VerificationCodeView_icv_et_text_color=6;
        public static int VerificationCodeView_icv_et_text_size=7;
        public static int[] pickerview={2130970745, 2130970746, 2130970747, 2130970748, 2130970749, 2130970750};
        public static int pickerview_wheelview_dividerColor=0;
        public static int pickerview_wheelview_gravity=1;
        public static int pickerview_wheelview_lineSpacingMultiplier=2;
        public static int pickerview_wheelview_textColorCenter=3;
        public static int pickerview_wheelview_textColorOut=4;
        public static int pickerview_wheelview_textSize=5;

        private styleable() {}
    }

    private R() {}
}
