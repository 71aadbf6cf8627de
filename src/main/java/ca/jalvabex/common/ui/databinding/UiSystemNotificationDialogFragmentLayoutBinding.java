/*
 * Binds a notification dialog layout with a ConstraintLayout root and thirteen required children:
 * a frame, image views, two shadow constraint layouts and several text views. inflate builds the
 * view and passes it to bind. bind first casts the root, then finds each child by ID in a fixed
 * order, and throws naming the first one missing. The binding only stores references; callers fill
 * in and show the views.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * non-null once construction succeeds.
 */
public final class UiSystemNotificationDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clDialogPay;

  @NonNull
  public final FrameLayout flShadowTopBar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GlideImageViewCompat ivTopBarIcon;

  @NonNull
  public final ShadowConstraintLayout topBarLayout;

  @NonNull
  public final ShadowConstraintLayout topBarLayoutSwitch;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopBarContent;

  @NonNull
  public final AppCompatTextView tvTopBarRightContent;

  @NonNull
  public final AppCompatTextView tvTopBarSwitchContent;

  @NonNull
  public final AppCompatTextView tvTopBarTitle;

  private UiSystemNotificationDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogPay, @NonNull FrameLayout flShadowTopBar,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull GlideImageViewCompat ivTopBarIcon, @NonNull ShadowConstraintLayout topBarLayout,
      @NonNull ShadowConstraintLayout topBarLayoutSwitch, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopBarContent,
      @NonNull AppCompatTextView tvTopBarRightContent,
      @NonNull AppCompatTextView tvTopBarSwitchContent,
      @NonNull AppCompatTextView tvTopBarTitle) {
    this.rootView = rootView;
    this.clDialogPay = clDialogPay;
    this.flShadowTopBar = flShadowTopBar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTopBarIcon = ivTopBarIcon;
    this.topBarLayout = topBarLayout;
    this.topBarLayoutSwitch = topBarLayoutSwitch;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTopBarContent = tvTopBarContent;
    this.tvTopBarRightContent = tvTopBarRightContent;
    this.tvTopBarSwitchContent = tvTopBarSwitchContent;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSystemNotificationDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a container or use as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSystemNotificationDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here; any attach happens once, through addView below.
    View root = inflater.inflate(R.layout.ui_system_notification_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSystemNotificationDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID, so the message names
    // the first missing view in the order below. For example, if both iv_bg and tv_title are
    // absent, only iv_bg is reported.
    missingId: {
      // The root cast runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout clDialogPay = (ConstraintLayout) rootView;

      // Each lookup searches below the root only, so none of these IDs can match the root view
      // itself.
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

      // Both shadow top-bar containers must exist for binding to succeed.
      id = R.id.top_bar_layout;
      ShadowConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout_switch;
      ShadowConstraintLayout topBarLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tv_top_bar_switch_content;
      AppCompatTextView tvTopBarSwitchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarSwitchContent == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      AppCompatTextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as clDialogPay.
      return new UiSystemNotificationDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          clDialogPay, flShadowTopBar, ivBg, ivClose, ivTopBarIcon, topBarLayout, topBarLayoutSwitch,
          tvContent, tvSure, tvTitle, tvTopBarContent, tvTopBarRightContent, tvTopBarSwitchContent,
          tvTopBarTitle);
    }
    // The ID is turned into a resource name only on this failure path, so successful binds never
    // read resources for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
