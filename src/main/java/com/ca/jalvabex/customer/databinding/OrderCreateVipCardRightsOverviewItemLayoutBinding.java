/*
 * Binds an item view from order_create_vip_card_rights_overview_item_layout: an image view of type
 * GlideImageViewCompat and three text views for a rights name, description and discount. Unlike a
 * binding that merges into its parent, inflate here builds the layout detached and only optionally
 * adds it to a parent afterwards. bind requires the root to be a ConstraintLayout and casts it, so
 * getRoot returns that typed view. The one-argument inflate yields an item the caller attaches
 * itself.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVipCardRightsOverviewItemLayoutBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout rather than View so getRoot can return the narrower type without a
   * cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivVipRightsTimes;

  @NonNull
  public final AppCompatTextView tvOrderVipRightsDesc;

  @NonNull
  public final AppCompatTextView tvOrderVipRightsDiscount;

  @NonNull
  public final AppCompatTextView tvOrderVipRightsName;

  private OrderCreateVipCardRightsOverviewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivVipRightsTimes,
      @NonNull AppCompatTextView tvOrderVipRightsDesc,
      @NonNull AppCompatTextView tvOrderVipRightsDiscount,
      @NonNull AppCompatTextView tvOrderVipRightsName) {
    this.rootView = rootView;
    this.ivVipRightsTimes = ivVipRightsTimes;
    this.tvOrderVipRightsDesc = tvOrderVipRightsDesc;
    this.tvOrderVipRightsDiscount = tvOrderVipRightsDiscount;
    this.tvOrderVipRightsName = tvOrderVipRightsName;
  }

  /**
   * Narrows the interface's return type to ConstraintLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVipCardRightsOverviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes from the XML are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateVipCardRightsOverviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so the returned view is the item's
    // own root, not parent, and parent only supplies layout params. Attaching is done by hand
    // afterwards, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.order_create_vip_card_rights_overview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the item's root whether or not it was added to parent, so getRoot always
    // returns the item itself.
    return bind(root);
  }

  @NonNull
  public static OrderCreateVipCardRightsOverviewItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order and stop at the first miss; with tv_order_vip_rights_desc absent,
    // the discount and name views are never looked up.
    missingId: {
      id = R.id.iv_vip_rights_times;
      GlideImageViewCompat ivVipRightsTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRightsTimes == null) {
        break missingId;
      }

      id = R.id.tv_order_vip_rights_desc;
      AppCompatTextView tvOrderVipRightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVipRightsDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_vip_rights_discount;
      AppCompatTextView tvOrderVipRightsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVipRightsDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_vip_rights_name;
      AppCompatTextView tvOrderVipRightsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVipRightsName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other view type
      // makes bind throw a ClassCastException after all four lookups have succeeded.
      return new OrderCreateVipCardRightsOverviewItemLayoutBinding((ConstraintLayout) rootView,
          ivVipRightsTimes, tvOrderVipRightsDesc, tvOrderVipRightsDiscount, tvOrderVipRightsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
