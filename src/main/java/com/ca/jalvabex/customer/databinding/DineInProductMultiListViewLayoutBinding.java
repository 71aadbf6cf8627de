/*
 * Binds the dine_in_product_multi_list_view_layout resource to a single RecyclerView field, with
 * the layout's views inflated straight into a parent the caller supplies. inflate adds the views
 * to parent and then passes parent itself to bind, so getRoot returns that parent rather than a
 * view of this layout.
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

public final class DineInProductMultiListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvProduct;

  private DineInProductMultiListViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductMultiListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, and there is no inflate overload without a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches under
    // parent for rv_product.
    inflater.inflate(R.layout.dine_in_product_multi_list_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DineInProductMultiListViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      return new DineInProductMultiListViewLayoutBinding(rootView, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
