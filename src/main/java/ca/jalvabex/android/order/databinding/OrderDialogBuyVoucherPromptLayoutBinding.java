/*
 * Wraps the inflated order_dialog_buy_voucher_prompt_layout view tree and exposes its six required
 * child views as final fields. Both inflate overloads create the tree and pass it to bind. bind
 * looks up each child by id, in field order, and builds the instance only when all of them are
 * found. The first child that is missing ends the lookup and throws NullPointerException naming
 * that id, and the root must be a LinearLayout because bind casts it.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateVoucherBuyPromptView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDialogBuyVoucherPromptLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and held as LinearLayout because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatTextView tvVoucherDialogDesc;

  @NonNull
  public final AppCompatTextView tvVoucherDialogTitle;

  /**
   * viewBuyVoucher and viewNotBuyVoucher share one widget type, so only their layout ids tell them
   * apart.
   */
  @NonNull
  public final OrderCreateVoucherBuyPromptView viewBuyVoucher;

  @NonNull
  public final OrderCreateVoucherBuyPromptView viewNotBuyVoucher;

  private OrderDialogBuyVoucherPromptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatTextView tvVoucherDialogDesc,
      @NonNull AppCompatTextView tvVoucherDialogTitle,
      @NonNull OrderCreateVoucherBuyPromptView viewBuyVoucher,
      @NonNull OrderCreateVoucherBuyPromptView viewNotBuyVoucher) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivDialogClose = ivDialogClose;
    this.tvVoucherDialogDesc = tvVoucherDialogDesc;
    this.tvVoucherDialogTitle = tvVoucherDialogTitle;
    this.viewBuyVoucher = viewBuyVoucher;
    this.viewNotBuyVoucher = viewNotBuyVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogBuyVoucherPromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogBuyVoucherPromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only resolves the root's layout params here, and attaching is done separately
    // below; attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.order_dialog_buy_voucher_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogBuyVoucherPromptLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this block to the
    // throw below without constructing anything, so the first missing view in order is the one
    // reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_desc;
      AppCompatTextView tvVoucherDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_dialog_title;
      AppCompatTextView tvVoucherDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_buy_voucher;
      OrderCreateVoucherBuyPromptView viewBuyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyVoucher == null) {
        break missingId;
      }

      id = R.id.view_not_buy_voucher;
      OrderCreateVoucherBuyPromptView viewNotBuyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewNotBuyVoucher == null) {
        break missingId;
      }

      return new OrderDialogBuyVoucherPromptLayoutBinding((LinearLayout) rootView, guideline,
          ivDialogClose, tvVoucherDialogDesc, tvVoucherDialogTitle, viewBuyVoucher,
          viewNotBuyVoucher);
    }
    // For example, if iv_dialog_close is absent, id still holds R.id.iv_dialog_close and the
    // message ends with a name of the form package:id/iv_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
