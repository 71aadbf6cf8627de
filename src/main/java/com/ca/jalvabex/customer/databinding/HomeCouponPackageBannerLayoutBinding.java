/*
 * Binds the views of the coupon package banner layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads inflate
 * R.layout.home_coupon_package_banner_layout and pass the result to bind. bind looks up each
 * required child by id and builds the binding only when all five are found. The root
 * ConstraintLayout is also stored as clContent, so both fields refer to the same view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class HomeCouponPackageBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Group couponTitleView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvTitle;

  private HomeCouponPackageBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group couponTitleView,
      @NonNull LinearLayout llDetail, @NonNull RecyclerView rvCouponList,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.couponTitleView = couponTitleView;
    this.llDetail = llDetail;
    this.rvCouponList = rvCouponList;
    this.tvDetailTitle = tvDetailTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the view is returned detached and no parent layout params are
   * applied to it.
   */
  @NonNull
  public static HomeCouponPackageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponPackageBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards if asked; with attachToParent true,
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.home_coupon_package_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponPackageBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any child
      // lookup runs.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so when several views are missing the error names the
      // first one; if both ll_detail and tv_title are absent, the message reports ll_detail.
      id = R.id.coupon_title_view;
      Group couponTitleView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleView == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the rootView and clContent arguments are the same root object, passed twice.
      return new HomeCouponPackageBannerLayoutBinding((ConstraintLayout) rootView, clContent,
          couponTitleView, llDetail, rvCouponList, tvDetailTitle, tvTitle);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed; it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
