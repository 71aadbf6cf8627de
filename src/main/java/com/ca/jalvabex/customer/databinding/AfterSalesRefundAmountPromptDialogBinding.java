/*
 * Binds the refund amount prompt dialog, whose LinearLayout root carries a close icon, a title, a
 * description and a confirm action. Both inflate overloads build the tree detached and hand its
 * root to bind, which requires all four children by id and builds the holder.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSalesRefundAmountPromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private AfterSalesRefundAmountPromptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView confirmTv,
      @NonNull AppCompatTextView descTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesRefundAmountPromptDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the view without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesRefundAmountPromptDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.after_sales_refund_amount_prompt_dialog, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own root. When attachToParent
    // is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesRefundAmountPromptDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. The order close_iv, confirm_tv, desc_tv, title_tv decides
    // which id the error reports when several are absent.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found, so a root of another type
      // surfaces here as a ClassCastException.
      return new AfterSalesRefundAmountPromptDialogBinding((LinearLayout) rootView, closeIv,
          confirmTv, descTv, titleTv);
    }
    // Maps id back to its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
