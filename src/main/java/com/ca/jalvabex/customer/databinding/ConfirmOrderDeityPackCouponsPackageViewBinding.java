/*
 * Binds the views of the confirm_order_deity_pack_coupons_package_view layout, which holds a logo,
 * a list, day, description and title texts, and a divider view. Unlike a layout with its own root,
 * inflate adds the layout's content directly into a caller-supplied parent, then binds that
 * parent. bind checks the six required ids in a fixed order and throws on the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ConfirmOrderDeityPackCouponsPackageViewBinding implements ViewBinding {
  /**
   * This is the parent handed to inflate (or the view handed to bind), not a view created from the
   * layout, so getRoot returns the caller's container.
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

  @NonNull
  public final View vOrderDeityPackLine;

  private ConfirmOrderDeityPackCouponsPackageViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOrderDeityPackLogo,
      @NonNull RecyclerView rvOrderDeityPackList,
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

  /**
   * There is no overload without a parent, because the inflated content has to be attached to some
   * container for bind to find it.
   */
  @NonNull
  public static ConfirmOrderDeityPackCouponsPackageViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with a
    // plain NullPointerException carrying the word "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.confirm_order_deity_pack_coupons_package_view, parent);
    // The parent is bound, rather than the inflate result, so the lookups search the container the
    // views were just added to.
    return bind(parent);
  }

  @NonNull
  public static ConfirmOrderDeityPackCouponsPackageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on an early break id identifies the view that was absent.
    missingId: {
      id = R.id.iv_order_deity_pack_logo;
      AppCompatImageView ivOrderDeityPackLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDeityPackLogo == null) {
        break missingId;
      }

      id = R.id.rv_order_deity_pack_list;
      RecyclerView rvOrderDeityPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDeityPackList == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_day;
      AppCompatTextView tvOrderDeityPackDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDay == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_desc;
      AppCompatTextView tvOrderDeityPackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_title;
      AppCompatTextView tvOrderDeityPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackTitle == null) {
        break missingId;
      }

      id = R.id.v_order_deity_pack_line;
      View vOrderDeityPackLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderDeityPackLine == null) {
        break missingId;
      }

      return new ConfirmOrderDeityPackCouponsPackageViewBinding(rootView, ivOrderDeityPackLogo,
          rvOrderDeityPackList, tvOrderDeityPackDay, tvOrderDeityPackDesc, tvOrderDeityPackTitle,
          vOrderDeityPackLine);
    }
    // For example, a missing rv_order_deity_pack_list stops the checks after the logo, and the
    // message ends in id/rv_order_deity_pack_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
