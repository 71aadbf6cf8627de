/*
 * Binds the card row layout to seven final references: the ConstraintLayout root, the card and
 * card-type texts, the check box, the logo, and the name with its LinearLayout. The inflate
 * methods build the view tree from the layout resource and always finish in bind, which finds each
 * child by ID in a fixed order. Only bind calls the private constructor, and only after all six
 * lookups succeed, so no field is ever null.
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

public final class PaymentDialogSelectCardItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentItemCard;

  @NonNull
  public final TextView paymentItemCardType;

  @NonNull
  public final ImageView paymentItemCheckBox;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final LinearLayout paymentItemNameLayout;

  /**
   * Stores the views as passed; bind has checked each one before calling.
   */
  private PaymentDialogSelectCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentItemCard, @NonNull TextView paymentItemCardType,
      @NonNull ImageView paymentItemCheckBox, @NonNull GlideImageViewCompat paymentItemLogo,
      @NonNull TextView paymentItemName, @NonNull LinearLayout paymentItemNameLayout) {
    this.rootView = rootView;
    this.paymentItemCard = paymentItemCard;
    this.paymentItemCardType = paymentItemCardType;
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
  public static PaymentDialogSelectCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogSelectCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the layout root comes back rather than parent. The root is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_dialog_select_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogSelectCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves it at the first view not found. If
    // payment_item_logo is missing, the name and name layout lookups never run.
    missingId: {
      id = R.id.payment_item_card;
      TextView paymentItemCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCard == null) {
        break missingId;
      }

      id = R.id.payment_item_card_type;
      TextView paymentItemCardType = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCardType == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new PaymentDialogSelectCardItemBinding((ConstraintLayout) rootView, paymentItemCard,
          paymentItemCardType, paymentItemCheckBox, paymentItemLogo, paymentItemName,
          paymentItemNameLayout);
    }
    // The missing ID's resource name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
