/*
 * Gives typed access to the seven views of the payment_activity_adyen_add_credit_card layout: the
 * Adyen card component, an error area, a toolbar, and the issuing-region row with its icon,
 * containers and country text. inflate creates the tree and passes it to bind. bind looks up each
 * view by id in a fixed order and builds the binding only when every lookup succeeds. The fields
 * are final and set once, so a binding reflects the tree it was made from; a new tree needs a new
 * inflate.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.adyen.checkout.ui.core.AdyenComponentView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentActivityAdyenAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdyenComponentView cardView;

  @NonNull
  public final AppCompatImageView ivIssuingRegion;

  @NonNull
  public final LinearLayout llIssueRegion;

  @NonNull
  public final LinearLayoutCompat paymentAdyenAddCardErrorView;

  @NonNull
  public final CusToolBar paymentAntAddCreditCardToolbar;

  @NonNull
  public final RelativeLayout rlIssuingRegion;

  @NonNull
  public final AppCompatTextView tvSelectCountry;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * non-null.
   */
  private PaymentActivityAdyenAddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdyenComponentView cardView, @NonNull AppCompatImageView ivIssuingRegion,
      @NonNull LinearLayout llIssueRegion,
      @NonNull LinearLayoutCompat paymentAdyenAddCardErrorView,
      @NonNull CusToolBar paymentAntAddCreditCardToolbar, @NonNull RelativeLayout rlIssuingRegion,
      @NonNull AppCompatTextView tvSelectCountry) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIssuingRegion = ivIssuingRegion;
    this.llIssueRegion = llIssueRegion;
    this.paymentAdyenAddCardErrorView = paymentAdyenAddCardErrorView;
    this.paymentAntAddCreditCardToolbar = paymentAntAddCreditCardToolbar;
    this.rlIssuingRegion = rlIssuingRegion;
    this.tvSelectCountry = tvSelectCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityAdyenAddCreditCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityAdyenAddCreditCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root, while false leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.payment_activity_adyen_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityAdyenAddCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before searching, so on the first miss id names that view. For
    // example, if card_view is found but iv_issuing_region is not, the break leaves id at
    // iv_issuing_region and the later views are never searched.
    missingId: {
      id = R.id.card_view;
      AdyenComponentView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_issuing_region;
      AppCompatImageView ivIssuingRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuingRegion == null) {
        break missingId;
      }

      id = R.id.ll_issue_region;
      LinearLayout llIssueRegion = ViewBindings.findChildViewById(rootView, id);
      if (llIssueRegion == null) {
        break missingId;
      }

      id = R.id.payment_adyen_add_card_error_view;
      LinearLayoutCompat paymentAdyenAddCardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAdyenAddCardErrorView == null) {
        break missingId;
      }

      id = R.id.payment_ant_add_credit_card_toolbar;
      CusToolBar paymentAntAddCreditCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentAntAddCreditCardToolbar == null) {
        break missingId;
      }

      id = R.id.rl_issuing_region;
      RelativeLayout rlIssuingRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlIssuingRegion == null) {
        break missingId;
      }

      id = R.id.tv_select_country;
      // AppCompatTextView here is the class imported from the app's common widgets package, not
      // the androidx one. The view with this id must be that class, or the assignment from the
      // generic lookup throws ClassCastException.
      AppCompatTextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      return new PaymentActivityAdyenAddCreditCardBinding((ConstraintLayout) rootView, cardView,
          ivIssuingRegion, llIssueRegion, paymentAdyenAddCardErrorView,
          paymentAntAddCreditCardToolbar, rlIssuingRegion, tvSelectCountry);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view that the layout and the binding disagree on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
