/*
 * Binds the card CVV dialog layout, which holds a security icon and tip, a title and subtitle, a
 * confirm text and a LinearLayoutCompat that groups the example content. inflate reads the layout
 * resource, attaches the root to the parent only on request, and hands the root to bind. bind
 * walks six required ids in a fixed order. It builds the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it did not find. The root view is
 * kept unchanged and is also exposed as contentLayout.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentDialogStripeCardCvvLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same instance as contentLayout, because bind passes the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivSecurityIcon;

  @NonNull
  public final LinearLayoutCompat llCardCvvDialogExampleLayout;

  @NonNull
  public final AppCompatTextView tvCardCvvDialogSure;

  @NonNull
  public final AppCompatTextView tvCardDateDialogSubTitle;

  @NonNull
  public final AppCompatTextView tvCardDateDialogTitle;

  @NonNull
  public final AppCompatTextView tvSecurityTip;

  private PaymentDialogStripeCardCvvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivSecurityIcon,
      @NonNull LinearLayoutCompat llCardCvvDialogExampleLayout,
      @NonNull AppCompatTextView tvCardCvvDialogSure,
      @NonNull AppCompatTextView tvCardDateDialogSubTitle,
      @NonNull AppCompatTextView tvCardDateDialogTitle, @NonNull AppCompatTextView tvSecurityTip) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSecurityIcon = ivSecurityIcon;
    this.llCardCvvDialogExampleLayout = llCardCvvDialogExampleLayout;
    this.tvCardCvvDialogSure = tvCardCvvDialogSure;
    this.tvCardDateDialogSubTitle = tvCardDateDialogSubTitle;
    this.tvCardDateDialogTitle = tvCardDateDialogTitle;
    this.tvSecurityTip = tvSecurityTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates detached: it passes a null parent and false for
   * attachToParent.
   */
  @NonNull
  public static PaymentDialogStripeCardCvvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogStripeCardCvvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The root is added to the parent only when asked, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.payment_dialog_stripe_card_cvv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogStripeCardCvvLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root is the only check on its type. A different root class raises
      // ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The lookups run in this order, and id keeps the one being tried. For example, if the
      // security icon is present but the example layout is absent, the break leaves id as
      // ll_card_cvv_dialog_example_layout.
      id = R.id.iv_security_icon;
      AppCompatImageView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIcon == null) {
        break missingId;
      }

      id = R.id.ll_card_cvv_dialog_example_layout;
      LinearLayoutCompat llCardCvvDialogExampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCardCvvDialogExampleLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_cvv_dialog_sure;
      AppCompatTextView tvCardCvvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCvvDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_card_date_dialog_sub_title;
      AppCompatTextView tvCardDateDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDateDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_date_dialog_title;
      AppCompatTextView tvCardDateDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDateDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_security_tip;
      AppCompatTextView tvSecurityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTip == null) {
        break missingId;
      }

      // This point is reached only after all six views are found, so every public field of the
      // binding is non-null.
      return new PaymentDialogStripeCardCvvLayoutBinding((ConstraintLayout) rootView, contentLayout,
          ivSecurityIcon, llCardCvvDialogExampleLayout, tvCardCvvDialogSure,
          tvCardDateDialogSubTitle, tvCardDateDialogTitle, tvSecurityTip);
    }
    // id still holds the failed lookup, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
