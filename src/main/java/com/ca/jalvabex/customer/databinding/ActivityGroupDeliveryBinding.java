/*
 * Wraps the view tree of the activity_group_delivery layout so callers reach its thirteen child
 * views through typed final fields instead of repeated lookups. Both inflate overloads build the
 * tree from the layout resource and pass its root to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only after all lookups succeed. If any lookup
 * returns null, bind throws a NullPointerException naming that resource instead, so an instance
 * only ever exists with every field filled.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.groupdelivery.widget.CalendarFilterView;
import com.ca.jalvabex.customer.app.groupdelivery.widget.GroupDeliveryChangeAddressView;
import com.ca.jalvabex.customer.app.groupdelivery.widget.GroupDeliveryMagicIndicatorView;
import com.ca.jalvabex.customer.app.groupdelivery.widget.MealsFilterView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGroupDeliveryBinding implements ViewBinding {
  /**
   * Top of the layout, kept private and handed out only through getRoot so callers can attach the
   * whole tree in one step.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under the matching id in bind; none is null once
   * construction finishes, because bind stops before the constructor on the first missing id.
   */
  @NonNull
  public final AppBarLayout appBarSharedDelivery;

  @NonNull
  public final GroupDeliveryMagicIndicatorView categoryMagicIndicator;

  @NonNull
  public final GroupDeliveryChangeAddressView chooseAddress;

  @NonNull
  public final CalendarFilterView chooseDay;

  @NonNull
  public final LinearLayoutCompat cityNotOpenLayout;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final CustomRefreshLayout groupRefresh;

  @NonNull
  public final GlideImageView ivLogoSharedDelivery;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final LinearLayout llTopSharedDelivery;

  @NonNull
  public final MealsFilterView mealFilter;

  @NonNull
  public final RecyclerView rvSharedDelivery;

  @NonNull
  public final LinearLayout sktFilter;

  /**
   * Private so that bind is the only path to an instance, which keeps the non-null guarantee on
   * every argument.
   */
  private ActivityGroupDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarSharedDelivery,
      @NonNull GroupDeliveryMagicIndicatorView categoryMagicIndicator,
      @NonNull GroupDeliveryChangeAddressView chooseAddress,
      @NonNull CalendarFilterView chooseDay, @NonNull LinearLayoutCompat cityNotOpenLayout,
      @NonNull LinearLayoutCompat errorLayout, @NonNull CustomRefreshLayout groupRefresh,
      @NonNull GlideImageView ivLogoSharedDelivery, @NonNull ImageView ivShadow,
      @NonNull LinearLayout llTopSharedDelivery, @NonNull MealsFilterView mealFilter,
      @NonNull RecyclerView rvSharedDelivery, @NonNull LinearLayout sktFilter) {
    this.rootView = rootView;
    this.appBarSharedDelivery = appBarSharedDelivery;
    this.categoryMagicIndicator = categoryMagicIndicator;
    this.chooseAddress = chooseAddress;
    this.chooseDay = chooseDay;
    this.cityNotOpenLayout = cityNotOpenLayout;
    this.errorLayout = errorLayout;
    this.groupRefresh = groupRefresh;
    this.ivLogoSharedDelivery = ivLogoSharedDelivery;
    this.ivShadow = ivShadow;
    this.llTopSharedDelivery = llTopSharedDelivery;
    this.mealFilter = mealFilter;
    this.rvSharedDelivery = rvSharedDelivery;
    this.sktFilter = sktFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only supplies layout parameters
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_group_delivery, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so attaching does not change which views are
    // looked up.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDeliveryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the first one
      // in this sequence; for example, missing both chooseDay and meal_filter reports chooseDay.
      id = R.id.appBarSharedDelivery;
      AppBarLayout appBarSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (appBarSharedDelivery == null) {
        break missingId;
      }

      id = R.id.category_magic_indicator;
      GroupDeliveryMagicIndicatorView categoryMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (categoryMagicIndicator == null) {
        break missingId;
      }

      id = R.id.chooseAddress;
      GroupDeliveryChangeAddressView chooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddress == null) {
        break missingId;
      }

      id = R.id.chooseDay;
      CalendarFilterView chooseDay = ViewBindings.findChildViewById(rootView, id);
      if (chooseDay == null) {
        break missingId;
      }

      id = R.id.city_not_open_layout;
      LinearLayoutCompat cityNotOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityNotOpenLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.group_refresh;
      CustomRefreshLayout groupRefresh = ViewBindings.findChildViewById(rootView, id);
      if (groupRefresh == null) {
        break missingId;
      }

      id = R.id.iv_logo_shared_delivery;
      GlideImageView ivLogoSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSharedDelivery == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ll_top_shared_delivery;
      LinearLayout llTopSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llTopSharedDelivery == null) {
        break missingId;
      }

      id = R.id.meal_filter;
      MealsFilterView mealFilter = ViewBindings.findChildViewById(rootView, id);
      if (mealFilter == null) {
        break missingId;
      }

      id = R.id.rvSharedDelivery;
      RecyclerView rvSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedDelivery == null) {
        break missingId;
      }

      id = R.id.skt_filter;
      LinearLayout sktFilter = ViewBindings.findChildViewById(rootView, id);
      if (sktFilter == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type there fails
      // with ClassCastException instead of the missing-view error.
      return new ActivityGroupDeliveryBinding((RelativeLayout) rootView, appBarSharedDelivery,
          categoryMagicIndicator, chooseAddress, chooseDay, cityNotOpenLayout, errorLayout,
          groupRefresh, ivLogoSharedDelivery, ivShadow, llTopSharedDelivery, mealFilter,
          rvSharedDelivery, sktFilter);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing skt_filter, the message ends in id/skt_filter, pointing straight at the view
    // to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
