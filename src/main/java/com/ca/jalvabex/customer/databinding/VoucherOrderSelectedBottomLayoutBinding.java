/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent rather than under
 * a root of their own, so the binding's root is that parent. inflate adds the layout's children to
 * parent and then calls bind on parent. bind finds the five text views by id among parent's
 * descendants. Only the inflate form that takes a parent is offered, and getRoot returns the
 * container passed in, not a view created here.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VoucherOrderSelectedBottomLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View, not a layout class, because it is whatever container the views were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvVoucherOrderOneReturn;

  @NonNull
  public final AppCompatTextView tvVoucherOrderSelectedDeductible;

  @NonNull
  public final AppCompatTextView tvVoucherOrderSelectedDesc;

  @NonNull
  public final AppCompatTextView tvVoucherOrderSelectedPrice;

  @NonNull
  public final AppCompatTextView tvVoucherOrderSelectedSure;

  private VoucherOrderSelectedBottomLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvVoucherOrderOneReturn,
      @NonNull AppCompatTextView tvVoucherOrderSelectedDeductible,
      @NonNull AppCompatTextView tvVoucherOrderSelectedDesc,
      @NonNull AppCompatTextView tvVoucherOrderSelectedPrice,
      @NonNull AppCompatTextView tvVoucherOrderSelectedSure) {
    this.rootView = rootView;
    this.tvVoucherOrderOneReturn = tvVoucherOrderOneReturn;
    this.tvVoucherOrderSelectedDeductible = tvVoucherOrderSelectedDeductible;
    this.tvVoucherOrderSelectedDesc = tvVoucherOrderSelectedDesc;
    this.tvVoucherOrderSelectedPrice = tvVoucherOrderSelectedPrice;
    this.tvVoucherOrderSelectedSure = tvVoucherOrderSelectedSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherOrderSelectedBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views have nowhere to go without a parent, and @NonNull is only an annotation, so this
    // check is what stops a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent at once; the view it returns
    // is not kept, because parent is bound next.
    inflater.inflate(R.layout.voucher_order_selected_bottom_layout, parent);
    // bind searches parent's whole subtree. If parent already holds other views with the same ids,
    // the first match in child order is the one bound.
    return bind(parent);
  }

  @NonNull
  public static VoucherOrderSelectedBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. For example, a missing price text
    // reports R.id.tv_voucher_order_selected_price even though the one-return, deductible and
    // description texts were found.
    missingId: {
      id = R.id.tv_voucher_order_one_return;
      AppCompatTextView tvVoucherOrderOneReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOrderOneReturn == null) {
        break missingId;
      }

      id = R.id.tv_voucher_order_selected_deductible;
      AppCompatTextView tvVoucherOrderSelectedDeductible = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOrderSelectedDeductible == null) {
        break missingId;
      }

      id = R.id.tv_voucher_order_selected_desc;
      AppCompatTextView tvVoucherOrderSelectedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOrderSelectedDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_order_selected_price;
      AppCompatTextView tvVoucherOrderSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOrderSelectedPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_order_selected_sure;
      AppCompatTextView tvVoucherOrderSelectedSure = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherOrderSelectedSure == null) {
        break missingId;
      }

      // rootView is passed without a cast because this binding accepts any container type as its
      // root.
      return new VoucherOrderSelectedBottomLayoutBinding(rootView, tvVoucherOrderOneReturn,
          tvVoucherOrderSelectedDeductible, tvVoucherOrderSelectedDesc, tvVoucherOrderSelectedPrice,
          tvVoucherOrderSelectedSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
