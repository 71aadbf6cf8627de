/*
 * Binds the pay-list channel row, rooted at a RelativeLayout, to seven required descendant views.
 * The row can be inflated on its own or attached to a parent, and both paths call bind. bind
 * aborts with a NullPointerException naming the first id it cannot find. The holder keeps no state
 * beyond these final view references.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

public final class PaymentItemPayListChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView paymentItemCheckBox;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final EmptyGoneTextView paymentItemDiscount;

  @NonNull
  public final TextView paymentItemFee;

  /**
   * Typed as a plain ImageView here, whereas the card and disable bindings type the view with this
   * id as GlideImageViewCompat. The layout decides the actual class, and a mismatch fails as a
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView paymentItemLogo;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final LinearLayout paymentItemNameLayout;

  private PaymentItemPayListChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView paymentItemCheckBox, @NonNull EmptyGoneTextView paymentItemDesc,
      @NonNull EmptyGoneTextView paymentItemDiscount, @NonNull TextView paymentItemFee,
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

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemPayListChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemPayListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method returns the new row rather than the parent. addView
    // below attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_item_pay_list_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemPayListChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups are all-or-nothing: any null breaks to the error path with id still set to that
    // lookup, so no binding is built from a layout that only partly matches.
    missingId: {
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
      TextView paymentItemFee = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after all seven lookups. A root that is not a RelativeLayout
      // throws ClassCastException even though every child was found.
      return new PaymentItemPayListChannelBinding((RelativeLayout) rootView, paymentItemCheckBox,
          paymentItemDesc, paymentItemDiscount, paymentItemFee, paymentItemLogo, paymentItemName,
          paymentItemNameLayout);
    }
    // id names the lookup that broke out, and getResourceName expands it for the exception text,
    // so the message identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
