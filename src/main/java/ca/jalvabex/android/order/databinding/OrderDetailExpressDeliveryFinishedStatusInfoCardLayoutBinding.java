/*
 * Gives typed, non-null access to an express delivery status card made of status rows, a packages
 * list, arrival time texts, tracking info, a copy control and a RecyclerView. inflate adds the
 * layout's views straight into the caller's parent and then calls bind on that parent, so the
 * parent itself becomes the root. bind looks up each required id among the parent's children in a
 * fixed order and stops at the first one missing, throwing with that id's resource name. The
 * private constructor runs only after all sixteen views are found, so a binding never holds a null
 * view field.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Every view field is final and is set once by the private constructor, which only bind reaches,
 * so the references stay fixed for the binding's whole life.
 */
public final class OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding implements
    ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSinglePackageInfo;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clStatusDesc;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Bound as the common AppCompatTextView type, not an image view, so the view carrying
   * iv_copy_button must be that text view class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivCopyButton;

  @NonNull
  public final LinearLayoutCompat llExpressDelivery;

  @NonNull
  public final LinearLayoutCompat llPackagesList;

  /**
   * Only located here; nothing in this binding sets an adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView statusOptLayout;

  @NonNull
  public final AppCompatTextView tvArrivalTime;

  @NonNull
  public final AppCompatTextView tvArrivalTimeLabel;

  @NonNull
  public final AppCompatTextView tvBottomDesc;

  @NonNull
  public final AppCompatTextView tvExpressDeliveryInfoLabel;

  @NonNull
  public final AppCompatTextView tvExpressDeliveryUpdateTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusDesc;

  @NonNull
  public final AppCompatTextView tvTrackingInfo;

  private OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSinglePackageInfo, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clStatusDesc, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView ivCopyButton, @NonNull LinearLayoutCompat llExpressDelivery,
      @NonNull LinearLayoutCompat llPackagesList, @NonNull RecyclerView statusOptLayout,
      @NonNull AppCompatTextView tvArrivalTime, @NonNull AppCompatTextView tvArrivalTimeLabel,
      @NonNull AppCompatTextView tvBottomDesc,
      @NonNull AppCompatTextView tvExpressDeliveryInfoLabel,
      @NonNull AppCompatTextView tvExpressDeliveryUpdateTime, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusDesc, @NonNull AppCompatTextView tvTrackingInfo) {
    this.rootView = rootView;
    this.clSinglePackageInfo = clSinglePackageInfo;
    this.clStatus = clStatus;
    this.clStatusDesc = clStatusDesc;
    this.ivArrow = ivArrow;
    this.ivCopyButton = ivCopyButton;
    this.llExpressDelivery = llExpressDelivery;
    this.llPackagesList = llPackagesList;
    this.statusOptLayout = statusOptLayout;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeLabel = tvArrivalTimeLabel;
    this.tvBottomDesc = tvBottomDesc;
    this.tvExpressDeliveryInfoLabel = tvExpressDeliveryInfoLabel;
    this.tvExpressDeliveryUpdateTime = tvExpressDeliveryUpdateTime;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvTrackingInfo = tvTrackingInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding comes from inflate this is the caller's parent, not a view from the layout
    // file, because bind is handed the parent.
    return rootView;
  }

  @NonNull
  public static OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this test turns a null parent into an
    // exception naming it before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate attaches the views to parent; calling it twice on one
    // parent adds a second copy, and bind then matches whichever copy comes first in child order.
    inflater.inflate(R.layout.order_detail_express_delivery_finished_status_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding bind(
      @NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it still names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception reports the
      // earliest one, for example cl_single_package_info ahead of tv_status.
      id = R.id.cl_single_package_info;
      ConstraintLayout clSinglePackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSinglePackageInfo == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_status_desc;
      ConstraintLayout clStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (clStatusDesc == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_copy_button;
      AppCompatTextView ivCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyButton == null) {
        break missingId;
      }

      id = R.id.ll_express_delivery;
      LinearLayoutCompat llExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llExpressDelivery == null) {
        break missingId;
      }

      id = R.id.ll_packages_list;
      LinearLayoutCompat llPackagesList = ViewBindings.findChildViewById(rootView, id);
      if (llPackagesList == null) {
        break missingId;
      }

      id = R.id.status_opt_layout;
      RecyclerView statusOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusOptLayout == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time_label;
      AppCompatTextView tvArrivalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      AppCompatTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_info_label;
      AppCompatTextView tvExpressDeliveryInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDeliveryInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_update_time;
      AppCompatTextView tvExpressDeliveryUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDeliveryUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      AppCompatTextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_tracking_info;
      AppCompatTextView tvTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments must follow the constructor's
      // parameter order, and since many share a type, a swap would still compile but bind the
      // wrong views.
      return new OrderDetailExpressDeliveryFinishedStatusInfoCardLayoutBinding(rootView,
          clSinglePackageInfo, clStatus, clStatusDesc, ivArrow, ivCopyButton, llExpressDelivery,
          llPackagesList, statusOptLayout, tvArrivalTime, tvArrivalTimeLabel, tvBottomDesc,
          tvExpressDeliveryInfoLabel, tvExpressDeliveryUpdateTime, tvStatus, tvStatusDesc,
          tvTrackingInfo);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing tv_status
    // yields a message ending in ":id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
