/*
 * Binds a layout whose views are inflated straight into a caller-supplied container rather than
 * under a root of their own, so that container serves as the binding's root. `inflate` adds the
 * layout's views to `parent` and then calls `bind` on `parent`. `bind` finds four required
 * children by id and stops with a NullPointerException at the first missing one.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderProxyPaymentGoodsListViewLayoutBinding implements ViewBinding {
  /**
   * Whatever view `bind` was given; through `inflate` this is the parent container, so `getRoot`
   * returns that container, not a view from the layout resource.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearlayout goodsListRecyclerView;

  @NonNull
  public final AppCompatImageView ivGoodsVisible;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final AppCompatTextView tvTitleGoodsVisible;

  private OrderProxyPaymentGoodsListViewLayoutBinding(@NonNull View rootView,
      @NonNull AdapterLinearlayout goodsListRecyclerView,
      @NonNull AppCompatImageView ivGoodsVisible, @NonNull AppCompatTextView tvRestaurantName,
      @NonNull AppCompatTextView tvTitleGoodsVisible) {
    this.rootView = rootView;
    this.goodsListRecyclerView = goodsListRecyclerView;
    this.ivGoodsVisible = ivGoodsVisible;
    this.tvRestaurantName = tvRestaurantName;
    this.tvTitleGoodsVisible = tvTitleGoodsVisible;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload or attach flag, because these views can only live inside an
   * existing container.
   */
  @NonNull
  public static OrderProxyPaymentGoodsListViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails fast with the name "parent", since the non-null annotation does not
    // stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated views to `parent` directly.
    inflater.inflate(R.layout.order_proxy_payment_goods_list_view_layout, parent);
    // `bind` searches `parent`'s children, which now include the views just added.
    return bind(parent);
  }

  @NonNull
  public static OrderProxyPaymentGoodsListViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goods_list_recycler_view;
      AdapterLinearlayout goodsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_goods_visible;
      AppCompatImageView ivGoodsVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsVisible == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_title_goods_visible;
      AppCompatTextView tvTitleGoodsVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoodsVisible == null) {
        break missingId;
      }

      // No cast is applied, so any View type works as the root here.
      return new OrderProxyPaymentGoodsListViewLayoutBinding(rootView, goodsListRecyclerView,
          ivGoodsVisible, tvRestaurantName, tvTitleGoodsVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
