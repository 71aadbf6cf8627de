/*
 * Binds the views of order_list_stores_purchased_view_layout, a RecyclerView and two text views,
 * to typed fields. The only inflate adds the layout's views straight into the given parent and
 * then binds that parent, so the binding's root is the caller's own ViewGroup rather than a new
 * view. bind also works on any view that already contains those ids. It checks them in field order
 * and throws a NullPointerException naming the first one missing.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListStoresPurchasedViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvOrderListStoresPurchased;

  @NonNull
  public final AppCompatTextView tvOrderListMore;

  @NonNull
  public final AppCompatTextView tvOrderListStoresPurchased;

  private OrderListStoresPurchasedViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvOrderListStoresPurchased, @NonNull AppCompatTextView tvOrderListMore,
      @NonNull AppCompatTextView tvOrderListStoresPurchased) {
    this.rootView = rootView;
    this.rvOrderListStoresPurchased = rvOrderListStoresPurchased;
    this.tvOrderListMore = tvOrderListMore;
    this.tvOrderListStoresPurchased = tvOrderListStoresPurchased;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListStoresPurchasedViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the layout is inflated into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, which
    // is why bind is given parent and not the return value.
    inflater.inflate(R.layout.order_list_stores_purchased_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListStoresPurchasedViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, if the RecyclerView is found but
    // tv_order_list_more is not, the message names tv_order_list_more and the third id is never
    // checked.
    missingId: {
      id = R.id.rv_order_list_stores_purchased;
      RecyclerView rvOrderListStoresPurchased = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderListStoresPurchased == null) {
        break missingId;
      }

      id = R.id.tv_order_list_more;
      AppCompatTextView tvOrderListMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListMore == null) {
        break missingId;
      }

      id = R.id.tv_order_list_stores_purchased;
      AppCompatTextView tvOrderListStoresPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListStoresPurchased == null) {
        break missingId;
      }

      return new OrderListStoresPurchasedViewLayoutBinding(rootView, rvOrderListStoresPurchased,
          tvOrderListMore, tvOrderListStoresPurchased);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
