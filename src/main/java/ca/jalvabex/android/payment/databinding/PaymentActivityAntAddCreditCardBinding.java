/*
 * Holds typed references to the views of the payment_activity_ant_add_credit_card layout, so
 * callers can reach them without their own id lookups. Either inflate overload builds the view
 * tree from that layout, attaches it to a parent if asked, and hands the root to bind. bind
 * resolves all thirteen child views by id in a fixed order and calls the private constructor only
 * when every one is found. At the first id that cannot be found, it throws a NullPointerException
 * naming that resource, so a caller gets either a complete binding or none.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentPostalCodeFormatEditText;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Instances come only from bind, so every public field is non-null for any caller holding a
 * binding.
 */
public final class PaymentActivityAntAddCreditCardBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot, which returns it
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type comes from the layout; if the view with this id has a different type, bind
   * fails with a ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public final PaymentPostalCodeFormatEditText etCardZipCode;

  @NonNull
  public final FrameLayout flCardInfo;

  @NonNull
  public final ImageView ivIssuingRegion;

  @NonNull
  public final ImageView ivZipCodeQuestion;

  @NonNull
  public final LinearLayout llIssueRegion;

  @NonNull
  public final LinearLayout llZipCode;

  @NonNull
  public final LinearLayoutCompat paymentAntAddCardErrorView;

  @NonNull
  public final CusToolBar paymentAntAddCreditCardToolbar;

  @NonNull
  public final RelativeLayout rlIssuingRegion;

  @NonNull
  public final PaymentBaseButton tvAddCard;

  @NonNull
  public final AppCompatTextView tvAddTips;

  @NonNull
  public final AppCompatTextView tvSelectCountry;

  @NonNull
  public final TextView tvZipCodeTitle;

  /**
   * Private, so bind is the only way to construct a binding; the constructor only stores views
   * that bind has already checked for null and does no checks of its own.
   */
  private PaymentActivityAntAddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentPostalCodeFormatEditText etCardZipCode, @NonNull FrameLayout flCardInfo,
      @NonNull ImageView ivIssuingRegion, @NonNull ImageView ivZipCodeQuestion,
      @NonNull LinearLayout llIssueRegion, @NonNull LinearLayout llZipCode,
      @NonNull LinearLayoutCompat paymentAntAddCardErrorView,
      @NonNull CusToolBar paymentAntAddCreditCardToolbar, @NonNull RelativeLayout rlIssuingRegion,
      @NonNull PaymentBaseButton tvAddCard, @NonNull AppCompatTextView tvAddTips,
      @NonNull AppCompatTextView tvSelectCountry, @NonNull TextView tvZipCodeTitle) {
    this.rootView = rootView;
    this.etCardZipCode = etCardZipCode;
    this.flCardInfo = flCardInfo;
    this.ivIssuingRegion = ivIssuingRegion;
    this.ivZipCodeQuestion = ivZipCodeQuestion;
    this.llIssueRegion = llIssueRegion;
    this.llZipCode = llZipCode;
    this.paymentAntAddCardErrorView = paymentAntAddCardErrorView;
    this.paymentAntAddCreditCardToolbar = paymentAntAddCreditCardToolbar;
    this.rlIssuingRegion = rlIssuingRegion;
    this.tvAddCard = tvAddCard;
    this.tvAddTips = tvAddTips;
    this.tvSelectCountry = tvSelectCountry;
    this.tvZipCodeTitle = tvZipCodeTitle;
  }

  /**
   * Returns the same root view on every call; nothing here rebuilds or detaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller must place it.
   */
  @NonNull
  public static PaymentActivityAntAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so the parent only supplies layout params, then adds the view
   * itself when attachToParent is true; in that case parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static PaymentActivityAntAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity_ant_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view still throws, even though its
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each view by id in field order; the labeled block lets any failed lookup skip the
   * constructor and fall through to the error path.
   */
  @NonNull
  public static PaymentActivityAntAddCreditCardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.et_card_zip_code;
      PaymentPostalCodeFormatEditText etCardZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etCardZipCode == null) {
        break missingId;
      }

      id = R.id.fl_card_info;
      FrameLayout flCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCardInfo == null) {
        break missingId;
      }

      id = R.id.iv_issuing_region;
      ImageView ivIssuingRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuingRegion == null) {
        break missingId;
      }

      id = R.id.iv_zip_code_question;
      ImageView ivZipCodeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivZipCodeQuestion == null) {
        break missingId;
      }

      id = R.id.ll_issue_region;
      LinearLayout llIssueRegion = ViewBindings.findChildViewById(rootView, id);
      if (llIssueRegion == null) {
        break missingId;
      }

      id = R.id.ll_zip_code;
      LinearLayout llZipCode = ViewBindings.findChildViewById(rootView, id);
      if (llZipCode == null) {
        break missingId;
      }

      id = R.id.payment_ant_add_card_error_view;
      LinearLayoutCompat paymentAntAddCardErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAntAddCardErrorView == null) {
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

      id = R.id.tv_add_card;
      PaymentBaseButton tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_add_tips;
      AppCompatTextView tvAddTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTips == null) {
        break missingId;
      }

      id = R.id.tv_select_country;
      AppCompatTextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_zip_code_title;
      TextView tvZipCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCodeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new PaymentActivityAntAddCreditCardBinding((ConstraintLayout) rootView, etCardZipCode,
          flCardInfo, ivIssuingRegion, ivZipCodeQuestion, llIssueRegion, llZipCode,
          paymentAntAddCardErrorView, paymentAntAddCreditCardToolbar, rlIssuingRegion, tvAddCard,
          tvAddTips, tvSelectCountry, tvZipCodeTitle);
    }
    // Reached only through a break. For example, if tv_add_tips is absent, the first ten lookups
    // succeed, id is R.id.tv_add_tips, and the message ends with a resource name of the form
    // package:id/tv_add_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
