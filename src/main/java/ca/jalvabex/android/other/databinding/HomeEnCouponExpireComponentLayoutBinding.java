/*
 * Wraps an inflated coupon-expiry layout whose root is a ConstraintLayout, and exposes six
 * required child views as typed final fields. Unlike the variant whose root is a StreamerView,
 * here the StreamerView is one of the children, next to a plain View and a LinearLayoutCompat
 * container. The two inflate overloads create the view tree and hand it to bind. bind resolves
 * every child by id in a fixed order and fails on the first one it cannot find, so a returned
 * binding never holds a null field.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.ca.jalvabex.other.bottomview.view.HomeBottomEnCouponExpireMarqueeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class HomeEnCouponExpireComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llGoLinkLayout;

  @NonNull
  public final AppCompatTextView tvGoLink;

  @NonNull
  public final HomeBottomEnCouponExpireMarqueeView vExpireInfoMarquee;

  /**
   * Held as a child reference, so getRoot returns the ConstraintLayout and not this view.
   */
  @NonNull
  public final StreamerView vStreamerView;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewTopShadow;

  private HomeEnCouponExpireComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llGoLinkLayout,
      @NonNull AppCompatTextView tvGoLink,
      @NonNull HomeBottomEnCouponExpireMarqueeView vExpireInfoMarquee,
      @NonNull StreamerView vStreamerView, @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llGoLinkLayout = llGoLinkLayout;
    this.tvGoLink = tvGoLink;
    this.vExpireInfoMarquee = vExpireInfoMarquee;
    this.vStreamerView = vStreamerView;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEnCouponExpireComponentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEnCouponExpireComponentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives layout params for parent; it
    // is added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_en_coupon_expire_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEnCouponExpireComponentLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookups run in declaration order and id is updated before each one. If the first three
    // views exist but v_expire_info_marquee does not, id still holds that id after the break, and
    // v_streamer_view and view_top_shadow are never searched.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_go_link_layout;
      LinearLayoutCompat llGoLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGoLinkLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_link;
      AppCompatTextView tvGoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLink == null) {
        break missingId;
      }

      id = R.id.v_expire_info_marquee;
      HomeBottomEnCouponExpireMarqueeView vExpireInfoMarquee = ViewBindings.findChildViewById(rootView, id);
      if (vExpireInfoMarquee == null) {
        break missingId;
      }

      id = R.id.v_streamer_view;
      StreamerView vStreamerView = ViewBindings.findChildViewById(rootView, id);
      if (vStreamerView == null) {
        break missingId;
      }

      id = R.id.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all six lookups succeed.
      return new HomeEnCouponExpireComponentLayoutBinding((ConstraintLayout) rootView, ivClose,
          llGoLinkLayout, tvGoLink, vExpireInfoMarquee, vStreamerView, viewTopShadow);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // names the view in the layout and not an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
