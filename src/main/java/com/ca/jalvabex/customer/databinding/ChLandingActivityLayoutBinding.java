/*
 * Inflates ch_landing_activity_layout, whose root is a FrameLayout, and binds thirteen named views
 * beneath it: the app bar, collapsing toolbar and coordinator layout, an error view with its back
 * ImageView, a RestaurantShortcutFilterView, the landing back ImageView and title TextView, a
 * LoadingPageTopView, the restaurant RecyclerView, a filter FrameLayout container, a
 * RelativeLayout content area and the title bar. inflate creates the root and hands it to bind,
 * which resolves the ids in a fixed sequence and constructs the binding only when each is found.
 * The first missing view stops the sequence and raises a NullPointerException naming its resource,
 * so no partially bound instance is ever returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RestaurantShortcutFilterView;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.widgets.LoadingPageTopView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * ViewBinding class for layout ch_landing_activity_layout
 *
 */
public final class ChLandingActivityLayoutBinding implements ViewBinding {
    /**
     * The outermost FrameLayout passed to bind; the CoordinatorLayout and the other FrameLayout
     * are separate views found by id beneath it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarTitle;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView errorBackIv;

    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final RestaurantShortcutFilterView filterWidget;

    @NonNull
    public final ImageView landingBackIv;

    @NonNull
    public final TextView landingTvTitle;

    @NonNull
    public final LoadingPageTopView restaurantLandingBg;

    @NonNull
    public final RecyclerView restaurantListView;

    @NonNull
    public final FrameLayout restaurantsListFilterContainer;

    @NonNull
    public final RelativeLayout rlGoodsContent;

    @NonNull
    public final ConstraintLayout titleBarView;

    /**
     * Private, so the thirteen references can only arrive through bind after each has been
     * null-checked.
     */
    private ChLandingActivityLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBarTitle, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView errorBackIv,
            @NonNull RelativeLayout errorView, @NonNull RestaurantShortcutFilterView filterWidget,
            @NonNull ImageView landingBackIv, @NonNull TextView landingTvTitle,
            @NonNull LoadingPageTopView restaurantLandingBg, @NonNull RecyclerView restaurantListView,
            @NonNull FrameLayout restaurantsListFilterContainer, @NonNull RelativeLayout rlGoodsContent,
            @NonNull ConstraintLayout titleBarView) {
        this.rootView = rootView;
        this.appBarTitle = appBarTitle;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.errorBackIv = errorBackIv;
        this.errorView = errorView;
        this.filterWidget = filterWidget;
        this.landingBackIv = landingBackIv;
        this.landingTvTitle = landingTvTitle;
        this.restaurantLandingBg = restaurantLandingBg;
        this.restaurantListView = restaurantListView;
        this.restaurantsListFilterContainer = restaurantsListFilterContainer;
        this.rlGoodsContent = rlGoodsContent;
        this.titleBarView = titleBarView;
    }

    /**
     * Returns the FrameLayout root, which callers add to a window or parent; the other views are
     * reached through the public fields.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChLandingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attach, so the root gets no container-derived
        // layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChLandingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; the inflater never
        // attaches, which keeps the returned view the layout root so bind can search from it, and
        // the optional addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.ch_landing_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChLandingActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Thirteen lookups run inside this labeled block; a null result breaks out to the throw at
        // its end, while success returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            id = R.id.app_bar_title;
            AppBarLayout appBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (appBarTitle == null) {
                break missingId;
            }

            // This id is written in camelCase while the others use underscores, so the name must
            // match it exactly as R.id.collapsingToolbarLayout or the lookup finds nothing and
            // binding fails here.
            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // Both the error back ImageView and the landing back ImageView are required, so a
            // layout variant lacking either one cannot be bound.
            id = R.id.error_back_iv;
            ImageView errorBackIv = ViewBindings.findChildViewById(rootView, id);
            if (errorBackIv == null) {
                break missingId;
            }

            id = R.id.error_view;
            RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.filter_widget;
            RestaurantShortcutFilterView filterWidget = ViewBindings.findChildViewById(rootView, id);
            if (filterWidget == null) {
                break missingId;
            }

            id = R.id.landing_back_iv;
            ImageView landingBackIv = ViewBindings.findChildViewById(rootView, id);
            if (landingBackIv == null) {
                break missingId;
            }

            id = R.id.landing_tv_title;
            TextView landingTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (landingTvTitle == null) {
                break missingId;
            }

            id = R.id.restaurant_landing_bg;
            LoadingPageTopView restaurantLandingBg = ViewBindings.findChildViewById(rootView, id);
            if (restaurantLandingBg == null) {
                break missingId;
            }

            // Order matters only for the error message: if both restaurant_list_view and
            // title_bar_view were missing, the report would name restaurant_list_view, because the
            // search stops at the first null.
            id = R.id.restaurant_list_view;
            RecyclerView restaurantListView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantListView == null) {
                break missingId;
            }

            id = R.id.restaurants_list_filter_container;
            FrameLayout restaurantsListFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (restaurantsListFilterContainer == null) {
                break missingId;
            }

            id = R.id.rl_goods_content;
            RelativeLayout rlGoodsContent = ViewBindings.findChildViewById(rootView, id);
            if (rlGoodsContent == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            ConstraintLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; it runs only after all
            // thirteen lookups returned non-null.
            return new ChLandingActivityLayoutBinding((FrameLayout) rootView, appBarTitle,
                    collapsingToolbarLayout, coordinatorLayout, errorBackIv, errorView, filterWidget,
                    landingBackIv, landingTvTitle, restaurantLandingBg, restaurantListView,
                    restaurantsListFilterContainer, rlGoodsContent, titleBarView);
        }
        // id holds the last value assigned before the break, which is the first view not found;
        // getResourceName turns it into package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
