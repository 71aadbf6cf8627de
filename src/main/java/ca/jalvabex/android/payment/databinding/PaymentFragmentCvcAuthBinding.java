/*
 * Binds the view tree of one layout, rooted at a ConstraintLayout, to three children: a card info
 * view, a FormatEditText and a PaymentBaseButton. inflate builds the tree without letting the
 * inflater attach it, attaches it by hand on request, and passes it to bind, which succeeds only
 * when all three children are found.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.payment.dropin.widget.PaymentCardInfoView;
import ca.jalvabex.android.widgets.edittext.FormatEditText;

public final class PaymentFragmentCvcAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentCardInfoView cardCvcInfoView;

  /**
   * bind assigns the lookup result to this FormatEditText type, so a view of another class under
   * et_card_cvc throws ClassCastException there.
   */
  @NonNull
  public final FormatEditText etCardCvc;

  @NonNull
  public final PaymentBaseButton tvAuthCvcVerify;

  private PaymentFragmentCvcAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentCardInfoView cardCvcInfoView, @NonNull FormatEditText etCardCvc,
      @NonNull PaymentBaseButton tvAuthCvcVerify) {
    this.rootView = rootView;
    this.cardCvcInfoView = cardCvcInfoView;
    this.etCardCvc = etCardCvc;
    this.tvAuthCvcVerify = tvAuthCvcVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFragmentCvcAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentCvcAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.payment_fragment_cvc_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentCvcAuthBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null: with et_card_cvc absent, id still
    // holds it when the block breaks, and tv_auth_cvc_verify is not checked at all.
    missingId: {
      id = R.id.card_cvc_info_view;
      PaymentCardInfoView cardCvcInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardCvcInfoView == null) {
        break missingId;
      }

      id = R.id.et_card_cvc;
      FormatEditText etCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (etCardCvc == null) {
        break missingId;
      }

      id = R.id.tv_auth_cvc_verify;
      PaymentBaseButton tvAuthCvcVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCvcVerify == null) {
        break missingId;
      }

      return new PaymentFragmentCvcAuthBinding((ConstraintLayout) rootView, cardCvcInfoView,
          etCardCvc, tvAuthCvcVerify);
    }
    // Resolving the name needs the root's Resources and happens only after a break, never on
    // success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
