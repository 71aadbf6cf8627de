/*
 * Binds home_bottom_flow_view into a parent the caller supplies. inflate attaches the layout to
 * that parent, and bind then searches the parent for seven views, so the parent becomes the
 * binding's root. The views are two ViewStubs, two constraint Barriers, the floating icon layout
 * and the permission and login prompt views. bind checks them in a fixed order and stops at the
 * first absent one with a NullPointerException naming its resource, so a binding exists only when
 * all seven are found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.widgets.WMHomeBottomLoginPromptView;
import com.ca.jalvabex.customer.app.main.view.widgets.WMHomeBottomPermissionPromptView;
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.bottom.HomeFloatingIconLayout;

public final class HomeBottomFlowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub homeBottomActivityView;

  @NonNull
  public final Barrier homeBottomBarrier;

  @NonNull
  public final Barrier homeBottomLoginAndPermission;

  @NonNull
  public final ViewStub homeBottomOrderFloat;

  @NonNull
  public final HomeFloatingIconLayout homeFloatingLayout;

  @NonNull
  public final WMHomeBottomPermissionPromptView homeLocationPermission;

  @NonNull
  public final WMHomeBottomLoginPromptView loginRemindView;

  private HomeBottomFlowViewBinding(@NonNull View rootView,
      @NonNull ViewStub homeBottomActivityView, @NonNull Barrier homeBottomBarrier,
      @NonNull Barrier homeBottomLoginAndPermission, @NonNull ViewStub homeBottomOrderFloat,
      @NonNull HomeFloatingIconLayout homeFloatingLayout,
      @NonNull WMHomeBottomPermissionPromptView homeLocationPermission,
      @NonNull WMHomeBottomLoginPromptView loginRemindView) {
    this.rootView = rootView;
    this.homeBottomActivityView = homeBottomActivityView;
    this.homeBottomBarrier = homeBottomBarrier;
    this.homeBottomLoginAndPermission = homeBottomLoginAndPermission;
    this.homeBottomOrderFloat = homeBottomOrderFloat;
    this.homeFloatingLayout = homeFloatingLayout;
    this.homeLocationPermission = homeLocationPermission;
    this.loginRemindView = loginRemindView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is attached into it and then bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its result is not kept and parent is bound
    // instead.
    inflater.inflate(R.layout.home_bottom_flow_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeBottomFlowViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.home_bottom_activity_view;
      // Lookup order matters only for the error: the first missing id in this sequence is the one
      // reported.
      ViewStub homeBottomActivityView = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomActivityView == null) {
        break missingId;
      }

      id = R.id.home_bottom_barrier;
      Barrier homeBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomBarrier == null) {
        break missingId;
      }

      id = R.id.home_bottom_login_and_permission;
      Barrier homeBottomLoginAndPermission = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomLoginAndPermission == null) {
        break missingId;
      }

      id = R.id.home_bottom_order_float;
      ViewStub homeBottomOrderFloat = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomOrderFloat == null) {
        break missingId;
      }

      id = R.id.home_floating_layout;
      // These custom widget types must match what the layout declares, or the implicit cast throws
      // ClassCastException rather than the missing-view error.
      HomeFloatingIconLayout homeFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingLayout == null) {
        break missingId;
      }

      id = R.id.home_location_permission;
      WMHomeBottomPermissionPromptView homeLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationPermission == null) {
        break missingId;
      }

      id = R.id.login_remind_view;
      WMHomeBottomLoginPromptView loginRemindView = ViewBindings.findChildViewById(rootView, id);
      if (loginRemindView == null) {
        break missingId;
      }

      return new HomeBottomFlowViewBinding(rootView, homeBottomActivityView, homeBottomBarrier,
          homeBottomLoginAndPermission, homeBottomOrderFloat, homeFloatingLayout,
          homeLocationPermission, loginRemindView);
    }
    // If home_bottom_order_float is absent, the three earlier lookups have succeeded and id holds
    // that stub's id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
