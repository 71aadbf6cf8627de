/*
 * Binds the order login fragment layout: a FrameLayout root holding sixteen views exposed as
 * public fields. These are three ConstraintLayout containers, a Material app bar and collapsing
 * toolbar, a CoordinatorLayout, a CustomRefreshLayout, a ViewPager2, a text view, several
 * app-specific order widgets and two plain Views. The inflate overloads create the view tree and
 * pass it to bind. bind looks every view up by ID in a fixed order and either constructs the
 * binding in one call or throws naming the first ID it could not find. The instance only holds
 * these references and keeps no other state.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ca.jalvabex.android.orders.list.view.widgets.OrderListMagicIndicatorView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListStoresPurchasedView;
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListTitleView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.card.OrderFloatingEntranceView;
import com.ca.jalvabex.customer.app.p_order.main.widgets.OrderFloatView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class OrderLoginFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated layout's top view itself, so bind's cast requires that
   * view to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomFloatView;

  @NonNull
  public final ConstraintLayout clOrderListIndicator;

  @NonNull
  public final ConstraintLayout clOrderListTitleView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final OrderFloatingEntranceView homeFloatingLayout;

  @NonNull
  public final OrderFloatView orderListFloatView;

  @NonNull
  public final AppBarLayout vOrderListAppBar;

  @NonNull
  public final CoordinatorLayout vOrderListCoordinator;

  /**
   * vOrderListGradualChangeView and vOrderListTitleBgView are typed as plain View, so only generic
   * View methods are available through these fields.
   */
  @NonNull
  public final View vOrderListGradualChangeView;

  @NonNull
  public final OrderListMagicIndicatorView vOrderListIndicator;

  /**
   * AppCompatTextView here is the class from the app's common widgets package, not the
   * androidx.appcompat class of the same simple name.
   */
  @NonNull
  public final AppCompatTextView vOrderListRedPoint;

  @NonNull
  public final CustomRefreshLayout vOrderListRefresh;

  @NonNull
  public final OrderListStoresPurchasedView vOrderListStoresPurchasedView;

  @NonNull
  public final View vOrderListTitleBgView;

  @NonNull
  public final OrderListTitleView vOrderListTitleView;

  @NonNull
  public final ViewPager2 vpOrderList;

  /**
   * Private and reached only from bind after all sixteen lookups succeed. Argument order must
   * match the field list: swapping two arguments of the same type, such as the ConstraintLayouts,
   * would compile but bind the wrong views.
   */
  private OrderLoginFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottomFloatView, @NonNull ConstraintLayout clOrderListIndicator,
      @NonNull ConstraintLayout clOrderListTitleView,
      @NonNull CollapsingToolbarLayout collapsingToolBarLayout,
      @NonNull OrderFloatingEntranceView homeFloatingLayout,
      @NonNull OrderFloatView orderListFloatView, @NonNull AppBarLayout vOrderListAppBar,
      @NonNull CoordinatorLayout vOrderListCoordinator, @NonNull View vOrderListGradualChangeView,
      @NonNull OrderListMagicIndicatorView vOrderListIndicator,
      @NonNull AppCompatTextView vOrderListRedPoint, @NonNull CustomRefreshLayout vOrderListRefresh,
      @NonNull OrderListStoresPurchasedView vOrderListStoresPurchasedView,
      @NonNull View vOrderListTitleBgView, @NonNull OrderListTitleView vOrderListTitleView,
      @NonNull ViewPager2 vpOrderList) {
    this.rootView = rootView;
    this.clBottomFloatView = clBottomFloatView;
    this.clOrderListIndicator = clOrderListIndicator;
    this.clOrderListTitleView = clOrderListTitleView;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.homeFloatingLayout = homeFloatingLayout;
    this.orderListFloatView = orderListFloatView;
    this.vOrderListAppBar = vOrderListAppBar;
    this.vOrderListCoordinator = vOrderListCoordinator;
    this.vOrderListGradualChangeView = vOrderListGradualChangeView;
    this.vOrderListIndicator = vOrderListIndicator;
    this.vOrderListRedPoint = vOrderListRedPoint;
    this.vOrderListRefresh = vOrderListRefresh;
    this.vOrderListStoresPurchasedView = vOrderListStoresPurchasedView;
    this.vOrderListTitleBgView = vOrderListTitleBgView;
    this.vOrderListTitleView = vOrderListTitleView;
    this.vpOrderList = vpOrderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params. Attaching
    // then uses addView, which throws NullPointerException if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.order_login_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLoginFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When a check fails and breaks out of this labelled
    // block, id names exactly the view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.cl_bottom_float_view;
      // findChildViewById searches below the root, so these views need not be direct children of
      // the FrameLayout. A null result means no view with this ID exists under the root.
      ConstraintLayout clBottomFloatView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomFloatView == null) {
        break missingId;
      }

      id = R.id.cl_order_list_indicator;
      ConstraintLayout clOrderListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clOrderListIndicator == null) {
        break missingId;
      }

      id = R.id.cl_order_list_title_view;
      ConstraintLayout clOrderListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clOrderListTitleView == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      // The generic return is cast at this assignment, so a view with this ID but a different
      // class throws ClassCastException rather than reaching the missing-ID path.
      CollapsingToolbarLayout collapsingToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.home_floating_layout;
      OrderFloatingEntranceView homeFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingLayout == null) {
        break missingId;
      }

      id = R.id.order_list_float_view;
      OrderFloatView orderListFloatView = ViewBindings.findChildViewById(rootView, id);
      if (orderListFloatView == null) {
        break missingId;
      }

      id = R.id.v_order_list_app_bar;
      AppBarLayout vOrderListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListAppBar == null) {
        break missingId;
      }

      id = R.id.v_order_list_coordinator;
      CoordinatorLayout vOrderListCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListCoordinator == null) {
        break missingId;
      }

      id = R.id.v_order_list_gradual_change_view;
      View vOrderListGradualChangeView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListGradualChangeView == null) {
        break missingId;
      }

      id = R.id.v_order_list_indicator;
      OrderListMagicIndicatorView vOrderListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListIndicator == null) {
        break missingId;
      }

      id = R.id.v_order_list_red_point;
      AppCompatTextView vOrderListRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListRedPoint == null) {
        break missingId;
      }

      id = R.id.v_order_list_refresh;
      CustomRefreshLayout vOrderListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListRefresh == null) {
        break missingId;
      }

      id = R.id.v_order_list_stores_purchased_view;
      OrderListStoresPurchasedView vOrderListStoresPurchasedView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListStoresPurchasedView == null) {
        break missingId;
      }

      id = R.id.v_order_list_title_bg_view;
      View vOrderListTitleBgView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListTitleBgView == null) {
        break missingId;
      }

      id = R.id.v_order_list_title_view;
      OrderListTitleView vOrderListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListTitleView == null) {
        break missingId;
      }

      // Last of the sixteen lookups; passing this check means every field argument below is
      // non-null.
      id = R.id.vp_order_list;
      ViewPager2 vpOrderList = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout, even when every
      // child was found.
      return new OrderLoginFragmentLayoutBinding((FrameLayout) rootView, clBottomFloatView,
          clOrderListIndicator, clOrderListTitleView, collapsingToolBarLayout, homeFloatingLayout,
          orderListFloatView, vOrderListAppBar, vOrderListCoordinator, vOrderListGradualChangeView,
          vOrderListIndicator, vOrderListRedPoint, vOrderListRefresh,
          vOrderListStoresPurchasedView, vOrderListTitleBgView, vOrderListTitleView, vpOrderList);
    }
    // For example, if every lookup before vp_order_list succeeds and that one fails, id holds
    // R.id.vp_order_list. getResourceName then yields a name of the form package:id/vp_order_list
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked rather than a checked exception, so callers of inflate
    // or bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
