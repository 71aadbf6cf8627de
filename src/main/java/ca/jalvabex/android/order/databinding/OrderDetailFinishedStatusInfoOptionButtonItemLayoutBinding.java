/*
 * Wraps one inflated option-button item: a ConstraintLayout root plus an icon, a
 * LinearLayoutCompat container, a text view and a red-point image, all held as final fields. Both
 * inflate overloads create the view tree and hand its root to bind. bind looks up each child by id
 * and builds the binding only when all four are found; if a child is missing, it throws an
 * exception naming that id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOptionButtonItemIcon;

  @NonNull
  public final LinearLayoutCompat llOptionButtonItem;

  @NonNull
  public final AppCompatTextView tvOptionButtonItemText;

  /**
   * Typed as an image view despite the tv prefix, so it takes drawables and visibility, not text.
   */
  @NonNull
  public final AppCompatImageView tvRedPoint;

  private OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivOptionButtonItemIcon,
      @NonNull LinearLayoutCompat llOptionButtonItem,
      @NonNull AppCompatTextView tvOptionButtonItemText, @NonNull AppCompatImageView tvRedPoint) {
    this.rootView = rootView;
    this.ivOptionButtonItemIcon = ivOptionButtonItemIcon;
    this.llOptionButtonItem = llOptionButtonItem;
    this.tvOptionButtonItemText = tvOptionButtonItemText;
    this.tvRedPoint = tvRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams; attaching is done
    // separately below, once inflation has returned.
    View root = inflater.inflate(R.layout.order_detail_finished_status_info_option_button_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the view that was missing;
    // lookups stop at the first miss.
    missingId: {
      id = R.id.iv_option_button_item_icon;
      AppCompatImageView ivOptionButtonItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionButtonItemIcon == null) {
        break missingId;
      }

      id = R.id.ll_option_button_item;
      LinearLayoutCompat llOptionButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (llOptionButtonItem == null) {
        break missingId;
      }

      id = R.id.tv_option_button_item_text;
      AppCompatTextView tvOptionButtonItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionButtonItemText == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      AppCompatImageView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding((ConstraintLayout) rootView,
          ivOptionButtonItemIcon, llOptionButtonItem, tvOptionButtonItemText, tvRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
