/*
 * Binds one photo item: a RelativeLayout root holding a Glide-backed image view and a text view.
 * Both inflate overloads end in bind, which requires both child ids and casts the root to
 * RelativeLayout.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDeliveryProductPhotoCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView photo;

  @NonNull
  public final AppCompatTextView shadowView;

  private OrderDetailDeliveryProductPhotoCardItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView photo, @NonNull AppCompatTextView shadowView) {
    this.rootView = rootView;
    this.photo = photo;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryProductPhotoCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a parent until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailDeliveryProductPhotoCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, when given, only supplies layout params.
    // Attaching is done by hand below, so the inflated view itself, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.order_detail_delivery_product_photo_card_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailDeliveryProductPhotoCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      GlideImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      AppCompatTextView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new OrderDetailDeliveryProductPhotoCardItemLayoutBinding((RelativeLayout) rootView,
          photo, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
