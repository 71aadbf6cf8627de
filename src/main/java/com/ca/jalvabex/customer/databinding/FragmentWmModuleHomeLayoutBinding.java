/*
 * Binds the views of the home fragment layout into one object, so callers reach each widget
 * through a typed final field instead of searching by ID. Either inflate overload builds the view
 * tree from R.layout.fragment_wm_module_home_layout and passes it to bind. bind looks up every
 * required ID in a fixed order and is the only caller of the private constructor. The root must be
 * a CustomRefreshLayout, and it serves both as getRoot() and as the homeFtRefresh field. A missing
 * view stops binding with a NullPointerException naming the first absent ID, so a half-filled
 * binding is never returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.views.DailySpecialDealsNormalView;
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.views.DailySpecialDealsShrinkView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.widgets.ClickThroughAppBarLayout;
import com.ca.jalvabex.customer.app.main.view.widgets.TwoLevelHeaderCompat;
import com.ca.jalvabex.customer.app.main.view.widgets.WMHomeTopSearchView;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SimpleRestaurantFilterView;
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.HomeThreeGuideRedPackageView;
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.middle.EntranceView;
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.middle.HomeLocalLifeIMView;
import com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets.HomeSecondFloorRefreshHeader;
import com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets.HomeSecondGroupContainer;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

/**
 * Instances cannot change once built: every field is final and set once in the private
 * constructor, and the only way to get one is through the static inflate or bind methods.
 */
public final class FragmentWmModuleHomeLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(); it is the same object as homeFtRefresh because
     * bind passes the root for both.
     */
    @NonNull
    private final CustomRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout appBarContentLayout;

    @NonNull
    public final ClickThroughAppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout clHomeContent;

    @NonNull
    public final ConstraintLayout clTopContentView;

    @NonNull
    public final FrameLayout filterContainer;

    @NonNull
    public final HomeSecondFloorRefreshHeader firstHeader;

    @NonNull
    public final MarketingAdsBannerView homeBigBannerV2;

    /**
     * Holds the stub as found at bind time; inflating a ViewStub replaces it in the hierarchy, so
     * the inflated view has to be taken from the value returned by inflate rather than from this
     * field.
     */
    @NonNull
    public final ViewStub homeBottomFloatView;

    @NonNull
    public final EntranceView homeEntrance;

    /**
     * Not searched for by ID: bind sets it to the root view itself, so changing the layout's root
     * type means changing this field's type and both casts in bind together.
     */
    @NonNull
    public final CustomRefreshLayout homeFtRefresh;

    @NonNull
    public final HomeThreeGuideRedPackageView homeGroupThreeGuideRedPackage;

    @NonNull
    public final HomeLocalLifeIMView homeLocalLifeUnread;

    @NonNull
    public final ConstraintLayout homeLottieView;

    @NonNull
    public final LottieAnimationView homeRefreshHeaderLottie;

    @NonNull
    public final SimpleRestaurantFilterView homeRestFilter;

    @NonNull
    public final MaterialTagFlowLayout homeShortcutWordTag;

    @NonNull
    public final WMHomeTopSearchView homeTopSearchView;

    @NonNull
    public final GlideImageViewCompat ivHolidayBannerBehind;

    @NonNull
    public final GlideImageViewCompat ivHolidayBannerFront;

    @NonNull
    public final AppCompatImageView ivRefreshHeaderShadow;

    @NonNull
    public final RecyclerView rvRestaurantList;

    @NonNull
    public final HomeSecondGroupContainer secondFloorContent;

    @NonNull
    public final TwoLevelHeaderCompat secondFloorHeader;

    @NonNull
    public final View vBottomGradientRampView;

    @NonNull
    public final DailySpecialDealsNormalView vDailySpecialDealsNormalView;

    @NonNull
    public final FrameLayout vDailySpecialDealsNormalViewContainer;

    @NonNull
    public final GlideImageViewCompat vDailySpecialDealsShrinkAdView;

    @NonNull
    public final DailySpecialDealsShrinkView vDailySpecialDealsShrinkView;

    @NonNull
    public final View vNoBannerBg;

    /**
     * Private so that instances come only from bind, which passes each argument only after
     * confirming that view exists; the argument order must match the call in bind exactly, because
     * several parameters share a type (four ConstraintLayout slots, three GlideImageViewCompat
     * slots) and a swapped pair would still compile.
     */
    private FragmentWmModuleHomeLayoutBinding(@NonNull CustomRefreshLayout rootView,
            @NonNull ConstraintLayout appBarContentLayout, @NonNull ClickThroughAppBarLayout appBarLayout,
            @NonNull ConstraintLayout clHomeContent, @NonNull ConstraintLayout clTopContentView,
            @NonNull FrameLayout filterContainer, @NonNull HomeSecondFloorRefreshHeader firstHeader,
            @NonNull MarketingAdsBannerView homeBigBannerV2, @NonNull ViewStub homeBottomFloatView,
            @NonNull EntranceView homeEntrance, @NonNull CustomRefreshLayout homeFtRefresh,
            @NonNull HomeThreeGuideRedPackageView homeGroupThreeGuideRedPackage,
            @NonNull HomeLocalLifeIMView homeLocalLifeUnread, @NonNull ConstraintLayout homeLottieView,
            @NonNull LottieAnimationView homeRefreshHeaderLottie,
            @NonNull SimpleRestaurantFilterView homeRestFilter, @NonNull MaterialTagFlowLayout homeShortcutWordTag,
            @NonNull WMHomeTopSearchView homeTopSearchView, @NonNull GlideImageViewCompat ivHolidayBannerBehind,
            @NonNull GlideImageViewCompat ivHolidayBannerFront,
            @NonNull AppCompatImageView ivRefreshHeaderShadow, @NonNull RecyclerView rvRestaurantList,
            @NonNull HomeSecondGroupContainer secondFloorContent,
            @NonNull TwoLevelHeaderCompat secondFloorHeader, @NonNull View vBottomGradientRampView,
            @NonNull DailySpecialDealsNormalView vDailySpecialDealsNormalView,
            @NonNull FrameLayout vDailySpecialDealsNormalViewContainer,
            @NonNull GlideImageViewCompat vDailySpecialDealsShrinkAdView,
            @NonNull DailySpecialDealsShrinkView vDailySpecialDealsShrinkView, @NonNull View vNoBannerBg) {
        this.rootView = rootView;
        this.appBarContentLayout = appBarContentLayout;
        this.appBarLayout = appBarLayout;
        this.clHomeContent = clHomeContent;
        this.clTopContentView = clTopContentView;
        this.filterContainer = filterContainer;
        this.firstHeader = firstHeader;
        this.homeBigBannerV2 = homeBigBannerV2;
        this.homeBottomFloatView = homeBottomFloatView;
        this.homeEntrance = homeEntrance;
        this.homeFtRefresh = homeFtRefresh;
        this.homeGroupThreeGuideRedPackage = homeGroupThreeGuideRedPackage;
        this.homeLocalLifeUnread = homeLocalLifeUnread;
        this.homeLottieView = homeLottieView;
        this.homeRefreshHeaderLottie = homeRefreshHeaderLottie;
        this.homeRestFilter = homeRestFilter;
        this.homeShortcutWordTag = homeShortcutWordTag;
        this.homeTopSearchView = homeTopSearchView;
        this.ivHolidayBannerBehind = ivHolidayBannerBehind;
        this.ivHolidayBannerFront = ivHolidayBannerFront;
        this.ivRefreshHeaderShadow = ivRefreshHeaderShadow;
        this.rvRestaurantList = rvRestaurantList;
        this.secondFloorContent = secondFloorContent;
        this.secondFloorHeader = secondFloorHeader;
        this.vBottomGradientRampView = vBottomGradientRampView;
        this.vDailySpecialDealsNormalView = vDailySpecialDealsNormalView;
        this.vDailySpecialDealsNormalViewContainer = vDailySpecialDealsNormalViewContainer;
        this.vDailySpecialDealsShrinkAdView = vDailySpecialDealsShrinkAdView;
        this.vDailySpecialDealsShrinkView = vDailySpecialDealsShrinkView;
        this.vNoBannerBg = vNoBannerBg;
    }

    /**
     * Narrows the ViewBinding return type to CustomRefreshLayout, so callers can use
     * refresh-layout methods on the root without a cast.
     */
    @Override
    @NonNull
    public CustomRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and its own layout attributes get no
     * container to apply to; the caller must place it in a hierarchy itself.
     */
    @NonNull
    public static FragmentWmModuleHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because parent.addView is then
     * called directly; with false, parent may be null and only shapes the root's layout
     * parameters.
     */
    @NonNull
    public static FragmentWmModuleHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the inflater uses parent only to
        // build matching layout parameters and returns the layout's own root rather than parent;
        // attaching is done by hand below, and bind receives the CustomRefreshLayout it expects.
        View root = inflater.inflate(R.layout.fragment_wm_module_home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout and checks all required IDs before building
     * anything; the root must be a CustomRefreshLayout or the cast below throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentWmModuleHomeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Each failed check breaks out of this labeled block, skipping the return at its end and
        // falling through to the error code after it; id is declared outside the block so its last
        // value survives the break.
        missingId: {
            // The ID is stored before each lookup so that, when a check fails, id already names
            // the view that was not found.
            id = R.id.app_bar_content_layout;
            // ViewBindings.findChildViewById searches the views below rootView and yields null
            // when none has the ID, which is what each following null check catches.
            ConstraintLayout appBarContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarContentLayout == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            ClickThroughAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cl_home_content;
            ConstraintLayout clHomeContent = ViewBindings.findChildViewById(rootView, id);
            if (clHomeContent == null) {
                break missingId;
            }

            id = R.id.cl_top_content_view;
            ConstraintLayout clTopContentView = ViewBindings.findChildViewById(rootView, id);
            if (clTopContentView == null) {
                break missingId;
            }

            id = R.id.filter_container;
            FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.first_header;
            HomeSecondFloorRefreshHeader firstHeader = ViewBindings.findChildViewById(rootView, id);
            if (firstHeader == null) {
                break missingId;
            }

            id = R.id.home_big_banner_v2;
            MarketingAdsBannerView homeBigBannerV2 = ViewBindings.findChildViewById(rootView, id);
            if (homeBigBannerV2 == null) {
                break missingId;
            }

            id = R.id.home_bottom_float_view;
            ViewStub homeBottomFloatView = ViewBindings.findChildViewById(rootView, id);
            if (homeBottomFloatView == null) {
                break missingId;
            }

            id = R.id.home_entrance;
            EntranceView homeEntrance = ViewBindings.findChildViewById(rootView, id);
            if (homeEntrance == null) {
                break missingId;
            }

            // The root itself is the refresh layout, so it is cast rather than looked up; because
            // this cast comes after the first nine lookups, a root of the wrong type throws
            // ClassCastException only if those nine views were all found, and otherwise the
            // missing-view error comes first.
            CustomRefreshLayout homeFtRefresh = (CustomRefreshLayout) rootView;

            id = R.id.home_group_three_guide_red_package;
            HomeThreeGuideRedPackageView homeGroupThreeGuideRedPackage = ViewBindings.findChildViewById(rootView, id);
            if (homeGroupThreeGuideRedPackage == null) {
                break missingId;
            }

            id = R.id.home_local_life_unread;
            HomeLocalLifeIMView homeLocalLifeUnread = ViewBindings.findChildViewById(rootView, id);
            if (homeLocalLifeUnread == null) {
                break missingId;
            }

            id = R.id.home_lottie_view;
            ConstraintLayout homeLottieView = ViewBindings.findChildViewById(rootView, id);
            if (homeLottieView == null) {
                break missingId;
            }

            id = R.id.home_refresh_header_lottie;
            LottieAnimationView homeRefreshHeaderLottie = ViewBindings.findChildViewById(rootView, id);
            if (homeRefreshHeaderLottie == null) {
                break missingId;
            }

            id = R.id.home_rest_filter;
            SimpleRestaurantFilterView homeRestFilter = ViewBindings.findChildViewById(rootView, id);
            if (homeRestFilter == null) {
                break missingId;
            }

            id = R.id.home_shortcut_word_tag;
            MaterialTagFlowLayout homeShortcutWordTag = ViewBindings.findChildViewById(rootView, id);
            if (homeShortcutWordTag == null) {
                break missingId;
            }

            id = R.id.home_top_search_view;
            WMHomeTopSearchView homeTopSearchView = ViewBindings.findChildViewById(rootView, id);
            if (homeTopSearchView == null) {
                break missingId;
            }

            id = R.id.iv_holiday_banner_behind;
            GlideImageViewCompat ivHolidayBannerBehind = ViewBindings.findChildViewById(rootView, id);
            if (ivHolidayBannerBehind == null) {
                break missingId;
            }

            id = R.id.iv_holiday_banner_front;
            GlideImageViewCompat ivHolidayBannerFront = ViewBindings.findChildViewById(rootView, id);
            if (ivHolidayBannerFront == null) {
                break missingId;
            }

            id = R.id.iv_refresh_header_shadow;
            AppCompatImageView ivRefreshHeaderShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshHeaderShadow == null) {
                break missingId;
            }

            id = R.id.rv_restaurant_list;
            RecyclerView rvRestaurantList = ViewBindings.findChildViewById(rootView, id);
            if (rvRestaurantList == null) {
                break missingId;
            }

            id = R.id.second_floor_content;
            HomeSecondGroupContainer secondFloorContent = ViewBindings.findChildViewById(rootView, id);
            if (secondFloorContent == null) {
                break missingId;
            }

            id = R.id.second_floor_header;
            TwoLevelHeaderCompat secondFloorHeader = ViewBindings.findChildViewById(rootView, id);
            if (secondFloorHeader == null) {
                break missingId;
            }

            id = R.id.v_bottom_gradient_ramp_view;
            View vBottomGradientRampView = ViewBindings.findChildViewById(rootView, id);
            if (vBottomGradientRampView == null) {
                break missingId;
            }

            id = R.id.v_daily_special_deals_normal_view;
            DailySpecialDealsNormalView vDailySpecialDealsNormalView = ViewBindings.findChildViewById(rootView, id);
            if (vDailySpecialDealsNormalView == null) {
                break missingId;
            }

            id = R.id.v_daily_special_deals_normal_view_container;
            FrameLayout vDailySpecialDealsNormalViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (vDailySpecialDealsNormalViewContainer == null) {
                break missingId;
            }

            id = R.id.v_daily_special_deals_shrink_ad_view;
            GlideImageViewCompat vDailySpecialDealsShrinkAdView = ViewBindings.findChildViewById(rootView, id);
            if (vDailySpecialDealsShrinkAdView == null) {
                break missingId;
            }

            id = R.id.v_daily_special_deals_shrink_view;
            DailySpecialDealsShrinkView vDailySpecialDealsShrinkView = ViewBindings.findChildViewById(rootView, id);
            if (vDailySpecialDealsShrinkView == null) {
                break missingId;
            }

            id = R.id.v_no_banner_bg;
            View vNoBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (vNoBannerBg == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned a view, so every field of the new binding
            // is non-null; this second cast of rootView repeats the one made for homeFtRefresh and
            // cannot fail once that one has passed.
            return new FragmentWmModuleHomeLayoutBinding((CustomRefreshLayout) rootView, appBarContentLayout,
                    appBarLayout, clHomeContent, clTopContentView, filterContainer, firstHeader, homeBigBannerV2,
                    homeBottomFloatView, homeEntrance, homeFtRefresh, homeGroupThreeGuideRedPackage,
                    homeLocalLifeUnread, homeLottieView, homeRefreshHeaderLottie, homeRestFilter, homeShortcutWordTag,
                    homeTopSearchView, ivHolidayBannerBehind, ivHolidayBannerFront, ivRefreshHeaderShadow,
                    rvRestaurantList, secondFloorContent, secondFloorHeader, vBottomGradientRampView,
                    vDailySpecialDealsNormalView, vDailySpecialDealsNormalViewContainer,
                    vDailySpecialDealsShrinkAdView, vDailySpecialDealsShrinkView, vNoBannerBg);
        }
        // Turns the numeric ID into its full resource name in the form package:id/entry, so a
        // layout lacking only app_bar_layout yields a message ending in ":id/app_bar_layout"; only
        // the first missing ID is reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an exception rather than a null result, in keeping with the
        // @NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
