/*
 * Binds the home tab item layout to typed fields: a root ConstraintLayout with a corner mark, a
 * custom red point, a tab icon and a title. inflate creates the tree and forwards it to bind,
 * which finds the four children by id in order and throws on the first missing one. The object is
 * immutable after construction.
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

public final class UiHomeTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivCornerMark;

  @NonNull
  public final AppCompatImageView ivCustomRedPoint;

  @NonNull
  public final GlideImageViewCompat ivTabIcon;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  private UiHomeTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivCornerMark, @NonNull AppCompatImageView ivCustomRedPoint,
      @NonNull GlideImageViewCompat ivTabIcon, @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
    this.ivCornerMark = ivCornerMark;
    this.ivCustomRedPoint = ivCustomRedPoint;
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_home_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeTabItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The four lookups share one id variable, and each assignment precedes its lookup. A break
    // therefore leaves the id of the view that was absent: if iv_tab_icon is missing, the error
    // names iv_tab_icon.
    missingId: {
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

      // Only reached when every lookup succeeded, so no field is null.
      return new UiHomeTabItemLayoutBinding((ConstraintLayout) rootView, ivCornerMark,
          ivCustomRedPoint, ivTabIcon, tvTabTitle);
    }
    // Turns the failing integer id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
