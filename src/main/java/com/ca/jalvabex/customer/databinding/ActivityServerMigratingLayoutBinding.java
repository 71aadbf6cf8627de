/*
 * Gives typed access to the views of the server-migrating layout. Either inflate overload inflates
 * the layout detached, optionally adds it to a parent, and passes the root to bind. bind reuses
 * the root itself as contentLayout and looks up seven child views by id in a fixed order. The
 * binding is constructed only when all of them exist. Otherwise a NullPointerException names the
 * first id that was not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.widgets.DashDividerView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityServerMigratingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor receives the same object for contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for: bind passes the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DashDividerView dashLine;

  @NonNull
  public final AppCompatImageView ivLanguageSelector;

  @NonNull
  public final AppCompatTextView tvManualRefreshBtn;

  @NonNull
  public final AppCompatTextView tvServerMigratingDesc;

  @NonNull
  public final AppCompatTextView tvServerMigratingThanksWords;

  @NonNull
  public final AppCompatTextView tvServerMigratingTimeDesc;

  @NonNull
  public final AppCompatTextView tvServerMigratingTitle;

  /**
   * Declared as a plain View, so any view class under v_top_bg satisfies the lookup.
   */
  @NonNull
  public final View vTopBg;

  private ActivityServerMigratingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DashDividerView dashLine,
      @NonNull AppCompatImageView ivLanguageSelector,
      @NonNull AppCompatTextView tvManualRefreshBtn,
      @NonNull AppCompatTextView tvServerMigratingDesc,
      @NonNull AppCompatTextView tvServerMigratingThanksWords,
      @NonNull AppCompatTextView tvServerMigratingTimeDesc,
      @NonNull AppCompatTextView tvServerMigratingTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dashLine = dashLine;
    this.ivLanguageSelector = ivLanguageSelector;
    this.tvManualRefreshBtn = tvManualRefreshBtn;
    this.tvServerMigratingDesc = tvServerMigratingDesc;
    this.tvServerMigratingThanksWords = tvServerMigratingThanksWords;
    this.tvServerMigratingTimeDesc = tvServerMigratingTimeDesc;
    this.tvServerMigratingTitle = tvServerMigratingTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerMigratingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back unattached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerMigratingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the inflated root rather than the parent, and
    // attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_server_migrating_layout, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerMigratingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than by lookup, so it can never be reported missing. The
      // cast throws ClassCastException before any child is searched if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is assigned before each search, so a break leaves it holding the absent view's id. If
      // dash_line is missing, for example, the break happens here and the six later ids are never
      // checked.
      id = R.id.dash_line;
      DashDividerView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_language_selector;
      AppCompatImageView ivLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelector == null) {
        break missingId;
      }

      id = R.id.tv_manual_refresh_btn;
      AppCompatTextView tvManualRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvManualRefreshBtn == null) {
        break missingId;
      }

      id = R.id.tv_server_migrating_desc;
      AppCompatTextView tvServerMigratingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServerMigratingDesc == null) {
        break missingId;
      }

      id = R.id.tv_server_migrating_thanks_words;
      AppCompatTextView tvServerMigratingThanksWords = ViewBindings.findChildViewById(rootView, id);
      if (tvServerMigratingThanksWords == null) {
        break missingId;
      }

      id = R.id.tv_server_migrating_time_desc;
      AppCompatTextView tvServerMigratingTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServerMigratingTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_server_migrating_title;
      AppCompatTextView tvServerMigratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerMigratingTitle == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed. rootView is passed both as the root
      // and as contentLayout.
      return new ActivityServerMigratingLayoutBinding((ConstraintLayout) rootView, contentLayout,
          dashLine, ivLanguageSelector, tvManualRefreshBtn, tvServerMigratingDesc,
          tvServerMigratingThanksWords, tvServerMigratingTimeDesc, tvServerMigratingTitle, vTopBg);
    }
    // getResourceName gives the package:type/entry name, so the message reads like "Missing
    // required view with ID:" followed by a name ending in id/v_top_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
