/*
 * Binds a product row rooted in a ConstraintLayout that holds three text views. The one-argument
 * inflate creates a detached row, and the three-argument form can also add it to a parent. Both
 * send the new view through bind, which checks the three children in order and casts the root. A
 * missing child or a root of another type makes bind throw rather than return a partial binding.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateGroupPurchaseProductInfoItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvProductItemCount;

  @NonNull
  public final AppCompatTextView tvProductItemName;

  @NonNull
  public final AppCompatTextView tvProductItemPrice;

  private OrderCreateGroupPurchaseProductInfoItemViewLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvProductItemCount,
      @NonNull AppCompatTextView tvProductItemName, @NonNull AppCompatTextView tvProductItemPrice) {
    this.rootView = rootView;
    this.tvProductItemCount = tvProductItemCount;
    this.tvProductItemName = tvProductItemName;
    this.tvProductItemPrice = tvProductItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductInfoItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, so they are not applied until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductInfoItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only shapes the LayoutParams and addView
    // below does any attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_create_group_purchase_product_info_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductInfoItemViewLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The order count, name, price decides which ID the exception reports when several are
      // missing.
      id = R.id.tv_product_item_count;
      AppCompatTextView tvProductItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemCount == null) {
        break missingId;
      }

      id = R.id.tv_product_item_name;
      AppCompatTextView tvProductItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemName == null) {
        break missingId;
      }

      id = R.id.tv_product_item_price;
      AppCompatTextView tvProductItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root raises
      // ClassCastException even after all three children were found.
      return new OrderCreateGroupPurchaseProductInfoItemViewLayoutBinding((ConstraintLayout) rootView,
          tvProductItemCount, tvProductItemName, tvProductItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
