/*
 * Binds the header views of order_list_title_view_layout: two image views, two text views and a
 * plain View under the id v_udesk_red_point. inflate puts the layout's children straight into the
 * caller's parent and binds that parent, so getRoot returns the caller's ViewGroup. bind resolves
 * the five ids in field order, stops at the first absent one and throws a NullPointerException
 * with its resource name. A returned binding therefore never holds a null field.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListTitleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOrderListSearch;

  @NonNull
  public final AppCompatImageView ivOrderListService;

  @NonNull
  public final AppCompatTextView tvOrderListSearch;

  @NonNull
  public final AppCompatTextView tvOrderListTitleInfo;

  /**
   * This field is typed only as View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View vUdeskRedPoint;

  private OrderListTitleViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOrderListSearch,
      @NonNull AppCompatImageView ivOrderListService, @NonNull AppCompatTextView tvOrderListSearch,
      @NonNull AppCompatTextView tvOrderListTitleInfo, @NonNull View vUdeskRedPoint) {
    this.rootView = rootView;
    this.ivOrderListSearch = ivOrderListSearch;
    this.ivOrderListService = ivOrderListService;
    this.tvOrderListSearch = tvOrderListSearch;
    this.tvOrderListTitleInfo = tvOrderListTitleInfo;
    this.vUdeskRedPoint = vUdeskRedPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly despite the annotation, since the layout is inflated into
    // parent and parent is returned as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaching form of inflate makes the new views children of parent, and bind then
    // searches that same parent.
    inflater.inflate(R.layout.order_list_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListTitleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the failing entry. For example,
    // with both image views present but tv_order_list_search absent, the message carries
    // tv_order_list_search's name and the last two ids are never checked.
    missingId: {
      id = R.id.iv_order_list_search;
      AppCompatImageView ivOrderListSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderListSearch == null) {
        break missingId;
      }

      id = R.id.iv_order_list_service;
      AppCompatImageView ivOrderListService = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderListService == null) {
        break missingId;
      }

      id = R.id.tv_order_list_search;
      AppCompatTextView tvOrderListSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListSearch == null) {
        break missingId;
      }

      id = R.id.tv_order_list_title_info;
      AppCompatTextView tvOrderListTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListTitleInfo == null) {
        break missingId;
      }

      id = R.id.v_udesk_red_point;
      View vUdeskRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vUdeskRedPoint == null) {
        break missingId;
      }

      return new OrderListTitleViewLayoutBinding(rootView, ivOrderListSearch, ivOrderListService,
          tvOrderListSearch, tvOrderListTitleInfo, vUdeskRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
