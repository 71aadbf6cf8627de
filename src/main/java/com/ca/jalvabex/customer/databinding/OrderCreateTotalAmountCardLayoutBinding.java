/*
 * Binds the four text views of order_create_total_amount_card_layout: a label, an amount, a
 * discount amount and an amount unit. inflate attaches the layout to the required parent and hands
 * the result to bind. bind resolves each view by id and builds the binding only when all four
 * exist. If any is missing, it throws a NullPointerException carrying that id's resource name.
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

public final class OrderCreateTotalAmountCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView totalAmountLabelTv;

  @NonNull
  public final AppCompatTextView totalAmountTv;

  /**
   * Unlike the other three fields, this one uses the androidx AppCompatTextView type, so the view
   * under total_discount_amount_tv must be that class or a subclass; otherwise the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView totalDiscountAmountTv;

  @NonNull
  public final AppCompatTextView tvTotalAmountUnit;

  private OrderCreateTotalAmountCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView totalAmountLabelTv, @NonNull AppCompatTextView totalAmountTv,
      @NonNull androidx.appcompat.widget.AppCompatTextView totalDiscountAmountTv,
      @NonNull AppCompatTextView tvTotalAmountUnit) {
    this.rootView = rootView;
    this.totalAmountLabelTv = totalAmountLabelTv;
    this.totalAmountTv = totalAmountTv;
    this.totalDiscountAmountTv = totalDiscountAmountTv;
    this.tvTotalAmountUnit = tvTotalAmountUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTotalAmountCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the layout could not be attached, and the returned view would be the
    // layout's own root rather than the container bind expects.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching returns parent, so the binding's root is the container the caller passed, not a
    // separate view created here.
    View view = inflater.inflate(R.layout.order_create_total_amount_card_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateTotalAmountCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves its id in id and skips the later checks; if total_amount_tv is
    // missing, total_discount_amount_tv and tv_total_amount_unit are never looked up.
    missingId: {
      id = R.id.total_amount_label_tv;
      AppCompatTextView totalAmountLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      AppCompatTextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_discount_amount_tv;
      androidx.appcompat.widget.AppCompatTextView totalDiscountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountAmountTv == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_unit;
      AppCompatTextView tvTotalAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountUnit == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which keeps every @NonNull field
      // filled.
      return new OrderCreateTotalAmountCardLayoutBinding(rootView, totalAmountLabelTv,
          totalAmountTv, totalDiscountAmountTv, tvTotalAmountUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
