/*
 * Binds the views of one payment-method row whose root is a ConstraintLayout, giving typed,
 * non-null references to an arrow image, a selection container, a logo and two text views. Both
 * inflate overloads end in bind, and callers may also call bind on a view they inflated
 * themselves. bind finds every child by id before it builds the binding, and the first absent id
 * stops the lookup and is reported by its resource name.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemPayFriendMethodLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to it; a root of any other type
   * makes that cast throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout paymentCardSelect;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final TextView tvCardSelect;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  /**
   * Private so instances come only from bind, after every lookup has returned a non-null view.
   */
  private PaymentItemPayFriendMethodLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout paymentCardSelect,
      @NonNull GlideImageViewCompat paymentItemLogo, @NonNull TextView tvCardSelect,
      @NonNull AppCompatTextView tvCardTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.paymentCardSelect = paymentCardSelect;
    this.paymentItemLogo = paymentItemLogo;
    this.tvCardSelect = tvCardSelect;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemPayFriendMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemPayFriendMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the row itself; passing parent still lets its layout
    // params be generated. Attaching is done by hand below, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.payment_item_pay_friend_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemPayFriendMethodLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out, so a missing tv_card_select is the
    // one named even if tv_card_title is also absent.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.payment_card_select;
      RelativeLayout paymentCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSelect == null) {
        break missingId;
      }

      id = R.id.payment_item_logo;
      GlideImageViewCompat paymentItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_card_select;
      TextView tvCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new PaymentItemPayFriendMethodLayoutBinding((ConstraintLayout) rootView, ivArrow,
          paymentCardSelect, paymentItemLogo, tvCardSelect, tvCardTitle);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
