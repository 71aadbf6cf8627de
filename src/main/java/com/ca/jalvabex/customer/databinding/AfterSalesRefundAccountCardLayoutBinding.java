/*
 * Binds the refund account card, a layout inflated straight into a caller-supplied parent that
 * then serves as the root. inflate fills parent and hands it to bind. bind resolves four child
 * views by id in a fixed order and throws, naming the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSalesRefundAccountCardLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot returns the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowRightIcon;

  @NonNull
  public final AppCompatTextView refundAccountPromptTv;

  @NonNull
  public final AppCompatTextView refundAccountTv;

  @NonNull
  public final AppCompatTextView submitAfterTypeTitle;

  private AfterSalesRefundAccountCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowRightIcon,
      @NonNull AppCompatTextView refundAccountPromptTv,
      @NonNull AppCompatTextView refundAccountTv,
      @NonNull AppCompatTextView submitAfterTypeTitle) {
    this.rootView = rootView;
    this.arrowRightIcon = arrowRightIcon;
    this.refundAccountPromptTv = refundAccountPromptTv;
    this.refundAccountTv = refundAccountTv;
    this.submitAfterTypeTitle = submitAfterTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesRefundAccountCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching directly to parent is what lets bind run on parent rather than on a separate
    // inflated root.
    inflater.inflate(R.layout.after_sales_refund_account_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AfterSalesRefundAccountCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path below, with id still set to the
    // lookup that failed. For example, if only refund_account_tv is absent, id holds
    // R.id.refund_account_tv.
    missingId: {
      id = R.id.arrow_right_icon;
      AppCompatImageView arrowRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIcon == null) {
        break missingId;
      }

      id = R.id.refund_account_prompt_tv;
      AppCompatTextView refundAccountPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountPromptTv == null) {
        break missingId;
      }

      id = R.id.refund_account_tv;
      AppCompatTextView refundAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountTv == null) {
        break missingId;
      }

      id = R.id.submit_after_type_title;
      AppCompatTextView submitAfterTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitAfterTypeTitle == null) {
        break missingId;
      }

      // The cast to View changes nothing, because rootView is stored as passed.
      return new AfterSalesRefundAccountCardLayoutBinding((View) rootView, arrowRightIcon,
          refundAccountPromptTv, refundAccountTv, submitAfterTypeTitle);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
