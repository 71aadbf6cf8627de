/*
 * Holds direct references to the three child views of restaurants_search_biz_type_menu_item_layout
 * so that callers need no repeated id lookups. Both inflate overloads create the layout's view
 * tree and pass it to bind. bind can also wrap a tree that was inflated elsewhere. It resolves
 * each required child by id, then builds the instance through the private constructor, or throws a
 * NullPointerException naming the first child it could not find.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantsSearchBizTypeMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View menuIndicatorView;

  @NonNull
  public final AppCompatTextView menuName;

  @NonNull
  public final AppCompatTextView menuRecommendTv;

  private RestaurantsSearchBizTypeMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View menuIndicatorView, @NonNull AppCompatTextView menuName,
      @NonNull AppCompatTextView menuRecommendTv) {
    this.rootView = rootView;
    this.menuIndicatorView = menuIndicatorView;
    this.menuName = menuName;
    this.menuRecommendTv = menuRecommendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsSearchBizTypeMenuItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsSearchBizTypeMenuItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the root is added by hand
    // afterwards, so the view returned is the layout's own root and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.restaurants_search_biz_type_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsSearchBizTypeMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id that failed, so the
    // code after the block reports exactly that view. For example, if menu_name is absent, id
    // equals R.id.menu_name on exit and menu_recommend_tv is never looked up.
    missingId: {
      id = R.id.menu_indicator_view;
      View menuIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicatorView == null) {
        break missingId;
      }

      id = R.id.menu_name;
      AppCompatTextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_recommend_tv;
      AppCompatTextView menuRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (menuRecommendTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new RestaurantsSearchBizTypeMenuItemLayoutBinding((ConstraintLayout) rootView,
          menuIndicatorView, menuName, menuRecommendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
