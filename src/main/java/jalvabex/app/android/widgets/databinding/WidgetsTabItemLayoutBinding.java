/*
 * Wraps one inflated widgets_tab_item_layout and exposes the tab's icon, label, corner mark and
 * red dot image as typed fields. inflate inflates the layout and hands its root to bind. bind
 * finds each of the four children once, in a fixed order, and throws with the resource name of the
 * first one missing. Two of the fields are GlideImageView, so those ids must refer to that view
 * type in the layout.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import jalvabex.app.android.widgets.R;

public final class WidgetsTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView ivCornerMark;

  @NonNull
  public final ImageView ivCustomRedPoint;

  @NonNull
  public final GlideImageView ivCustomTabIcon;

  @NonNull
  public final TextView tvCustomTabText;

  /**
   * Private, so every instance comes from bind after all four children have been found.
   */
  private WidgetsTabItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView ivCornerMark, @NonNull ImageView ivCustomRedPoint,
      @NonNull GlideImageView ivCustomTabIcon, @NonNull TextView tvCustomTabText) {
    this.rootView = rootView;
    this.ivCornerMark = ivCornerMark;
    this.ivCustomRedPoint = ivCustomRedPoint;
    this.ivCustomTabIcon = ivCustomTabIcon;
    this.tvCustomTabText = tvCustomTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it. The parent
   * goes to the inflater with attach set to false, so the root gets matching layout params but is
   * added only once.
   */
  @NonNull
  public static WidgetsTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widgets_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsTabItemLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the exception after the block names whichever view
    // was absent.
    int id;
    // When several views are missing, only the first in lookup order is reported. For example,
    // with iv_custom_red_point and tv_custom_tab_text both absent, the message names
    // iv_custom_red_point.
    missingId: {
      id = R.id.iv_corner_mark;
      // findChildViewById is generic, so if this id belongs to a view that is not a
      // GlideImageView, the assignment throws ClassCastException instead of breaking out with the
      // missing-view message.
      GlideImageView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R.id.iv_custom_red_point;
      ImageView ivCustomRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_custom_tab_icon;
      GlideImageView ivCustomTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_tab_text;
      TextView tvCustomTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTabText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new WidgetsTabItemLayoutBinding((RelativeLayout) rootView, ivCornerMark,
          ivCustomRedPoint, ivCustomTabIcon, tvCustomTabText);
    }
    // Example: if only tv_custom_tab_text is missing, id equals R.id.tv_custom_tab_text, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
