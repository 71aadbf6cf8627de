/*
 * Binds layout fragment_switch_home_layout: four required child views under a ConstraintLayout
 * root, found by id and stored as final typed fields. inflate always inflates detached and
 * attaches only on request. bind then resolves the children in order, and the first id not found
 * ends the search and is reported by resource name in a NullPointerException, so a partial binding
 * is never returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketHomeCategoryHorizontalView;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketHomeFloatingView;
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeListLayout;

public final class FragmentSwitchHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketHomeFloatingView homeFloatingLayout;

  @NonNull
  public final MarketRestHomeListLayout rvSwitchHomeList;

  @NonNull
  public final MarketHomeCategoryHorizontalView vCategoryHorizontal;

  /**
   * A plain View, so its lookup only checks that some view has this id, whatever its class.
   */
  @NonNull
  public final View vCategoryHorizontalShadow;

  /**
   * Only bind calls this, after all four views were found.
   */
  private FragmentSwitchHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketHomeFloatingView homeFloatingLayout,
      @NonNull MarketRestHomeListLayout rvSwitchHomeList,
      @NonNull MarketHomeCategoryHorizontalView vCategoryHorizontal,
      @NonNull View vCategoryHorizontalShadow) {
    this.rootView = rootView;
    this.homeFloatingLayout = homeFloatingLayout;
    this.rvSwitchHomeList = rvSwitchHomeList;
    this.vCategoryHorizontal = vCategoryHorizontal;
    this.vCategoryHorizontalShadow = vCategoryHorizontalShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_switch_home_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchHomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Example: if home_floating_layout and rv_switch_home_list resolve but v_category_horizontal
    // does not, the break leaves id at R.id.v_category_horizontal, and
    // v_category_horizontal_shadow is never looked up.
    missingId: {
      id = R.id.home_floating_layout;
      MarketHomeFloatingView homeFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatingLayout == null) {
        break missingId;
      }

      id = R.id.rv_switch_home_list;
      MarketRestHomeListLayout rvSwitchHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitchHomeList == null) {
        break missingId;
      }

      id = R.id.v_category_horizontal;
      MarketHomeCategoryHorizontalView vCategoryHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vCategoryHorizontal == null) {
        break missingId;
      }

      id = R.id.v_category_horizontal_shadow;
      View vCategoryHorizontalShadow = ViewBindings.findChildViewById(rootView, id);
      if (vCategoryHorizontalShadow == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentSwitchHomeLayoutBinding((ConstraintLayout) rootView, homeFloatingLayout,
          rvSwitchHomeList, vCategoryHorizontal, vCategoryHorizontalShadow);
    }
    // Converts the int id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
