/*
 * Holds typed references to the views of the ui_falling_image_pop_view_layout resource, so callers
 * can reach them without their own id lookups. Both inflate overloads load the layout and pass the
 * new root to bind. bind finds the image and shadow children, uses the root itself as the coupon
 * content container, and builds the holder. bind can also be called directly on a view that was
 * inflated elsewhere.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class UiFallingImagePopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clCouponContent;

  @NonNull
  public final GlideImageViewCompat ivImage;

  @NonNull
  public final ShadowConstraintLayout shadowLayout;

  private UiFallingImagePopViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCouponContent, @NonNull GlideImageViewCompat ivImage,
      @NonNull ShadowConstraintLayout shadowLayout) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.ivImage = ivImage;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFallingImagePopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFallingImagePopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so the inflater can build layout params
    // from it while the attach step happens separately below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ui_falling_image_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFallingImagePopViewLayoutBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout; otherwise this cast throws ClassCastException before any
    // child lookup runs.
    RelativeLayout clCouponContent = (RelativeLayout) rootView;

    int id;
    // id holds the lookup in progress, so a break leaves it naming the first child not found. The
    // exception below then reports that child by its resource name.
    missingId: {
      id = R.id.iv_image;
      GlideImageViewCompat ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new UiFallingImagePopViewLayoutBinding((RelativeLayout) rootView, clCouponContent,
          ivImage, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
