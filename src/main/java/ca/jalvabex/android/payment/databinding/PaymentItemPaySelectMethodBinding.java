/*
 * Builds a binding for the payment_item_pay_select_method layout, whose root must be a
 * ConstraintLayout holding seven named child views. Both inflate overloads create the layout
 * detached and pass the new root to bind. The three-argument form can then add it to a parent.
 * bind checks each child id in turn and, once all are found, casts the root and calls the private
 * constructor. A missing child stops the build with an exception naming its resource.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

public final class PaymentItemPaySelectMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentItemCheckBox;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final EmptyGoneTextView paymentItemDiscount;

  @NonNull
  public final EmptyGoneTextView paymentItemFee;

  @NonNull
  public final ImageView paymentItemLogo;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final LinearLayout paymentItemNameLayout;

  /**
   * Private and reached only from bind, after every child lookup has succeeded, so each public
   * field refers to a live view.
   */
  private PaymentItemPaySelectMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentItemCheckBox, @NonNull EmptyGoneTextView paymentItemDesc,
      @NonNull EmptyGoneTextView paymentItemDiscount, @NonNull EmptyGoneTextView paymentItemFee,
      @NonNull ImageView paymentItemLogo, @NonNull TextView paymentItemName,
      @NonNull LinearLayout paymentItemNameLayout) {
    this.rootView = rootView;
    this.paymentItemCheckBox = paymentItemCheckBox;
    this.paymentItemDesc = paymentItemDesc;
    this.paymentItemDiscount = paymentItemDiscount;
    this.paymentItemFee = paymentItemFee;
    this.paymentItemLogo = paymentItemLogo;
    this.paymentItemName = paymentItemName;
    this.paymentItemNameLayout = paymentItemNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemPaySelectMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created with no parent at
    // all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemPaySelectMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done separately below so both cases share one inflate call.
    View root = inflater.inflate(R.layout.payment_item_pay_select_method, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemPaySelectMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null result decides which id the exception
      // reports.
      id = R.id.payment_item_check_box;
      ImageView paymentItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCheckBox == null) {
        break missingId;
      }

      id = R.id.payment_item_desc;
      EmptyGoneTextView paymentItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDesc == null) {
        break missingId;
      }

      id = R.id.payment_item_discount;
      EmptyGoneTextView paymentItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDiscount == null) {
        break missingId;
      }

      id = R.id.payment_item_fee;
      EmptyGoneTextView paymentItemFee = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemFee == null) {
        break missingId;
      }

      id = R.id.payment_item_logo;
      ImageView paymentItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemLogo == null) {
        break missingId;
      }

      id = R.id.payment_item_name;
      TextView paymentItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemName == null) {
        break missingId;
      }

      id = R.id.payment_item_name_layout;
      LinearLayout paymentItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemNameLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type would
      // throw a ClassCastException here, after all the child lookups had already passed.
      return new PaymentItemPaySelectMethodBinding((ConstraintLayout) rootView, paymentItemCheckBox,
          paymentItemDesc, paymentItemDiscount, paymentItemFee, paymentItemLogo, paymentItemName,
          paymentItemNameLayout);
    }
    // Converts the id that failed into its resource name so the message identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
