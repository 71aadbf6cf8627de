/*
 * Holds typed references to seven child views of the home_local_life_im_unread_widgets layout.
 * inflate adds the layout's views straight into a caller-supplied parent and then calls bind on
 * that parent, so the parent itself becomes the root this binding reports. bind looks up each
 * required view by ID in a fixed order and builds the binding only when all are found. The first
 * view that is missing stops the search and raises a NullPointerException naming that ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeLocalLifeImUnreadWidgetsBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent inflate was given, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GlideImageViewCompat ivLocalLifeIcon;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final AppCompatImageView topGradientBg;

  @NonNull
  public final AppCompatTextView tvLocalLifeUnreadReply;

  @NonNull
  public final AppCompatTextView tvLocalLifeUnreadSubTitle;

  @NonNull
  public final AppCompatTextView tvLocalLifeUnreadTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null as
   * annotated.
   */
  private HomeLocalLifeImUnreadWidgetsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivClose, @NonNull GlideImageViewCompat ivLocalLifeIcon,
      @NonNull LinearLayout llClose, @NonNull AppCompatImageView topGradientBg,
      @NonNull AppCompatTextView tvLocalLifeUnreadReply,
      @NonNull AppCompatTextView tvLocalLifeUnreadSubTitle,
      @NonNull AppCompatTextView tvLocalLifeUnreadTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLocalLifeIcon = ivLocalLifeIcon;
    this.llClose = llClose;
    this.topGradientBg = topGradientBg;
    this.tvLocalLifeUnreadReply = tvLocalLifeUnreadReply;
    this.tvLocalLifeUnreadSubTitle = tvLocalLifeUnreadSubTitle;
    this.tvLocalLifeUnreadTitle = tvLocalLifeUnreadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate or the view passed to bind, not a view created from
    // this layout.
    return rootView;
  }

  @NonNull
  public static HomeLocalLifeImUnreadWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout's views are inflated into it and then looked up
    // inside it; a null parent fails at once with a NullPointerException whose message is just
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they are already its children
    // when bind searches it next.
    inflater.inflate(R.layout.home_local_life_im_unread_widgets, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeLocalLifeImUnreadWidgetsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control breaks out, id still holds
    // the ID that was missing.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below instead of
    // repeating the throw; the block itself can only end in its return.
    missingId: {
      id = R.id.iv_close;
      // The local's declared type fixes the expected view class; if the view with this ID has
      // another class, the assignment fails with ClassCastException rather than yielding null.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_local_life_icon;
      GlideImageViewCompat ivLocalLifeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalLifeIcon == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.top_gradient_bg;
      AppCompatImageView topGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (topGradientBg == null) {
        break missingId;
      }

      id = R.id.tv_local_life_unread_reply;
      AppCompatTextView tvLocalLifeUnreadReply = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalLifeUnreadReply == null) {
        break missingId;
      }

      id = R.id.tv_local_life_unread_sub_title;
      AppCompatTextView tvLocalLifeUnreadSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalLifeUnreadSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_local_life_unread_title;
      AppCompatTextView tvLocalLifeUnreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalLifeUnreadTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new HomeLocalLifeImUnreadWidgetsBinding(rootView, ivClose, ivLocalLifeIcon, llClose,
          topGradientBg, tvLocalLifeUnreadReply, tvLocalLifeUnreadSubTitle, tvLocalLifeUnreadTitle);
    }
    // Example: if iv_close and iv_local_life_icon are found but ll_close is not, id holds
    // R.id.ll_close here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
