/*
 * Wraps an inflated sub-list item layout, a ConstraintLayout holding two text views, and gives
 * typed access to those views. Callers get an instance from one of the two inflate methods, which
 * both end in bind, or by calling bind on a view that already exists. bind looks up each child by
 * id and fails fast if one is absent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailAdditionalChargeSubListItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivSubItemAmount;

  @NonNull
  public final AppCompatTextView ivSubItemTitle;

  private OrderDetailAdditionalChargeSubListItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView ivSubItemAmount,
      @NonNull AppCompatTextView ivSubItemTitle) {
    this.rootView = rootView;
    this.ivSubItemAmount = ivSubItemAmount;
    this.ivSubItemTitle = ivSubItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAdditionalChargeSubListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailAdditionalChargeSubListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params, while attaching is left to
    // the flag below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_additional_charge_sub_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAdditionalChargeSubListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in a fixed order, amount first and then title, so if both are missing
    // the error names the amount id.
    missingId: {
      id = R.id.iv_sub_item_amount;
      AppCompatTextView ivSubItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivSubItemAmount == null) {
        break missingId;
      }

      id = R.id.iv_sub_item_title;
      AppCompatTextView ivSubItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubItemTitle == null) {
        break missingId;
      }

      return new OrderDetailAdditionalChargeSubListItemLayoutBinding((ConstraintLayout) rootView,
          ivSubItemAmount, ivSubItemTitle);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
