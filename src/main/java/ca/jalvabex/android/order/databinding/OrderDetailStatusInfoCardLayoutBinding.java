/*
 * Binds the order detail status info card layout, whose views are added straight into a parent the
 * caller supplies rather than under a root of their own. inflate inflates the layout into that
 * parent and then runs bind on the parent, so the parent becomes the binding's root. bind resolves
 * nineteen child ids one after another and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. The resulting object only stores the views it
 * found; it reads no data and keeps no other state.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.cards.OrderTopUpRedPacketCardView;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderPickupMealGuideCardLayout;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderPinCodeLayout;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderStatusProgressBar;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderTagsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailStatusInfoCardLayoutBinding implements ViewBinding {
  /**
   * Plain View rather than a specific layout class, since the root is whatever parent was passed
   * to inflate or bind, and it is never cast.
   */
  @NonNull
  private final View rootView;

  /**
   * clPickupRestaurantAddress and tvPickupRestaurantAddress are each looked up by their own id, so
   * both must be present under the root, however they are nested.
   */
  @NonNull
  public final ConstraintLayout clPickupRestaurantAddress;

  @NonNull
  public final ConstraintLayout descStrLayout;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView ivExplanation;

  @NonNull
  public final AppCompatImageView ivNavigation;

  @NonNull
  public final LinearLayoutCompat llNavigation;

  @NonNull
  public final OrderPickupMealGuideCardLayout mealGuideView;

  @NonNull
  public final ConstraintLayout orderStatusView;

  @NonNull
  public final OrderTagsView orderTagsView;

  @NonNull
  public final OrderPinCodeLayout pinCodeView;

  @NonNull
  public final AppCompatTextView premiumDeliveryDescTv;

  @NonNull
  public final LinearLayout premiumDeliveryLayout;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView, so the caller must supply
   * them before it can show any items.
   */
  @NonNull
  public final RecyclerView statusOptLayout;

  @NonNull
  public final OrderStatusProgressBar statusProgressView;

  @NonNull
  public final AppCompatTextView statusStrTv;

  @NonNull
  public final OrderTopUpRedPacketCardView topUpRedPacketView;

  @NonNull
  public final AppCompatImageView trackingListIv;

  @NonNull
  public final AppCompatTextView tvPickupRestaurantAddress;

  @NonNull
  public final AppCompatTextView tvSubDesc;

  /**
   * Takes every view already resolved; its only caller is bind, after each lookup has succeeded.
   */
  private OrderDetailStatusInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPickupRestaurantAddress,
      @NonNull ConstraintLayout descStrLayout, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatImageView ivExplanation, @NonNull AppCompatImageView ivNavigation,
      @NonNull LinearLayoutCompat llNavigation,
      @NonNull OrderPickupMealGuideCardLayout mealGuideView,
      @NonNull ConstraintLayout orderStatusView, @NonNull OrderTagsView orderTagsView,
      @NonNull OrderPinCodeLayout pinCodeView, @NonNull AppCompatTextView premiumDeliveryDescTv,
      @NonNull LinearLayout premiumDeliveryLayout, @NonNull RecyclerView statusOptLayout,
      @NonNull OrderStatusProgressBar statusProgressView, @NonNull AppCompatTextView statusStrTv,
      @NonNull OrderTopUpRedPacketCardView topUpRedPacketView,
      @NonNull AppCompatImageView trackingListIv,
      @NonNull AppCompatTextView tvPickupRestaurantAddress,
      @NonNull AppCompatTextView tvSubDesc) {
    this.rootView = rootView;
    this.clPickupRestaurantAddress = clPickupRestaurantAddress;
    this.descStrLayout = descStrLayout;
    this.descTv = descTv;
    this.ivExplanation = ivExplanation;
    this.ivNavigation = ivNavigation;
    this.llNavigation = llNavigation;
    this.mealGuideView = mealGuideView;
    this.orderStatusView = orderStatusView;
    this.orderTagsView = orderTagsView;
    this.pinCodeView = pinCodeView;
    this.premiumDeliveryDescTv = premiumDeliveryDescTv;
    this.premiumDeliveryLayout = premiumDeliveryLayout;
    this.statusOptLayout = statusOptLayout;
    this.statusProgressView = statusProgressView;
    this.statusStrTv = statusStrTv;
    this.topUpRedPacketView = topUpRedPacketView;
    this.trackingListIv = trackingListIv;
    this.tvPickupRestaurantAddress = tvPickupRestaurantAddress;
    this.tvSubDesc = tvSubDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly because the views are inflated into it; a null parent fails
    // here with the message parent instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why the result is ignored and parent is passed to bind.
    inflater.inflate(R.layout.order_detail_status_info_card_layout, parent);
    // Because parent is the root, bind searches everything under it, so a parent that already
    // holds views with the same ids may return those instead of the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailStatusInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order; if desc_tv and tv_sub_desc are both missing, the third check
    // breaks out first, so the message names desc_tv only.
    missingId: {
      id = R.id.cl_pickup_restaurant_address;
      ConstraintLayout clPickupRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (clPickupRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.desc_str_layout;
      ConstraintLayout descStrLayout = ViewBindings.findChildViewById(rootView, id);
      if (descStrLayout == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iv_explanation;
      AppCompatImageView ivExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivExplanation == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      AppCompatImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayoutCompat llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.meal_guide_view;
      OrderPickupMealGuideCardLayout mealGuideView = ViewBindings.findChildViewById(rootView, id);
      if (mealGuideView == null) {
        break missingId;
      }

      id = R.id.order_status_view;
      ConstraintLayout orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      id = R.id.order_tags_view;
      OrderTagsView orderTagsView = ViewBindings.findChildViewById(rootView, id);
      if (orderTagsView == null) {
        break missingId;
      }

      id = R.id.pin_code_view;
      OrderPinCodeLayout pinCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.premium_delivery_desc_tv;
      AppCompatTextView premiumDeliveryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryDescTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_layout;
      LinearLayout premiumDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.status_opt_layout;
      RecyclerView statusOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusOptLayout == null) {
        break missingId;
      }

      id = R.id.status_progress_view;
      OrderStatusProgressBar statusProgressView = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressView == null) {
        break missingId;
      }

      id = R.id.status_str_tv;
      AppCompatTextView statusStrTv = ViewBindings.findChildViewById(rootView, id);
      if (statusStrTv == null) {
        break missingId;
      }

      id = R.id.top_up_red_packet_view;
      OrderTopUpRedPacketCardView topUpRedPacketView = ViewBindings.findChildViewById(rootView, id);
      if (topUpRedPacketView == null) {
        break missingId;
      }

      id = R.id.tracking_list_iv;
      AppCompatImageView trackingListIv = ViewBindings.findChildViewById(rootView, id);
      if (trackingListIv == null) {
        break missingId;
      }

      id = R.id.tv_pickup_restaurant_address;
      AppCompatTextView tvPickupRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      AppCompatTextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View and any View works as
      // rootView.
      return new OrderDetailStatusInfoCardLayoutBinding(rootView, clPickupRestaurantAddress,
          descStrLayout, descTv, ivExplanation, ivNavigation, llNavigation, mealGuideView,
          orderStatusView, orderTagsView, pinCodeView, premiumDeliveryDescTv, premiumDeliveryLayout,
          statusOptLayout, statusProgressView, statusStrTv, topUpRedPacketView, trackingListIv,
          tvPickupRestaurantAddress, tvSubDesc);
    }
    // Reached only through a break, so id is the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, such as a name ending in
    // :id/desc_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
