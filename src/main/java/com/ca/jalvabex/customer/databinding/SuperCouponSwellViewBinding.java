/*
 * Binds a coupon swell panel of six required child views, among them a frame for coupon content, a
 * go-swell row and title and description texts. inflate puts the layout into a required parent and
 * binds that parent; bind alone works on any view that already holds these ids. A binding is built
 * only once every view is found; otherwise bind throws a NullPointerException that names the first
 * absent id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SuperCouponSwellViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flCouponContentView;

  /**
   * Held as a ConstraintLayout, so the view with id ll_go_swell must be of that class or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llGoSwell;

  @NonNull
  public final LinearLayout llSwellContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGoSwell;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SuperCouponSwellViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flCouponContentView, @NonNull ConstraintLayout llGoSwell,
      @NonNull LinearLayout llSwellContent, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvGoSwell, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flCouponContentView = flCouponContentView;
    this.llGoSwell = llGoSwell;
    this.llSwellContent = llSwellContent;
    this.tvDesc = tvDesc;
    this.tvGoSwell = tvGoSwell;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponSwellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected before any inflation, since the parent becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout into parent, after which parent rather than the inflated content is
    // bound.
    inflater.inflate(R.layout.super_coupon_swell_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SuperCouponSwellViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because the checks run in this order, having tv_desc and tv_title both absent produces an
    // error naming tv_desc.
    missingId: {
      id = R.id.fl_coupon_content_view;
      FrameLayout flCouponContentView = ViewBindings.findChildViewById(rootView, id);
      if (flCouponContentView == null) {
        break missingId;
      }

      id = R.id.ll_go_swell;
      ConstraintLayout llGoSwell = ViewBindings.findChildViewById(rootView, id);
      if (llGoSwell == null) {
        break missingId;
      }

      id = R.id.ll_swell_content;
      LinearLayout llSwellContent = ViewBindings.findChildViewById(rootView, id);
      if (llSwellContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_swell;
      AppCompatTextView tvGoSwell = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSwell == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new SuperCouponSwellViewBinding(rootView, flCouponContentView, llGoSwell,
          llSwellContent, tvDesc, tvGoSwell, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
