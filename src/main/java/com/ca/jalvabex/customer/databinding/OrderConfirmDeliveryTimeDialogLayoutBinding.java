/*
 * Gives typed access to the views of the dialog inflated from
 * order_confirm_delivery_time_dialog_layout: a close icon, a tip icon, a title row with its text,
 * and two RecyclerViews. inflate creates the tree and passes it to bind, which resolves six ids in
 * a fixed order and returns a binding only when every one is found. The binding holds references
 * only and sets no adapters, layout managers or listeners. Any of those are attached through these
 * fields by the caller.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderConfirmDeliveryTimeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView dayTimeList;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * llTitle is itself a LinearLayout found by id below the root, and it is distinct from the root
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tvDeliveryTimeTitle;

  private OrderConfirmDeliveryTimeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView dayList,
      @NonNull RecyclerView dayTimeList, @NonNull AppCompatImageView ivTip,
      @NonNull LinearLayout llTitle, @NonNull AppCompatTextView tvDeliveryTimeTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dayList = dayList;
    this.dayTimeList = dayTimeList;
    this.ivTip = ivTip;
    this.llTitle = llTitle;
    this.tvDeliveryTimeTitle = tvDeliveryTimeTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.order_confirm_delivery_time_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmDeliveryTimeDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.day_list;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.day_time_list;
      RecyclerView dayTimeList = ViewBindings.findChildViewById(rootView, id);
      if (dayTimeList == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time_title;
      AppCompatTextView tvDeliveryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the child lookups do not check
      // the root's own type.
      return new OrderConfirmDeliveryTimeDialogLayoutBinding((LinearLayout) rootView, closeIcon,
          dayList, dayTimeList, ivTip, llTitle, tvDeliveryTimeTitle);
    }
    // For example, if close_icon, day_list and day_time_list resolve but iv_tip does not, id holds
    // R.id.iv_tip, and ll_title and tv_delivery_time_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
