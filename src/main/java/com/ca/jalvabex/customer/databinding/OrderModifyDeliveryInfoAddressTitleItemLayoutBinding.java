/*
 * Binds the order_modify_delivery_info_address_title_item_layout layout, a ConstraintLayout root
 * with a title and a subtitle TextView. inflate inflates it detached and passes the root to bind,
 * which looks up the subtitle first and then the title, and builds the binding only when both
 * exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class OrderModifyDeliveryInfoAddressTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupSubTitleTv;

  @NonNull
  public final TextView groupTitleTv;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private OrderModifyDeliveryInfoAddressTitleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupSubTitleTv, @NonNull TextView groupTitleTv) {
    this.rootView = rootView;
    this.groupSubTitleTv = groupSubTitleTv;
    this.groupTitleTv = groupTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderModifyDeliveryInfoAddressTitleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderModifyDeliveryInfoAddressTitleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.order_modify_delivery_info_address_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderModifyDeliveryInfoAddressTitleItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // If both ids are absent, only group_sub_title_tv is reported, because the lookups stop at the
    // first failure.
    missingId: {
      id = R.id.group_sub_title_tv;
      TextView groupSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupSubTitleTv == null) {
        break missingId;
      }

      id = R.id.group_title_tv;
      TextView groupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new OrderModifyDeliveryInfoAddressTitleItemLayoutBinding((ConstraintLayout) rootView,
          groupSubTitleTv, groupTitleTv);
    }
    // The message names the id of the failed lookup through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
