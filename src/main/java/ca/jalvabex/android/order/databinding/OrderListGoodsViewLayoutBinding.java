/*
 * Binds order_list_goods_view_layout (a RecyclerView, price and total texts, and a background
 * view) into a caller-supplied container instead of a root of its own. inflate adds the layout's
 * content directly to parent and then binds parent, so getRoot returns that container. bind checks
 * the four ids in order and throws with the name of the first one missing, which means a returned
 * binding always has all four views.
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

public final class OrderListGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvOrderListGoods;

  @NonNull
  public final AppCompatTextView tvOrderListGoodsPrice;

  @NonNull
  public final AppCompatTextView tvOrderListGoodsTotal;

  @NonNull
  public final View vOrderListGoodsBg;

  private OrderListGoodsViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvOrderListGoods, @NonNull AppCompatTextView tvOrderListGoodsPrice,
      @NonNull AppCompatTextView tvOrderListGoodsTotal, @NonNull View vOrderListGoodsBg) {
    this.rootView = rootView;
    this.rvOrderListGoods = rvOrderListGoods;
    this.tvOrderListGoodsPrice = tvOrderListGoodsPrice;
    this.tvOrderListGoodsTotal = tvOrderListGoodsTotal;
    this.vOrderListGoodsBg = vOrderListGoodsBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static OrderListGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is stopped here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated children to parent, so parent is the view that then
    // holds every id bind looks for.
    inflater.inflate(R.layout.order_list_goods_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListGoodsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id set to the view being searched. For example, if only the
    // total text is absent, the recycler and price lookups succeed, id becomes
    // tv_order_list_goods_total, and the background view is never looked up.
    missingId: {
      id = R.id.rv_order_list_goods;
      RecyclerView rvOrderListGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderListGoods == null) {
        break missingId;
      }

      id = R.id.tv_order_list_goods_price;
      AppCompatTextView tvOrderListGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_list_goods_total;
      AppCompatTextView tvOrderListGoodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListGoodsTotal == null) {
        break missingId;
      }

      id = R.id.v_order_list_goods_bg;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View vOrderListGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (vOrderListGoodsBg == null) {
        break missingId;
      }

      return new OrderListGoodsViewLayoutBinding(rootView, rvOrderListGoods, tvOrderListGoodsPrice,
          tvOrderListGoodsTotal, vOrderListGoodsBg);
    }
    // getResourceName resolves the int id so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
