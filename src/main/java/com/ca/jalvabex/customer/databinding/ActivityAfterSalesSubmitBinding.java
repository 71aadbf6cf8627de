/*
 * Gives the after-sales submit screen typed access to the views of activity_after_sales_submit.
 * The inflate overloads build that layout and pass its root to bind, which can also be used on a
 * root inflated elsewhere. bind looks up ten children in a fixed order and only then calls the
 * private constructor, so an instance exists only with every field set. The custom cards among
 * them are created by the inflater when the layout is built; bind only finds them and assigns them
 * to their declared types.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.view.card.AfterSalesGoodsListCard;
import com.ca.jalvabex.customer.app.aftersales.view.card.RefundAccountCard;
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesReasonSubmitCard;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityAfterSalesSubmitBinding implements ViewBinding {
  /**
   * Cast from the root passed to bind, so the layout's root must be a ConstraintLayout; any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefundAccountCard refundAccountCardView;

  @NonNull
  public final ConstraintLayout submitApplications;

  @NonNull
  public final TextView submitApplicationsButton;

  @NonNull
  public final CusToolBar submitCusTitle;

  @NonNull
  public final EditText submitEmail;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View submitEmailLine;

  @NonNull
  public final TextView submitEmailTitle;

  @NonNull
  public final AfterSalesGoodsListCard submitGoodsView;

  @NonNull
  public final OrderAfterSalesReasonSubmitCard submitReasonView;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityAfterSalesSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefundAccountCard refundAccountCardView,
      @NonNull ConstraintLayout submitApplications, @NonNull TextView submitApplicationsButton,
      @NonNull CusToolBar submitCusTitle, @NonNull EditText submitEmail,
      @NonNull View submitEmailLine, @NonNull TextView submitEmailTitle,
      @NonNull AfterSalesGoodsListCard submitGoodsView,
      @NonNull OrderAfterSalesReasonSubmitCard submitReasonView,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.refundAccountCardView = refundAccountCardView;
    this.submitApplications = submitApplications;
    this.submitApplicationsButton = submitApplicationsButton;
    this.submitCusTitle = submitCusTitle;
    this.submitEmail = submitEmail;
    this.submitEmailLine = submitEmailLine;
    this.submitEmailTitle = submitEmailTitle;
    this.submitGoodsView = submitGoodsView;
    this.submitReasonView = submitReasonView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach request, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. The parent,
    // when given, still shapes its layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_after_sales_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks out of this block. This bypasses the return, so
    // control reaches the throw with id naming the view just looked for.
    missingId: {
      id = R.id.refund_account_card_view;
      RefundAccountCard refundAccountCardView = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountCardView == null) {
        break missingId;
      }

      id = R.id.submit_applications;
      ConstraintLayout submitApplications = ViewBindings.findChildViewById(rootView, id);
      if (submitApplications == null) {
        break missingId;
      }

      id = R.id.submit_applications_button;
      TextView submitApplicationsButton = ViewBindings.findChildViewById(rootView, id);
      if (submitApplicationsButton == null) {
        break missingId;
      }

      id = R.id.submit_cus_title;
      CusToolBar submitCusTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitCusTitle == null) {
        break missingId;
      }

      // The lookup's result is assigned to the declared type. A view with this id but a different
      // class therefore fails with ClassCastException rather than the missing-view error.
      id = R.id.submit_email;
      EditText submitEmail = ViewBindings.findChildViewById(rootView, id);
      if (submitEmail == null) {
        break missingId;
      }

      id = R.id.submit_email_line;
      View submitEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (submitEmailLine == null) {
        break missingId;
      }

      id = R.id.submit_email_title;
      TextView submitEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitEmailTitle == null) {
        break missingId;
      }

      id = R.id.submit_goods_view;
      AfterSalesGoodsListCard submitGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsView == null) {
        break missingId;
      }

      id = R.id.submit_reason_view;
      OrderAfterSalesReasonSubmitCard submitReasonView = ViewBindings.findChildViewById(rootView, id);
      if (submitReasonView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded, so none of the constructor arguments is null.
      return new ActivityAfterSalesSubmitBinding((ConstraintLayout) rootView,
          refundAccountCardView, submitApplications, submitApplicationsButton, submitCusTitle,
          submitEmail, submitEmailLine, submitEmailTitle, submitGoodsView, submitReasonView,
          tvTips);
    }
    // Example: if submit_email is absent, id is R.id.submit_email at the break. The message then
    // ends with the name getResourceName gives in package:type/entry form, one ending in
    // id/submit_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
