/*
 * Binds the refund account dialog layout, a LinearLayout root holding a title, a list of accounts,
 * and cancel and confirm actions. inflate creates the tree detached, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four children by id and throws, naming the
 * first one absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSalesRefundAccountDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView confirmTv;

  /**
   * If the view under this id has an incompatible type, bind fails with a ClassCastException at
   * the assignment, not with the missing-view error.
   */
  @NonNull
  public final MaxHeightRecyclerView refundAccountList;

  @NonNull
  public final AppCompatTextView titleTv;

  private AfterSalesRefundAccountDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatTextView confirmTv,
      @NonNull MaxHeightRecyclerView refundAccountList, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.refundAccountList = refundAccountList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesRefundAccountDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesRefundAccountDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Passing true would make the inflater return
    // parent instead.
    View root = inflater.inflate(R.layout.after_sales_refund_account_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesRefundAccountDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here, leaving id on the missing view. For example, if only
    // refund_account_list is absent, cancel_tv and confirm_tv were already found and the message
    // names refund_account_list.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.refund_account_list;
      MaxHeightRecyclerView refundAccountList = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AfterSalesRefundAccountDialogLayoutBinding((LinearLayout) rootView, cancelTv,
          confirmTv, refundAccountList, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
