/*
 * Binds the indicator view and two text views of a business-type menu item whose root is a
 * ConstraintLayout. Callers either inflate a fresh tree, optionally adding it to a parent, or pass
 * an existing root to bind, which resolves the three children and casts the root. The cast runs
 * only after all lookups succeed, so a missing child is reported before a wrong root type.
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

public final class LayoutSearchBizTypeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View menuIndicatorView;

  @NonNull
  public final AppCompatTextView menuName;

  @NonNull
  public final AppCompatTextView menuRecommendTv;

  private LayoutSearchBizTypeMenuBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSearchBizTypeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no container to derive layout params from, and it
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBizTypeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent is used only for layout params
    // and the view is added by hand below. Passing attachToParent as true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_search_biz_type_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBizTypeMenuBinding bind(@NonNull View rootView) {
    int id;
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

      return new LayoutSearchBizTypeMenuBinding((ConstraintLayout) rootView, menuIndicatorView,
          menuName, menuRecommendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
