/*
 * Holds typed references to the views of the order detail status info button item layout, so
 * callers can reach them without repeated id lookups. Callers get an instance through either
 * inflate overload, which inflates the layout resource and hands the resulting root to bind, or by
 * calling bind directly on a view that is already inflated. bind looks up each of the eight child
 * ids in turn and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. All fields are final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.bubble.BubbleLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailStatusInfoButtonItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class, and getRoot
   * returns it with the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout blTag;

  @NonNull
  public final GlideImageViewCompat buttonIcon;

  @NonNull
  public final AppCompatTextView buttonIntegralCount;

  @NonNull
  public final AppCompatImageView buttonRedPoint;

  @NonNull
  public final AppCompatTextView buttonTitle;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private OrderDetailStatusInfoButtonItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout blTag, @NonNull GlideImageViewCompat buttonIcon,
      @NonNull AppCompatTextView buttonIntegralCount, @NonNull AppCompatImageView buttonRedPoint,
      @NonNull AppCompatTextView buttonTitle, @NonNull ConstraintLayout clButton,
      @NonNull Guideline guideLine, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.blTag = blTag;
    this.buttonIcon = buttonIcon;
    this.buttonIntegralCount = buttonIntegralCount;
    this.buttonRedPoint = buttonRedPoint;
    this.buttonTitle = buttonTitle;
    this.clButton = clButton;
    this.guideLine = guideLine;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusInfoButtonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailStatusInfoButtonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so inflate returns the layout's
    // own root rather than the parent. The parent is still used to build layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.order_detail_status_info_button_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailStatusInfoButtonItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Labelled block: any break jumps past the return to the error path, with id still holding the
    // id that was just tried.
    missingId: {
      id = R.id.bl_tag;
      BubbleLayout blTag = ViewBindings.findChildViewById(rootView, id);
      if (blTag == null) {
        break missingId;
      }

      id = R.id.button_icon;
      GlideImageViewCompat buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_integral_count;
      AppCompatTextView buttonIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntegralCount == null) {
        break missingId;
      }

      id = R.id.button_red_point;
      AppCompatImageView buttonRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedPoint == null) {
        break missingId;
      }

      id = R.id.button_title;
      AppCompatTextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a root of any other class makes this cast throw
      // ClassCastException.
      return new OrderDetailStatusInfoButtonItemLayoutBinding((ConstraintLayout) rootView, blTag,
          buttonIcon, buttonIntegralCount, buttonRedPoint, buttonTitle, clButton, guideLine,
          tvTag);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
