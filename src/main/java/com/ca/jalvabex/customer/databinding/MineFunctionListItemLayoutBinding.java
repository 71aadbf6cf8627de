/*
 * Inflates or binds the function list item layout, whose root is a ConstraintLayout, and collects
 * its eight required child views into final fields. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent. When every child
 * is found, bind passes them all to the private constructor. The binding keeps no other state, and
 * callers only read the public fields after construction.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.UserCouponExchangeMarqueeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFunctionListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final GlideImageViewCompat ivIcon;

  @NonNull
  public final GlideImageViewCompat ivUnread;

  @NonNull
  public final LinearLayoutCompat llDescLayout;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final UserCouponExchangeMarqueeView tvMarqueeTitle;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, and only after all eight lookups have succeeded.
   */
  private MineFunctionListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull GlideImageViewCompat ivIcon,
      @NonNull GlideImageViewCompat ivUnread, @NonNull LinearLayoutCompat llDescLayout,
      @NonNull AppCompatTextView tvDesc, @NonNull UserCouponExchangeMarqueeView tvMarqueeTitle,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivIcon = ivIcon;
    this.ivUnread = ivUnread;
    this.llDescLayout = llDescLayout;
    this.tvDesc = tvDesc;
    this.tvMarqueeTitle = tvMarqueeTitle;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFunctionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFunctionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are generated for the root. Attaching is
    // always false here and is done by addView below.
    View root = inflater.inflate(R.layout.mine_function_list_item_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFunctionListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GlideImageViewCompat ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      GlideImageViewCompat ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.ll_desc_layout;
      LinearLayoutCompat llDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDescLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_marquee_title;
      UserCouponExchangeMarqueeView tvMarqueeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new MineFunctionListItemLayoutBinding((ConstraintLayout) rootView, flTitle, ivIcon,
          ivUnread, llDescLayout, tvDesc, tvMarqueeTitle, tvNum, tvTitle);
    }
    // For example, if tv_desc is absent, the block exits with id equal to R.id.tv_desc.
    // getResourceName then gives its full package:id/tv_desc form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
