/*
 * Binds the deity pack card layout by inflating its children into a caller-supplied container and
 * treating that container as the root. inflate requires a non-null parent, adds the layout's
 * content to it, and then calls bind on the parent. bind resolves each required child view by id
 * in a fixed order. It constructs the binding once all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateDeityPackCardViewBinding implements ViewBinding {
  /**
   * This is the parent container the layout was inflated into, typed as plain View since the
   * layout supplies only children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOrderDeityPackLogo;

  @NonNull
  public final RecyclerView rvOrderDeityPackList;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackDay;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackDesc;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackTitle;

  /**
   * This field is typed as plain View, so bind needs no cast for it, and any view class carrying
   * this id satisfies it.
   */
  @NonNull
  public final View vOrderDeityPackLine;

  private OrderCreateDeityPackCardViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOrderDeityPackLogo, @NonNull RecyclerView rvOrderDeityPackList,
      @NonNull AppCompatTextView tvOrderDeityPackDay,
      @NonNull AppCompatTextView tvOrderDeityPackDesc,
      @NonNull AppCompatTextView tvOrderDeityPackTitle, @NonNull View vOrderDeityPackLine) {
    this.rootView = rootView;
    this.ivOrderDeityPackLogo = ivOrderDeityPackLogo;
    this.rvOrderDeityPackList = rvOrderDeityPackList;
    this.tvOrderDeityPackDay = tvOrderDeityPackDay;
    this.tvOrderDeityPackDesc = tvOrderDeityPackDesc;
    this.tvOrderDeityPackTitle = tvOrderDeityPackTitle;
    this.vOrderDeityPackLine = vOrderDeityPackLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateDeityPackCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required because the layout's children are added to it and it then becomes the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the content to parent. Its return
    // value is discarded because bind works from parent.
    inflater.inflate(R.layout.order_create_deity_pack_card_view, parent);
    // Lookups run over all of parent's children, including any that were added before this call.
    return bind(parent);
  }

  @NonNull
  public static OrderCreateDeityPackCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block with id set to the missing view's id. Reaching the return
    // means all six views were found.
    missingId: {
      id = R.id.iv_order_deity_pack_logo;
      // findChildViewById searches only below rootView. The cast throws ClassCastException if the
      // layout uses this id for another view class.
      AppCompatImageView ivOrderDeityPackLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDeityPackLogo == null) {
        break missingId;
      }

      id = R.id.rv_order_deity_pack_list;
      RecyclerView rvOrderDeityPackList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDeityPackList == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_day;
      AppCompatTextView tvOrderDeityPackDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDay == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_desc;
      AppCompatTextView tvOrderDeityPackDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_title;
      AppCompatTextView tvOrderDeityPackTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackTitle == null) {
        break missingId;
      }

      id = R.id.v_order_deity_pack_line;
      // No cast is applied here, matching the field's plain View type.
      View vOrderDeityPackLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDeityPackLine == null) {
        break missingId;
      }

      return new OrderCreateDeityPackCardViewBinding(rootView, ivOrderDeityPackLogo,
          rvOrderDeityPackList, tvOrderDeityPackDay, tvOrderDeityPackDesc, tvOrderDeityPackTitle,
          vOrderDeityPackLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
