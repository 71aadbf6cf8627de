/*
 * Binds a compact add-method row with a ConstraintLayout root that holds a check box image, a
 * logo, a name text and the layout around the name. Callers inflate it detached or into a parent
 * through the inflate overloads, or bind a view they already inflated. Both paths end in bind,
 * which finds all four children before it creates the binding and throws on the first one missing.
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
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentItemPayListAddMethodBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so only a view of that type can serve as the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentItemCheckBox;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final LinearLayout paymentItemNameLayout;

  private PaymentItemPayListAddMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentItemCheckBox, @NonNull GlideImageViewCompat paymentItemLogo,
      @NonNull TextView paymentItemName, @NonNull LinearLayout paymentItemNameLayout) {
    this.rootView = rootView;
    this.paymentItemCheckBox = paymentItemCheckBox;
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
  public static PaymentItemPayListAddMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemPayListAddMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so root is the row itself, and the optional addView below does the
    // attaching; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.payment_item_pay_list_add_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemPayListAddMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A four-step chain in which each null breaks out with id naming that view, so a missing
    // payment_item_name is reported even when payment_item_name_layout is also missing.
    missingId: {
      id = R.id.payment_item_check_box;
      ImageView paymentItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCheckBox == null) {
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

      return new PaymentItemPayListAddMethodBinding((ConstraintLayout) rootView,
          paymentItemCheckBox, paymentItemLogo, paymentItemName, paymentItemNameLayout);
    }
    // Reached only through a break, and the id becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
