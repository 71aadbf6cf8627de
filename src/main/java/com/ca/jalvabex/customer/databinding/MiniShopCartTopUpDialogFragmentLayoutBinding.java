/*
 * Binds the dialog layout mini_shop_cart_top_up_dialog_fragment_layout to typed fields; its root
 * must be a SwipeDownDismissOverlay, and nine child views are bound. Unlike a binding that
 * inflates into a parent, inflate() creates a standalone root and attaches it only on request.
 * bind() then finds the children by id in a fixed order and casts the root. Any missing child
 * aborts with its resource name, and a root of another class aborts with ClassCastException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;
import ca.jalvabex.common.widgets.SwipeDownDismissOverlay;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopDiscountVipView;
import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MiniShopCartTopUpDialogFragmentLayoutBinding implements ViewBinding {
  /**
   * Typed as SwipeDownDismissOverlay so getRoot() can return it without callers casting.
   */
  @NonNull
  private final SwipeDownDismissOverlay rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final MaxHeightRecyclerView rvTopUpGoodsList;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvTopUpDiscount;

  @NonNull
  public final AppCompatTextView tvTopUpSelectedNumber;

  @NonNull
  public final AppCompatImageView tvTopUpTitleIcon;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final Space vTopUpTopView;

  @NonNull
  public final MiniShopDiscountVipView vTopUpVip;

  private MiniShopCartTopUpDialogFragmentLayoutBinding(@NonNull SwipeDownDismissOverlay rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull MaxHeightRecyclerView rvTopUpGoodsList,
      @NonNull Space spaceBottom, @NonNull AppCompatTextView tvTopUpDiscount,
      @NonNull AppCompatTextView tvTopUpSelectedNumber,
      @NonNull AppCompatImageView tvTopUpTitleIcon, @NonNull View vBottomLine,
      @NonNull Space vTopUpTopView, @NonNull MiniShopDiscountVipView vTopUpVip) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.rvTopUpGoodsList = rvTopUpGoodsList;
    this.spaceBottom = spaceBottom;
    this.tvTopUpDiscount = tvTopUpDiscount;
    this.tvTopUpSelectedNumber = tvTopUpSelectedNumber;
    this.tvTopUpTitleIcon = tvTopUpTitleIcon;
    this.vBottomLine = vBottomLine;
    this.vTopUpTopView = vTopUpTopView;
    this.vTopUpVip = vTopUpVip;
  }

  @Override
  @NonNull
  public SwipeDownDismissOverlay getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniShopCartTopUpDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater generates no layout params from the root's layout_
    // attributes in the XML; they are applied only when a parent is given to the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniShopCartTopUpDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent is used only to build layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.mini_shop_cart_top_up_dialog_fragment_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniShopCartTopUpDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id naming the view that was missing; the
    // return inside is reached only when all nine are found.
    missingId: {
      id = R.id.background_view;
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.rv_top_up_goods_list;
      MaxHeightRecyclerView rvTopUpGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopUpGoodsList == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_top_up_discount;
      AppCompatTextView tvTopUpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpDiscount == null) {
        break missingId;
      }

      id = R.id.tv_top_up_selected_number;
      AppCompatTextView tvTopUpSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpSelectedNumber == null) {
        break missingId;
      }

      id = R.id.tv_top_up_title_icon;
      // Declared as AppCompatImageView; the cast on assignment means a view of another class under
      // this id throws ClassCastException.
      AppCompatImageView tvTopUpTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpTitleIcon == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_up_top_view;
      Space vTopUpTopView = ViewBindings.findChildViewById(rootView, id);
      if (vTopUpTopView == null) {
        break missingId;
      }

      id = R.id.v_top_up_vip;
      MiniShopDiscountVipView vTopUpVip = ViewBindings.findChildViewById(rootView, id);
      if (vTopUpVip == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout missing a child reports
      // that id even if the root is also of the wrong class.
      return new MiniShopCartTopUpDialogFragmentLayoutBinding((SwipeDownDismissOverlay) rootView,
          backgroundView, rvTopUpGoodsList, spaceBottom, tvTopUpDiscount, tvTopUpSelectedNumber,
          tvTopUpTitleIcon, vBottomLine, vTopUpTopView, vTopUpVip);
    }
    // getResourceName yields the id's full package:type/entry name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
