/*
 * Wraps the restaurant_wecom_product_desc_item_layout layout, whose root is a ConstraintLayout
 * holding an image, a linear container and a title text, in a binding with typed fields. Unlike
 * the parent-rooted store-points bindings, inflate creates a standalone root and optionally adds
 * it to a parent. bind then finds the three children beneath that root.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantWecomProductDescItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivWecomDescIcon;

  @NonNull
  public final LinearLayoutCompat llWecomDescLayout;

  @NonNull
  public final AppCompatTextView tvWecomDescItemTitle;

  private RestaurantWecomProductDescItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivWecomDescIcon,
      @NonNull LinearLayoutCompat llWecomDescLayout,
      @NonNull AppCompatTextView tvWecomDescItemTitle) {
    this.rootView = rootView;
    this.ivWecomDescIcon = ivWecomDescIcon;
    this.llWecomDescLayout = llWecomDescLayout;
    this.tvWecomDescItemTitle = tvWecomDescItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantWecomProductDescItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantWecomProductDescItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.restaurant_wecom_product_desc_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantWecomProductDescItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_wecom_desc_icon;
      GlideImageViewCompat ivWecomDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWecomDescIcon == null) {
        break missingId;
      }

      id = R.id.ll_wecom_desc_layout;
      LinearLayoutCompat llWecomDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWecomDescLayout == null) {
        break missingId;
      }

      id = R.id.tv_wecom_desc_item_title;
      AppCompatTextView tvWecomDescItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomDescItemTitle == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's ConstraintLayout root. Any other view type
      // throws ClassCastException here, but only after all three children have been found.
      return new RestaurantWecomProductDescItemLayoutBinding((ConstraintLayout) rootView,
          ivWecomDescIcon, llWecomDescLayout, tvWecomDescItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
