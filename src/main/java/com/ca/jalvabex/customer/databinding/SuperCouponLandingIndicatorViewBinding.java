/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view the layout creates. inflate adds the layout's views to the
 * parent, then calls bind on the parent. bind finds the MagicIndicator by id among the parent's
 * children and throws if it is absent, so callers must call inflate with a non-null parent, or
 * call bind on a view that already contains the indicator.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.library.kit.indicator.MagicIndicator;

/**
 * 该控件 ViewBinding 实现只提供 inflate(LayoutInflater inflater, ViewGroup parent) 方式实例化
 */
public final class SuperCouponLandingIndicatorViewBinding implements ViewBinding {
  /**
   * This is the container the layout was inflated into, not a view the layout made. It may also
   * hold children that came from elsewhere.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MagicIndicator magicIndicatorView;

  private SuperCouponLandingIndicatorViewBinding(@NonNull View rootView,
      @NonNull MagicIndicator magicIndicatorView) {
    this.rootView = rootView;
    this.magicIndicatorView = magicIndicatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponLandingIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views have no other place to go, so a null parent is rejected here with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because parent is non-null.
    inflater.inflate(R.layout.super_coupon_landing_indicator_view, parent);
    // bind receives parent, so the indicator is searched for among parent's children, which now
    // include the views just added.
    return bind(parent);
  }

  @NonNull
  public static SuperCouponLandingIndicatorViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.magic_indicator_view;
      MagicIndicator magicIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container can serve as the root.
      return new SuperCouponLandingIndicatorViewBinding(rootView, magicIndicatorView);
    }
    // Reached only when the indicator was not found. id still holds R.id.magic_indicator_view, and
    // its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
