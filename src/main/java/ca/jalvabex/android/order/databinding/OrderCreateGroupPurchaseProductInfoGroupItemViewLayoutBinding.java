/*
 * Wraps a layout whose views are inflated straight into a parent supplied by the caller, and
 * exposes four of its children as typed fields. inflate adds the layout's views to that parent and
 * then passes the same parent to bind, so the parent becomes the binding's root. bind looks up
 * each required child in a fixed order. It then either builds the binding or throws an exception
 * naming the first ID it could not find.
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

public final class OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind; this class never
   * creates it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llProductItemLayout;

  @NonNull
  public final AppCompatTextView tvProductGroupName;

  @NonNull
  public final AppCompatTextView tvProductItemTag;

  @NonNull
  public final View vInfoPointTag;

  private OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llProductItemLayout,
      @NonNull AppCompatTextView tvProductGroupName, @NonNull AppCompatTextView tvProductItemTag,
      @NonNull View vInfoPointTag) {
    this.rootView = rootView;
    this.llProductItemLayout = llProductItemLayout;
    this.tvProductGroupName = tvProductGroupName;
    this.tvProductItemTag = tvProductItemTag;
    this.vInfoPointTag = vInfoPointTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views have nowhere else to go, so this fails
    // fast with an exception that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why its return
    // value is ignored and bind then searches parent's children.
    inflater.inflate(R.layout.order_create_group_purchase_product_info_group_item_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // view; e.g. if tv_product_group_name is absent, the message names that ID and the last two
    // lookups never run.
    missingId: {
      id = R.id.ll_product_item_layout;
      LinearLayoutCompat llProductItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_group_name;
      AppCompatTextView tvProductGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGroupName == null) {
        break missingId;
      }

      id = R.id.tv_product_item_tag;
      AppCompatTextView tvProductItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItemTag == null) {
        break missingId;
      }

      id = R.id.v_info_point_tag;
      View vInfoPointTag = ViewBindings.findChildViewById(rootView, id);
      if (vInfoPointTag == null) {
        break missingId;
      }

      return new OrderCreateGroupPurchaseProductInfoGroupItemViewLayoutBinding(rootView,
          llProductItemLayout, tvProductGroupName, tvProductItemTag, vInfoPointTag);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
