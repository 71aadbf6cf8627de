/*
 * Holds typed references to the views of the order_pay_success_detail_activity_layout layout, so
 * callers can skip repeated id lookups. Either inflate method builds the view tree and passes it
 * to bind. bind finds each required child by id and hands them all to the private constructor.
 * bind can also be called directly on a tree that is already inflated. An instance only stores
 * these references and keeps no other state.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.view.notification.CustomNotificationTopView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaySuccessDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final CustomNotificationTopView notificationTopView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final AppCompatTextView tvTitleFinish;

  private OrderPaySuccessDetailActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivToTop, @NonNull CustomNotificationTopView notificationTopView,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvRecommend,
      @NonNull FrameLayout topLayout, @NonNull AppCompatTextView tvTitleFinish) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivToTop = ivToTop;
    this.notificationTopView = notificationTopView;
    this.rlTitleBar = rlTitleBar;
    this.rvRecommend = rvRecommend;
    this.topLayout = topLayout;
    this.tvTitleFinish = tvTitleFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaySuccessDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the tree is inflated on its own and only its root
    // goes to bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaySuccessDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // returned view is this layout's own root; attaching is then done by hand. A true flag with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.order_pay_success_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaySuccessDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // The root itself serves as clContent; a root that is not a LinearLayout throws
    // ClassCastException here, before any child lookup runs.
    LinearLayout clContent = (LinearLayout) rootView;

    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first view that was not found; ids after it are not checked.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.notification_top_view;
      CustomNotificationTopView notificationTopView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopView == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_finish;
      AppCompatTextView tvTitleFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFinish == null) {
        break missingId;
      }

      return new OrderPaySuccessDetailActivityLayoutBinding((LinearLayout) rootView, clContent,
          ivBack, ivToTop, notificationTopView, rlTitleBar, rvRecommend, topLayout, tvTitleFinish);
    }
    // Turns the failed id into its full resource name for the message. For example, if iv_back is
    // found but iv_to_top is not, the exception names the iv_to_top entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
