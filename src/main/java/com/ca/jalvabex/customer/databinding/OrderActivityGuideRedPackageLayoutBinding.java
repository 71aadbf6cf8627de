/*
 * Binds the order guide red-package layout, whose views inflate adds directly into a required
 * parent. That parent then serves as the binding's root. bind finds four required views among the
 * root's descendants in order and throws a NullPointerException naming the first missing ID.
 * Otherwise every field is non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderActivityGuideRedPackageLayoutBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate this is the parent that received the layout, so it is
   * typed as View rather than as a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clOrderRedPackage;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llOrderPackage;

  @NonNull
  public final AppCompatTextView tvOrderPackageTitle;

  private OrderActivityGuideRedPackageLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clOrderRedPackage, @NonNull ImageView ivTitle,
      @NonNull LinearLayoutCompat llOrderPackage, @NonNull AppCompatTextView tvOrderPackageTitle) {
    this.rootView = rootView;
    this.clOrderRedPackage = clOrderRedPackage;
    this.ivTitle = ivTitle;
    this.llOrderPackage = llOrderPackage;
    this.tvOrderPackageTitle = tvOrderPackageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityGuideRedPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at runtime what the NonNull annotation only documents. A null parent fails here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The overload without attachToRoot attaches the inflated views to parent, so there is no
    // separate returned root to bind.
    inflater.inflate(R.layout.order_activity_guide_red_package_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderActivityGuideRedPackageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search, so the exception reports the earliest view that is
    // absent. Later views are not looked up once one is missing.
    missingId: {
      id = R.id.cl_order_red_package;
      ConstraintLayout clOrderRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (clOrderRedPackage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_order_package;
      LinearLayoutCompat llOrderPackage = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPackage == null) {
        break missingId;
      }

      id = R.id.tv_order_package_title;
      AppCompatTextView tvOrderPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPackageTitle == null) {
        break missingId;
      }

      return new OrderActivityGuideRedPackageLayoutBinding(rootView, clOrderRedPackage, ivTitle,
          llOrderPackage, tvOrderPackageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
