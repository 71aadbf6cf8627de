/*
 * Binds the layout_merchant_group_purchase_entrance resource, whose ConstraintLayout root is also
 * exposed as a public field, plus four required children. inflate delegates to bind. bind returns
 * an instance only when every child is found and otherwise throws, naming the first missing id.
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

public final class LayoutMerchantGroupPurchaseEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same object as rootView, so getRoot() and
   * clGroupPurchaseEntranceLayout are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clGroupPurchaseEntranceLayout;

  @NonNull
  public final GroupPurchaseDiscountTagView cusTagView;

  @NonNull
  public final ImageView ivIconArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutMerchantGroupPurchaseEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupPurchaseEntranceLayout,
      @NonNull GroupPurchaseDiscountTagView cusTagView, @NonNull ImageView ivIconArrow,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGroupPurchaseEntranceLayout = clGroupPurchaseEntranceLayout;
    this.cusTagView = cusTagView;
    this.ivIconArrow = ivIconArrow;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantGroupPurchaseEntranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantGroupPurchaseEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so root is the layout's own top view, which
    // bind requires. parent is passed only so layout params are generated. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_merchant_group_purchase_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantGroupPurchaseEntranceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root is taken directly rather than looked up, because findChildViewById only searches
      // the root's children and would never match the root itself. This step cannot break out, but
      // the cast throws if the root is not a ConstraintLayout.
      ConstraintLayout clGroupPurchaseEntranceLayout = (ConstraintLayout) rootView;

      id = R.id.cus_tag_view;
      // A view registered under cus_tag_view that is not a GroupPurchaseDiscountTagView fails with
      // ClassCastException on this assignment, not with the missing-view error.
      GroupPurchaseDiscountTagView cusTagView = ViewBindings.findChildViewById(rootView, id);
      if (cusTagView == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      ImageView ivIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconArrow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice because it fills both the private root and the public field.
      return new LayoutMerchantGroupPurchaseEntranceBinding(clGroupPurchaseEntranceLayout,
          clGroupPurchaseEntranceLayout, cusTagView, ivIconArrow, tvDesc, tvTitle);
    }
    // Example: with tv_desc absent, the lookups for cus_tag_view and iv_icon_arrow succeed, id is
    // left at R.id.tv_desc, and getResourceName yields "<package>:id/tv_desc" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
