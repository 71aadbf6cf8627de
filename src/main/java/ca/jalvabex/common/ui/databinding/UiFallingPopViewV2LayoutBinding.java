/*
 * Holds typed references to the views of the ui_falling_pop_view_v2_layout resource: a top
 * constraint area, a title image, the shadow layout and three text views. The inflate overloads
 * inflate that layout and delegate to bind. bind looks up each required child beneath the root,
 * and the root RelativeLayout also serves as the coupon content container. The resulting holder
 * keeps the views for the caller to fill. Callers that already hold an inflated root can skip
 * inflate and call bind.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class UiFallingPopViewV2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clCouponContent;

  @NonNull
  public final ConstraintLayout clRestaurantDetailCouponTopView;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  @NonNull
  public final ShadowConstraintLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUse;

  private UiFallingPopViewV2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCouponContent,
      @NonNull ConstraintLayout clRestaurantDetailCouponTopView,
      @NonNull GlideImageViewCompat ivTitle, @NonNull ShadowConstraintLayout shadowLayout,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUse) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.clRestaurantDetailCouponTopView = clRestaurantDetailCouponTopView;
    this.ivTitle = ivTitle;
    this.shadowLayout = shadowLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFallingPopViewV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left without container-derived layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFallingPopViewV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The optional attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_falling_pop_view_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFallingPopViewV2LayoutBinding bind(@NonNull View rootView) {
    // A root of any type other than RelativeLayout throws ClassCastException here, before the six
    // child lookups.
    RelativeLayout clCouponContent = (RelativeLayout) rootView;

    int id;
    // Six children are required, checked in the order cl_restaurant_detail_coupon_top_view,
    // iv_title, shadow_layout, tv_subtitle, tv_title, tv_use. The first one missing ends the block
    // with id still set to it, so later lookups are not attempted.
    missingId: {
      id = R.id.cl_restaurant_detail_coupon_top_view;
      ConstraintLayout clRestaurantDetailCouponTopView = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantDetailCouponTopView == null) {
        break missingId;
      }

      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; the earlier cast already guaranteed
      // the type.
      return new UiFallingPopViewV2LayoutBinding((RelativeLayout) rootView, clCouponContent,
          clRestaurantDetailCouponTopView, ivTitle, shadowLayout, tvSubtitle, tvTitle, tvUse);
    }
    // The missing view is named by its resource name, not its raw integer id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
