/*
 * Holds typed references to the views of the item_group_purchase_set_meal_view layout, so callers
 * can reach them without repeated lookups. Both inflate overloads create the layout and hand its
 * root to bind. bind resolves eight child views by ID in a fixed order and throws at the first one
 * that is absent; only when all are present does it build the holder through the private
 * constructor. The root ConstraintLayout is exposed twice, through getRoot and as
 * clProductViewContainer, and the holder keeps no state beyond these references into one view
 * tree.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseDiscountTagView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseSnapUpCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate resources based layouts.
 * This class contains a {@link ConstraintLayout} rootView and a specific set of view references.
 */
public final class ItemGroupPurchaseSetMealViewBinding implements ViewBinding {
  /**
   * Holds the same object as clProductViewContainer and is returned by getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root layout itself here, so changes made through this
   * field affect the whole item.
   */
  @NonNull public final ConstraintLayout clProductViewContainer;

  @NonNull public final GroupPurchaseSnapUpCardView clSnapUpContainer;

  @NonNull public final GroupPurchaseDiscountTagView cusDiscountTagView;

  @NonNull public final ImageView ivIconArrow;

  @NonNull public final GlideImageView ivImage;

  @NonNull public final TextView tvDashPrice;

  @NonNull public final TextView tvDesc;

  @NonNull public final AppCompatTextView tvRealPrice;

  @NonNull public final TextView tvTitle;

  private ItemGroupPurchaseSetMealViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductViewContainer,
      @NonNull GroupPurchaseSnapUpCardView clSnapUpContainer,
      @NonNull GroupPurchaseDiscountTagView cusDiscountTagView, @NonNull ImageView ivIconArrow,
      @NonNull GlideImageView ivImage, @NonNull TextView tvDashPrice, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvRealPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clProductViewContainer = clProductViewContainer;
    this.clSnapUpContainer = clSnapUpContainer;
    this.cusDiscountTagView = cusDiscountTagView;
    this.ivIconArrow = ivIconArrow;
    this.ivImage = ivImage;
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
  public static ItemGroupPurchaseSetMealViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPurchaseSetMealViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attaching is
    // left to addView below, so the root rather than the parent is returned. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_group_purchase_set_meal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemGroupPurchaseSetMealViewBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to search for before the lookup, so after a break this
    // variable names exactly the view that was absent.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips construction, so
    // reaching the return means all eight views were found.
    missingId: {
      // The cast throws ClassCastException before any ID lookup if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout clProductViewContainer = (ConstraintLayout) rootView;

      id = R.id.cl_snap_up_container;
      // Lookups run in this order, so when several views are missing only the first one, starting
      // with this one, is reported.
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

      id = R.id.iv_image;
      GlideImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // rootView is cast again for the private field, so it and clProductViewContainer end up as
      // the same instance.
      return new ItemGroupPurchaseSetMealViewBinding((ConstraintLayout) rootView, clProductViewContainer,
          clSnapUpContainer, cusDiscountTagView, ivIconArrow, ivImage, tvDashPrice, tvDesc,
          tvRealPrice, tvTitle);
    }
    // getResourceName turns the int into a readable name of the form package:id/entry. For
    // example, if only tv_desc is missing, id still holds R.id.tv_desc from its step, so that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not made to catch it; it is thrown when
    // the layout does not contain a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
