/*
 * Holds typed references to the views of the ui_flutter_home_dp_tab_item_layout resource: a tab
 * container, three Glide-backed images, a plain image view and a title text view. The inflate
 * overloads load that layout and delegate to bind. bind looks up all six children beneath a
 * ConstraintLayout root. Unlike the falling pop-up bindings, the tab container is a real child
 * with its own id, not the root reused. A missing id causes a NullPointerException naming it, so
 * the holder is never returned with a null view.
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

public final class UiFlutterHomeDpTabItemLayoutBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a distinct child found by cl_tab, separate from rootView.
   */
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

  private UiFlutterHomeDpTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UiFlutterHomeDpTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFlutterHomeDpTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. attachToParent true requires a non-null parent
    // because the view is added to it below.
    View root = inflater.inflate(R.layout.ui_flutter_home_dp_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFlutterHomeDpTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_tab, iv_corner_mark, iv_custom_red_point, iv_publish,
    // iv_tab_icon, tv_tab_title. For example, if iv_publish and tv_tab_title are both absent, only
    // iv_publish is reported.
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

      // The root is cast only after all six lookups succeed. A non-ConstraintLayout root therefore
      // surfaces as ClassCastException only when every child exists; otherwise the missing-id
      // exception comes first.
      return new UiFlutterHomeDpTabItemLayoutBinding((ConstraintLayout) rootView, clTab,
          ivCornerMark, ivCustomRedPoint, ivPublish, ivTabIcon, tvTabTitle);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
