/*
 * Maps the payment-method row layout onto nine final references: the ConstraintLayout root and
 * eight child views, among them the logo, the name, the description, fee and discount texts, and
 * the check box. The static inflate methods build the view tree and always end in bind. bind finds
 * each child by ID and only then calls the private constructor, so a returned binding never holds
 * a null view. The object keeps no other state, and callers read its public fields after binding.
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
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentDialogAddMethodItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type stays ConstraintLayout instead of
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout paymentDiscountLayout;

  @NonNull
  public final ImageView paymentItemCheckBox;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final EmptyGoneTextView paymentItemDiscount;

  @NonNull
  public final EmptyGoneTextView paymentItemFee;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final LinearLayout paymentItemNameLayout;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked.
   */
  private PaymentDialogAddMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paymentDiscountLayout, @NonNull ImageView paymentItemCheckBox,
      @NonNull EmptyGoneTextView paymentItemDesc, @NonNull EmptyGoneTextView paymentItemDiscount,
      @NonNull EmptyGoneTextView paymentItemFee, @NonNull GlideImageViewCompat paymentItemLogo,
      @NonNull TextView paymentItemName, @NonNull LinearLayout paymentItemNameLayout) {
    this.rootView = rootView;
    this.paymentDiscountLayout = paymentDiscountLayout;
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
  public static PaymentDialogAddMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root keeps no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogAddMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Attaching is done
    // by hand so that the layout root, not parent, is what gets bound. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.payment_dialog_add_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogAddMethodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and the first that returns null breaks out with id still
    // holding its ID. For example, if payment_item_fee is absent, the logo, name and name layout
    // are never searched.
    missingId: {
      id = R.id.payment_discount_layout;
      LinearLayout paymentDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountLayout == null) {
        break missingId;
      }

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
      GlideImageViewCompat paymentItemLogo = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new PaymentDialogAddMethodItemBinding((ConstraintLayout) rootView,
          paymentDiscountLayout, paymentItemCheckBox, paymentItemDesc, paymentItemDiscount,
          paymentItemFee, paymentItemLogo, paymentItemName, paymentItemNameLayout);
    }
    // Reached only by a break; the resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
