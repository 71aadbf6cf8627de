/*
 * Binds the goods list view, whose layout is inflated into a container the caller supplies.
 * inflate adds the layout's views to parent and binds parent. The binding holds the
 * AdapterLinearlayout goods list plus the expand row, arrow and text as final fields. bind throws
 * on the first of its four ids missing below the given root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailGoodsListViewLayoutBinding implements ViewBinding {
  /**
   * Holds the caller's container, so getRoot returns that view, not a newly created one.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat expandViewLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AdapterLinearlayout orderGoodsListView;

  @NonNull
  public final AppCompatTextView tvExpand;

  private OrderDetailGoodsListViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat expandViewLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull AdapterLinearlayout orderGoodsListView, @NonNull AppCompatTextView tvExpand) {
    this.rootView = rootView;
    this.expandViewLayout = expandViewLayout;
    this.ivArrow = ivArrow;
    this.orderGoodsListView = orderGoodsListView;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailGoodsListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at run time what @NonNull only declares, throwing before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the layout to parent, so parent's
    // existing children are kept and these views are added after them.
    inflater.inflate(R.layout.order_detail_goods_list_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailGoodsListViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among rootView's descendants; if rootView is not a ViewGroup, every lookup
      // returns null and bind throws for expand_view_layout.
      id = R.id.expand_view_layout;
      LinearLayoutCompat expandViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandViewLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.order_goods_list_view;
      AdapterLinearlayout orderGoodsListView = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsListView == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new OrderDetailGoodsListViewLayoutBinding(rootView, expandViewLayout, ivArrow,
          orderGoodsListView, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
