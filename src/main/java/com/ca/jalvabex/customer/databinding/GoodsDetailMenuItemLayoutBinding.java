/*
 * Holds the four child views of the goods_detail_menu_item_layout resource, whose top element is a
 * ConstraintLayout. The inflate overloads create that tree, detached or added to a given parent,
 * and pass its top view to bind. bind resolves the children by id in a fixed order, builds the
 * binding only if every lookup succeeds, and otherwise throws naming the first id missing. getRoot
 * then returns that top ConstraintLayout.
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

public final class GoodsDetailMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView menuCountTv;

  @NonNull
  public final View menuIndicatorView;

  @NonNull
  public final AppCompatTextView menuName;

  @NonNull
  public final AppCompatTextView menuRecommendTv;

  private GoodsDetailMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView menuCountTv, @NonNull View menuIndicatorView,
      @NonNull AppCompatTextView menuName, @NonNull AppCompatTextView menuRecommendTv) {
    this.rootView = rootView;
    this.menuCountTv = menuCountTv;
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
  public static GoodsDetailMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no layout params until the view is
    // placed into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own top view, while a non-null parent
    // still supplies layout params; attaching is handled by the next step.
    View root = inflater.inflate(R.layout.goods_detail_menu_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailMenuItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The id is assigned before each search, so after a break it names the view that failed. If
    // menu_count_tv is present but menu_indicator_view is not, the error reports
    // menu_indicator_view.
    missingId: {
      id = R.id.menu_count_tv;
      AppCompatTextView menuCountTv = ViewBindings.findChildViewById(rootView, id);
      if (menuCountTv == null) {
        break missingId;
      }

      id = R.id.menu_indicator_view;
      // Typed as plain View, so any view class under this id is accepted and no subclass check can
      // fail here.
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

      // The cast requires the layout's top element to be a ConstraintLayout; a rootView of another
      // type throws ClassCastException.
      return new GoodsDetailMenuItemLayoutBinding((ConstraintLayout) rootView, menuCountTv,
          menuIndicatorView, menuName, menuRecommendTv);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
