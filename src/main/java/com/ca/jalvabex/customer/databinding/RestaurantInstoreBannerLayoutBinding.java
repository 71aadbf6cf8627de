/*
 * Binds a banner layout that is inflated directly into a parent the caller supplies, and that
 * parent becomes the binding's root. inflate attaches the layout's views to the parent and passes
 * the parent to bind. bind looks up five required views in order: the indicator, the arrow image,
 * the description text, the label text and the ViewPager. The first one it cannot find stops the
 * lookup and raises a NullPointerException that names its id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantInStoreBannerIndicatorView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreBannerLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, rather than a root of the
   * layout's own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RestaurantInStoreBannerIndicatorView indicatorPoint;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final ViewPager viewPager;

  private RestaurantInstoreBannerLayoutBinding(@NonNull View rootView,
      @NonNull RestaurantInStoreBannerIndicatorView indicatorPoint,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvLabel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorPoint = indicatorPoint;
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no detached form: the parent is required because the layout's views are added into it and
   * then found through it.
   */
  @NonNull
  public static RestaurantInstoreBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, because the NonNull annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views are added to parent
    // immediately.
    inflater.inflate(R.layout.restaurant_instore_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path with id still holding that lookup's id. For
    // example, if tv_label is missing, indicator_point, iv_arrow and tv_desc were already found,
    // and the message names tv_label.
    missingId: {
      id = R.id.indicator_point;
      RestaurantInStoreBannerIndicatorView indicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPoint == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new RestaurantInstoreBannerLayoutBinding(rootView, indicatorPoint, ivArrow, tvDesc,
          tvLabel, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
