/*
 * Binds the notification dialog layout: a ConstraintLayout root containing a shadowed top bar with
 * an icon, a title and two content texts, plus a background image, a close image, a title row, a
 * dialog title and a tv_sure text. inflate() builds the layout, optionally adds it to a parent and
 * passes it to bind(), which resolves every view once so the public fields can be read directly by
 * whoever holds this binding. A missing view stops binding with a NullPointerException that names
 * its resource.
 */
package com.ca.jalvabex.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.hybrid.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class LocalLifeNotificaitonDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root held in rootView: bind() takes it from the root view itself instead of
   * searching its children.
   */
  @NonNull
  public final ConstraintLayout clDialogNotification;

  @NonNull
  public final FrameLayout flShadowTopBar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GlideImageViewCompat ivTopBarIcon;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The layout must declare a ShadowConstraintLayout, or a subclass, under top_bar_layout, because
   * the lookup result in bind() is assigned to this type and a different class fails there with
   * ClassCastException.
   */
  @NonNull
  public final ShadowConstraintLayout topBarLayout;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTopBarContent;

  @NonNull
  public final AppCompatTextView tvTopBarRightContent;

  @NonNull
  public final AppCompatTextView tvTopBarTitle;

  private LocalLifeNotificaitonDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogNotification, @NonNull FrameLayout flShadowTopBar,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull GlideImageViewCompat ivTopBarIcon, @NonNull RelativeLayout rlTitle,
      @NonNull ShadowConstraintLayout topBarLayout, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTopBarContent,
      @NonNull AppCompatTextView tvTopBarRightContent, @NonNull AppCompatTextView tvTopBarTitle) {
    this.rootView = rootView;
    this.clDialogNotification = clDialogNotification;
    this.flShadowTopBar = flShadowTopBar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTopBarIcon = ivTopBarIcon;
    this.rlTitle = rlTitle;
    this.topBarLayout = topBarLayout;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSure = tvSure;
    this.tvTopBarContent = tvTopBarContent;
    this.tvTopBarRightContent = tvTopBarRightContent;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLifeNotificaitonDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLifeNotificaitonDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the returned view is this layout's own root; the parent, when given,
    // only supplies layout parameters, and when attachToParent is true the view is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_life_notificaiton_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLifeNotificaitonDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in the order below and id is updated before each lookup, so when several
    // views are missing only the first one found absent is reported after the break;
    // fl_shadow_top_bar, for instance, is reported ahead of iv_bg.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of reaching the missing-id message.
      ConstraintLayout clDialogNotification = (ConstraintLayout) rootView;

      id = R.id.fl_shadow_top_bar;
      FrameLayout flShadowTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flShadowTopBar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_icon;
      GlideImageViewCompat ivTopBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarIcon == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ShadowConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_content;
      AppCompatTextView tvTopBarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarContent == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_right_content;
      AppCompatTextView tvTopBarRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarRightContent == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      AppCompatTextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // rootView and clDialogNotification receive the same view, so getRoot() and the public field
      // refer to one object.
      return new LocalLifeNotificaitonDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clDialogNotification, flShadowTopBar, ivBg, ivClose, ivTopBarIcon, rlTitle, topBarLayout,
          tvDialogTitle, tvSure, tvTopBarContent, tvTopBarRightContent, tvTopBarTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // which is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
