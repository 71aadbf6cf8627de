/*
 * Holds typed references to the ten child views of the delivery processing status card, with the
 * caller's container serving as the root. inflate adds the card's layout straight into a given
 * parent and then hands that parent to bind. bind looks up each required child by id and fails on
 * the first one that is absent. Callers keep the returned object and read its public fields, which
 * are set once in the constructor and never reassigned.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.orders.detail.views.widgets.OrderStatusSlotInfoLayout;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderTagsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDeliveryProcessingStatusInfoCardLayoutBinding implements ViewBinding {
  /**
   * This is the container the card was inflated into, not a view created by the layout itself, so
   * getRoot returns the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final GlideImageViewCompat ivOrderProductImage;

  @NonNull
  public final AppCompatImageView ivOrderProductImagePreview;

  @NonNull
  public final OrderStatusSlotInfoLayout orderStatusSlotInfoLayout;

  @NonNull
  public final OrderTagsView orderTagsView;

  @NonNull
  public final AppCompatTextView premiumDeliveryDescTv;

  @NonNull
  public final LinearLayout premiumDeliveryLayout;

  @NonNull
  public final RecyclerView statusOptLayout;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderStatusDesc;

  /**
   * Private, so instances come only from bind, which first checks that every argument was found;
   * the constructor only stores the references.
   */
  private OrderDetailDeliveryProcessingStatusInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull GlideImageViewCompat ivOrderProductImage,
      @NonNull AppCompatImageView ivOrderProductImagePreview,
      @NonNull OrderStatusSlotInfoLayout orderStatusSlotInfoLayout,
      @NonNull OrderTagsView orderTagsView, @NonNull AppCompatTextView premiumDeliveryDescTv,
      @NonNull LinearLayout premiumDeliveryLayout, @NonNull RecyclerView statusOptLayout,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderStatusDesc) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivOrderProductImage = ivOrderProductImage;
    this.ivOrderProductImagePreview = ivOrderProductImagePreview;
    this.orderStatusSlotInfoLayout = orderStatusSlotInfoLayout;
    this.orderTagsView = orderTagsView;
    this.premiumDeliveryDescTv = premiumDeliveryDescTv;
    this.premiumDeliveryLayout = premiumDeliveryLayout;
    this.statusOptLayout = statusOptLayout;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryProcessingStatusInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is caught here with a
    // named exception instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children end up
    // under parent and the returned view is not needed.
    inflater.inflate(R.layout.order_detail_delivery_processing_status_info_card_layout, parent);
    // bind is given parent rather than a new root, because the card's views now live directly
    // under it.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailDeliveryProcessingStatusInfoCardLayoutBinding bind(
      @NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id before searching and breaks out on null, so reaching the return means all
    // ten views were found. The checks run in field order: if both iv_arrow_right and
    // tv_order_status are absent, the error names iv_arrow_right.
    missingId: {
      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_order_product_image;
      GlideImageViewCompat ivOrderProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderProductImage == null) {
        break missingId;
      }

      id = R.id.iv_order_product_image_preview;
      AppCompatImageView ivOrderProductImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderProductImagePreview == null) {
        break missingId;
      }

      id = R.id.order_status_slot_info_layout;
      OrderStatusSlotInfoLayout orderStatusSlotInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSlotInfoLayout == null) {
        break missingId;
      }

      id = R.id.order_tags_view;
      OrderTagsView orderTagsView = ViewBindings.findChildViewById(rootView, id);
      if (orderTagsView == null) {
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

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      AppCompatTextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      return new OrderDetailDeliveryProcessingStatusInfoCardLayoutBinding(rootView, ivArrowRight,
          ivOrderProductImage, ivOrderProductImagePreview, orderStatusSlotInfoLayout,
          orderTagsView, premiumDeliveryDescTv, premiumDeliveryLayout, statusOptLayout,
          tvOrderStatus, tvOrderStatusDesc);
    }
    // Turns the numeric id into its resource name for a readable message; getResourceName throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
