/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent, and holds a
 * typed reference to the one RecyclerView that layout must contain. inflate adds the layout's
 * views to the parent and passes that parent to bind, so the parent itself becomes the binding
 * root. bind can also be called on its own for a view that already holds those children.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ErrandOrderTipFeeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvErrandTipFeeList;

  private ErrandOrderTipFeeCardViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvErrandTipFeeList) {
    this.rootView = rootView;
    this.rvErrandTipFeeList = rvErrandTipFeeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderTipFeeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent fails here with a named
    // exception instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument call attaches the inflated views to it, which
    // is why bind receives parent and not the returned view.
    inflater.inflate(R.layout.errand_order_tip_fee_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderTipFeeCardViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_errand_tip_fee_list;
      RecyclerView rvErrandTipFeeList = ViewBindings.findChildViewById(rootView, id);
      if (rvErrandTipFeeList == null) {
        break missingId;
      }

      return new ErrandOrderTipFeeCardViewLayoutBinding(rootView, rvErrandTipFeeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
