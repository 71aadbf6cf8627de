/*
 * Gives typed access to the four text views of the VIP rights item layout, rooted in a
 * ConstraintLayout. Either inflate overload creates the view and hands it to bind. bind looks each
 * id up in order and stops at the first one absent, so a returned binding never has a null field
 * and the error names exactly one view.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVipRightsItemLayoutBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRightsDesc;

  @NonNull
  public final AppCompatTextView tvRightsDiscount;

  @NonNull
  public final AppCompatTextView tvRightsNum;

  @NonNull
  public final AppCompatTextView tvVipRightTitle;

  private OrderCreateVipRightsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRightsDesc, @NonNull AppCompatTextView tvRightsDiscount,
      @NonNull AppCompatTextView tvRightsNum, @NonNull AppCompatTextView tvVipRightTitle) {
    this.rootView = rootView;
    this.tvRightsDesc = tvRightsDesc;
    this.tvRightsDiscount = tvRightsDiscount;
    this.tvRightsNum = tvRightsNum;
    this.tvVipRightTitle = tvVipRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVipRightsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateVipRightsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual add below is the single point of
    // attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_create_vip_rights_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateVipRightsItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both tv_rights_desc and tv_vip_right_title are absent the exception
      // names tv_rights_desc.
      id = R.id.tv_rights_desc;
      AppCompatTextView tvRightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsDesc == null) {
        break missingId;
      }

      id = R.id.tv_rights_discount;
      AppCompatTextView tvRightsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsDiscount == null) {
        break missingId;
      }

      id = R.id.tv_rights_num;
      AppCompatTextView tvRightsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_right_title;
      AppCompatTextView tvVipRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other view type, even though
      // every child was found.
      return new OrderCreateVipRightsItemLayoutBinding((ConstraintLayout) rootView, tvRightsDesc,
          tvRightsDiscount, tvRightsNum, tvVipRightTitle);
    }
    // Turns the numeric id left by the break into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
