/*
 * Holds typed references to the views of the refund tips input dialog, under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks up each child by id and either builds the
 * binding or throws naming the first id it could not find. So a returned instance has every field
 * set, and it keeps no state beyond these view references.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.edittext.MoneyEditText;

public final class DialogRefundTipsInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoneyEditText etAmountInput;

  @NonNull
  public final LinearLayout llInputAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  /**
   * This field uses the common widgets AppCompatTextView, a different class from the androidx one
   * used by tvCurrency and tvSave, so code that handles these fields must use the matching type.
   */
  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvDialogTitle;

  @NonNull
  public final com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvOrderTipDesc;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewDivider;

  private DialogRefundTipsInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoneyEditText etAmountInput, @NonNull LinearLayout llInputAmount,
      @NonNull AppCompatTextView tvCurrency,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvDialogTitle,
      @NonNull com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvOrderTipDesc,
      @NonNull AppCompatTextView tvSave,
      @NonNull View viewBottomDivider, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etAmountInput = etAmountInput;
    this.llInputAmount = llInputAmount;
    this.tvCurrency = tvCurrency;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOrderTipDesc = tvOrderTipDesc;
    this.tvSave = tvSave;
    this.viewBottomDivider = viewBottomDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundTipsInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is not attached; the caller places it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundTipsInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it, but inflation always stays
    // unattached so that bind receives the layout's own root; when attaching is requested, it is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_refund_tips_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundTipsInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was missing. For example, if tv_currency is absent, the
    // two earlier views were found, the later five are never searched, and the message names
    // tv_currency.
    missingId: {
      id = R.id.et_amount_input;
      MoneyEditText etAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (etAmountInput == null) {
        break missingId;
      }

      id = R.id.ll_input_amount;
      LinearLayout llInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (llInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvDialogTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_tip_desc;
      com.jalvabex.ca.common.widgets.basic.AppCompatTextView tvOrderTipDesc =
          ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogRefundTipsInputLayoutBinding((ConstraintLayout) rootView, etAmountInput,
          llInputAmount, tvCurrency, tvDialogTitle, tvOrderTipDesc, tvSave, viewBottomDivider,
          viewDivider);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
