/*
 * Wraps a layout whose root is itself a Lottie animation view, exposing that one view both as the
 * root and as overlayLayout; inflate turns the resource into the view and passes it to bind.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class OrderDetailMapOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * The same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final LottieAnimationView overlayLayout;

  private OrderDetailMapOverlayLayoutBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView overlayLayout) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMapOverlayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMapOverlayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. addView attaches the view only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.order_detail_map_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMapOverlayLayoutBinding bind(@NonNull View rootView) {
    // This check is needed because no child lookup happens that would fail first, so a null root
    // stops here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search takes place: the root itself is cast, so a root of any other type throws
    // ClassCastException.
    LottieAnimationView overlayLayout = (LottieAnimationView) rootView;
    return new OrderDetailMapOverlayLayoutBinding((LottieAnimationView) rootView, overlayLayout);
  }
}
