/*
 * Gives typed access to the views of the card CVV example layout: a brand image, an example image
 * and a title and description text. Both inflate overloads read the layout resource and pass the
 * inflated root to bind. bind casts the root, looks up each required child by id, and throws a
 * NullPointerException that names the first child it cannot find. The binding keeps the root it
 * was built from, and getRoot returns that view.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentDialogStripeCardCvvExampleLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind passes the same object here and as contentLayout,
   * so both fields point at the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivCardCvvDialogBrand;

  @NonNull
  public final AppCompatImageView ivCardDateDialogExample;

  @NonNull
  public final AppCompatTextView tvCardCvvDialogDesc;

  @NonNull
  public final AppCompatTextView tvCardCvvDialogTitle;

  private PaymentDialogStripeCardCvvExampleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivCardCvvDialogBrand,
      @NonNull AppCompatImageView ivCardDateDialogExample,
      @NonNull AppCompatTextView tvCardCvvDialogDesc,
      @NonNull AppCompatTextView tvCardCvvDialogTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCardCvvDialogBrand = ivCardCvvDialogBrand;
    this.ivCardDateDialogExample = ivCardDateDialogExample;
    this.tvCardCvvDialogDesc = tvCardCvvDialogDesc;
    this.tvCardCvvDialogTitle = tvCardCvvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static PaymentDialogStripeCardCvvExampleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogStripeCardCvvExampleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching is done by
    // hand below. When attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.payment_dialog_stripe_card_cvv_example_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogStripeCardCvvExampleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The content layout is the root itself, not a child. A root that is not a ConstraintLayout
      // fails here with a ClassCastException before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves the id that failed. If the brand image
      // and the title are both missing, only iv_card_cvv_dialog_brand is reported.
      id = R.id.iv_card_cvv_dialog_brand;
      AppCompatImageView ivCardCvvDialogBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCvvDialogBrand == null) {
        break missingId;
      }

      id = R.id.iv_card_date_dialog_example;
      AppCompatImageView ivCardDateDialogExample = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDateDialogExample == null) {
        break missingId;
      }

      id = R.id.tv_card_cvv_dialog_desc;
      AppCompatTextView tvCardCvvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCvvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_cvv_dialog_title;
      AppCompatTextView tvCardCvvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCvvDialogTitle == null) {
        break missingId;
      }

      return new PaymentDialogStripeCardCvvExampleLayoutBinding((ConstraintLayout) rootView,
          contentLayout, ivCardCvvDialogBrand, ivCardDateDialogExample, tvCardCvvDialogDesc,
          tvCardCvvDialogTitle);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
