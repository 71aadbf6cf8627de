/*
 * Ties the view tree of one layout, rooted at a ConstraintLayout, to five child views: a card info
 * view, a title row and its text, and two buttons of type PaymentBaseButton. inflate builds the
 * tree detached, optionally adds it to a parent, and passes it to bind, which builds the instance
 * only after all five lookups return a view.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.payment.dropin.widget.PaymentCardInfoView;

public final class PaymentFragmentCreditAuthBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentCardInfoView cardInfoView;

  @NonNull
  public final LinearLayout llAuthTitle;

  /**
   * Both button fields are PaymentBaseButton despite their tv prefix, so the views under these ids
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final PaymentBaseButton tvAuthChangeOtherMethod;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final PaymentBaseButton tvAuthVerify;

  private PaymentFragmentCreditAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentCardInfoView cardInfoView, @NonNull LinearLayout llAuthTitle,
      @NonNull PaymentBaseButton tvAuthChangeOtherMethod, @NonNull TextView tvAuthTitle,
      @NonNull PaymentBaseButton tvAuthVerify) {
    this.rootView = rootView;
    this.cardInfoView = cardInfoView;
    this.llAuthTitle = llAuthTitle;
    this.tvAuthChangeOtherMethod = tvAuthChangeOtherMethod;
    this.tvAuthTitle = tvAuthTitle;
    this.tvAuthVerify = tvAuthVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFragmentCreditAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is neither
    // attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentCreditAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_fragment_credit_auth, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentCreditAuthBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Because id is updated before each search, a break carries the failing id out of the block:
    // if card_info_view is present but ll_auth_title is not, the second check breaks and the
    // exception names ll_auth_title.
    missingId: {
      id = R.id.card_info_view;
      PaymentCardInfoView cardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoView == null) {
        break missingId;
      }

      id = R.id.ll_auth_title;
      LinearLayout llAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_auth_change_other_method;
      PaymentBaseButton tvAuthChangeOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthChangeOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_auth_title;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_auth_verify;
      PaymentBaseButton tvAuthVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PaymentFragmentCreditAuthBinding((ConstraintLayout) rootView, cardInfoView,
          llAuthTitle, tvAuthChangeOtherMethod, tvAuthTitle, tvAuthVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
