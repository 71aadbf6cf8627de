/*
 * Binds a package item layout whose root is a ConstraintLayout holding copy button, package number
 * and tracking info texts. Both inflate overloads end in bind on the inflated root, and bind
 * returns a binding only when all three children are found, so getRoot hands back the same
 * ConstraintLayout the views were searched under.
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

public final class OrderDetailExpressDeliveryPackageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivCopyButton;

  @NonNull
  public final AppCompatTextView tvPackageNumber;

  @NonNull
  public final AppCompatTextView tvTrackingInfo;

  private OrderDetailExpressDeliveryPackageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivCopyButton, @NonNull AppCompatTextView tvPackageNumber,
      @NonNull AppCompatTextView tvTrackingInfo) {
    this.rootView = rootView;
    this.ivCopyButton = ivCopyButton;
    this.tvPackageNumber = tvPackageNumber;
    this.tvTrackingInfo = tvTrackingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailExpressDeliveryPackageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailExpressDeliveryPackageItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so this call returns the item root rather than the parent;
    // parent only supplies layout params, and attaching happens by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_express_delivery_package_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailExpressDeliveryPackageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_copy_button;
      AppCompatTextView ivCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyButton == null) {
        break missingId;
      }

      id = R.id.tv_package_number;
      AppCompatTextView tvPackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNumber == null) {
        break missingId;
      }

      id = R.id.tv_tracking_info;
      AppCompatTextView tvTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingInfo == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is this layout's ConstraintLayout root; any other
      // view type throws ClassCastException here.
      return new OrderDetailExpressDeliveryPackageItemLayoutBinding((ConstraintLayout) rootView,
          ivCopyButton, tvPackageNumber, tvTrackingInfo);
    }
    // The id left over from the failed lookup is turned into its resource name so the exception
    // says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
