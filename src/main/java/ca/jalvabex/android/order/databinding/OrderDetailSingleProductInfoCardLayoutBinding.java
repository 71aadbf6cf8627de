/*
 * Binds the single-product info card: a product list container, a product count text, and a total
 * price with its label. inflate puts the layout's views into the caller's parent and then binds
 * that parent as the root. bind looks up the four children in order and returns a binding only
 * when all are found. Otherwise it throws a NullPointerException naming the missing one.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailSingleProductInfoCardLayoutBinding implements ViewBinding {
  /**
   * The container that bind searched. When created by inflate, it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llProductList;

  @NonNull
  public final AppCompatTextView tvProductCount;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalPriceLabel;

  private OrderDetailSingleProductInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llProductList, @NonNull AppCompatTextView tvProductCount,
      @NonNull AppCompatTextView tvTotalPrice, @NonNull AppCompatTextView tvTotalPriceLabel) {
    this.rootView = rootView;
    this.llProductList = llProductList;
    this.tvProductCount = tvProductCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailSingleProductInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast on null, because the annotation is not enforced for Java callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the views are attached to parent. bind then finds them by searching
    // parent, so the returned view is not used.
    inflater.inflate(R.layout.order_detail_single_product_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailSingleProductInfoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order ll_product_list, tv_product_count, tv_total_price,
    // tv_total_price_label, and id always names the one being tried.
    missingId: {
      id = R.id.ll_product_list;
      LinearLayoutCompat llProductList = ViewBindings.findChildViewById(rootView, id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      AppCompatTextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_label;
      AppCompatTextView tvTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      return new OrderDetailSingleProductInfoCardLayoutBinding(rootView, llProductList,
          tvProductCount, tvTotalPrice, tvTotalPriceLabel);
    }
    // Example: if only tv_total_price_label is missing, the first three succeed and the message
    // ends with package:id/tv_total_price_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
