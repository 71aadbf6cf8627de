/*
 * Holds typed references for item_group_purchase_voucher_view. It has the same members as the
 * set-meal binding above except the image view. inflate builds the layout and passes its root to
 * bind, which resolves seven children by ID in a fixed order. bind throws at the first missing
 * child and otherwise constructs the holder. The root ConstraintLayout is exposed both through
 * getRoot and as clProductViewContainer.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseDiscountTagView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseSnapUpCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate resources based layouts.
 * This class contains a {@link ConstraintLayout} rootView and a specific set of view references.
 */
public final class ItemGroupPurchaseVoucherViewBinding implements ViewBinding {
  /**
   * Holds the same instance as clProductViewContainer; it is returned by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Assigned from the root itself in bind, not from a child ID.
   */
  @NonNull public final ConstraintLayout clProductViewContainer;

  @NonNull public final GroupPurchaseSnapUpCardView clSnapUpContainer;

  @NonNull public final GroupPurchaseDiscountTagView cusDiscountTagView;

  @NonNull public final ImageView ivIconArrow;

  @NonNull public final TextView tvDashPrice;

  @NonNull public final TextView tvDesc;

  @NonNull public final AppCompatTextView tvRealPrice;

  @NonNull public final TextView tvTitle;

  private ItemGroupPurchaseVoucherViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductViewContainer,
      @NonNull GroupPurchaseSnapUpCardView clSnapUpContainer,
      @NonNull GroupPurchaseDiscountTagView cusDiscountTagView, @NonNull ImageView ivIconArrow,
      @NonNull TextView tvDashPrice, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvRealPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clProductViewContainer = clProductViewContainer;
    this.clSnapUpContainer = clSnapUpContainer;
    this.cusDiscountTagView = cusDiscountTagView;
    this.ivIconArrow = ivIconArrow;
    this.tvDashPrice = tvDashPrice;
    this.tvDesc = tvDesc;
    this.tvRealPrice = tvRealPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPurchaseVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPurchaseVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced false; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_group_purchase_voucher_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // A failure in bind happens after the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemGroupPurchaseVoucherViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    // Labeled block: a break skips construction and falls through to the throw.
    missingId: {
      // A ClassCastException here comes before any child check if the root is not a
      // ConstraintLayout.
      ConstraintLayout clProductViewContainer = (ConstraintLayout) rootView;

      id = R.id.cl_snap_up_container;
      // Checked first, so if this and later views are both missing, only cl_snap_up_container is
      // named.
      GroupPurchaseSnapUpCardView clSnapUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSnapUpContainer == null) {
        break missingId;
      }

      id = R.id.cus_discount_tag_view;
      GroupPurchaseDiscountTagView cusDiscountTagView = ViewBindings.findChildViewById(rootView, id);
      if (cusDiscountTagView == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      ImageView ivIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconArrow == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      TextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      AppCompatTextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both fields refer to one object.
      return new ItemGroupPurchaseVoucherViewBinding((ConstraintLayout) rootView,
          clProductViewContainer, clSnapUpContainer, cusDiscountTagView, ivIconArrow, tvDashPrice,
          tvDesc, tvRealPrice, tvTitle);
    }
    // For example, if tv_real_price alone is missing, id still equals R.id.tv_real_price and its
    // resource name, of the form package:id/entry, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
