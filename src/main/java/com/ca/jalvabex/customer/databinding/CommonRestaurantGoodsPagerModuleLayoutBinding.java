/*
 * Binds the restaurant-goods pager module layout and holds its background image, content layout,
 * indicator container and ViewPager2. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind finds the four children by id in a fixed order and
 * throws on the first one that is missing. getRoot returns the ConstraintLayout root that bind
 * cast.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class CommonRestaurantGoodsPagerModuleLayoutBinding implements ViewBinding {
  /**
   * The top-level view. bind casts its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView bgIv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * An empty LinearLayout as far as this binding is concerned. Nothing here adds children to it.
   */
  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * Held as a ViewPager2. This binding sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * The constructor is private, so bind is the only way to build an instance, and only from views
   * it has found.
   */
  private CommonRestaurantGoodsPagerModuleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView bgIv, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout indicatorContainer, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.contentLayout = contentLayout;
    this.indicatorContainer = indicatorContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRestaurantGoodsPagerModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRestaurantGoodsPagerModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and false returns the inflated root. Attaching is
    // done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_restaurant_goods_pager_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRestaurantGoodsPagerModuleLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // id is set before each lookup, so the break carries the missing view's id. For example, if
    // pager is absent, bg_iv, content_layout and indicator_container were found, and the error
    // names pager.
    missingId: {
      id = R.id.bg_iv;
      GlideImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded.
      return new CommonRestaurantGoodsPagerModuleLayoutBinding((ConstraintLayout) rootView, bgIv,
          contentLayout, indicatorContainer, pager);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
