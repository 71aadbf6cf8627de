/*
 * Binds the tab item layout ui_flutter_home_ll_tab_item_layout to typed fields. inflate builds the
 * view tree and hands it to bind. bind looks up six child views by id and throws if any one is
 * absent. The finished object holds the root ConstraintLayout, the tab container, the corner mark,
 * the red point, the publish image, the tab icon and the title, and all of them are fixed at
 * construction.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiFlutterHomeLlTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final GlideImageViewCompat ivCornerMark;

  @NonNull
  public final AppCompatImageView ivCustomRedPoint;

  @NonNull
  public final GlideImageViewCompat ivPublish;

  @NonNull
  public final GlideImageViewCompat ivTabIcon;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  private UiFlutterHomeLlTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull GlideImageViewCompat ivCornerMark,
      @NonNull AppCompatImageView ivCustomRedPoint, @NonNull GlideImageViewCompat ivPublish,
      @NonNull GlideImageViewCompat ivTabIcon, @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.ivCornerMark = ivCornerMark;
    this.ivCustomRedPoint = ivCustomRedPoint;
    this.ivPublish = ivPublish;
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFlutterHomeLlTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFlutterHomeLlTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout params for the
    // root from parent without adding it. The add then happens only on request, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ui_flutter_home_ll_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFlutterHomeLlTabItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several ids are absent, only
    // the earliest is reported: with cl_tab found and iv_corner_mark missing, the error names
    // iv_corner_mark even if iv_publish is missing too.
    missingId: {
      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.iv_corner_mark;
      GlideImageViewCompat ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R.id.iv_custom_red_point;
      AppCompatImageView ivCustomRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      GlideImageViewCompat ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon;
      GlideImageViewCompat ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new UiFlutterHomeLlTabItemLayoutBinding((ConstraintLayout) rootView, clTab,
          ivCornerMark, ivCustomRedPoint, ivPublish, ivTabIcon, tvTabTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message
    // carries a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
