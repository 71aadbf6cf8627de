/*
 * Binds the mark, amount, icon and label views of one tip-dialog item layout to public final
 * fields. Both inflate overloads end in bind, and bind looks up the four children in a fixed
 * order, building the binding only when all are present. Otherwise it throws with the first
 * missing id's name. The root must be a ConstraintLayout, because bind casts it before storing it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmTipDialogItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView markView;

  @NonNull
  public final AppCompatTextView tipAmountTv;

  /**
   * Typed as the project's GlideImageViewCompat, so the layout's tip_icon must use that class for
   * the lookup result to be assignable.
   */
  @NonNull
  public final GlideImageViewCompat tipIcon;

  @NonNull
  public final AppCompatTextView tipLabelTv;

  private OrderConfirmTipDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView markView, @NonNull AppCompatTextView tipAmountTv,
      @NonNull GlideImageViewCompat tipIcon, @NonNull AppCompatTextView tipLabelTv) {
    this.rootView = rootView;
    this.markView = markView;
    this.tipAmountTv = tipAmountTv;
    this.tipIcon = tipIcon;
    this.tipLabelTv = tipLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmTipDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given parent-derived layout params;
    // whoever hosts it must add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmTipDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params of the parent's type.
    // addView below then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_confirm_tip_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmTipDialogItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is mark_view, tip_amount_tv, tip_icon, then tip_label_tv. If tip_icon is absent,
    // id becomes R.id.tip_icon, the break skips the return and tip_label_tv, and the exception
    // names tip_icon.
    missingId: {
      id = R.id.mark_view;
      AppCompatTextView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.tip_amount_tv;
      AppCompatTextView tipAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (tipAmountTv == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      GlideImageViewCompat tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tip_label_tv;
      AppCompatTextView tipLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tipLabelTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a root of the
      // wrong type fails here with ClassCastException.
      return new OrderConfirmTipDialogItemLayoutBinding((ConstraintLayout) rootView, markView,
          tipAmountTv, tipIcon, tipLabelTv);
    }
    // Only the id of the failed lookup reaches this point; it is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
