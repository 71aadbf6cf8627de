/*
 * Binds six views of a card layout that inflate adds directly into a caller's parent, which
 * becomes the binding's root. The fields mix a ConstraintLayout, two text views of the
 * AppCompatTextView class from the common widgets package rather than androidx's, an image view,
 * an OrderStatusSlotInfoLayout and a RecyclerView. bind resolves them by id in a fixed order and
 * builds the binding only when all six are found; otherwise it throws naming the first missing id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ca.jalvabex.android.order.R;
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderStatusSlotInfoLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * View binding of order_detail_delivery_finished_status_info_card_layout.xml.
 */
public final class OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvStatusDesc;

  @NonNull
  public final OrderStatusSlotInfoLayout orderStatusSlotInfoLayout;

  @NonNull
  public final RecyclerView statusOptLayout;

  private OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding(@NonNull View rootView, @NonNull ConstraintLayout clStatus, @NonNull AppCompatTextView tvStatus, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvStatusDesc, @NonNull OrderStatusSlotInfoLayout orderStatusSlotInfoLayout, @NonNull RecyclerView statusOptLayout) {
    this.rootView = rootView;
    this.clStatus = clStatus;
    this.tvStatus = tvStatus;
    this.ivArrow = ivArrow;
    this.tvStatusDesc = tvStatusDesc;
    this.orderStatusSlotInfoLayout = orderStatusSlotInfoLayout;
    this.statusOptLayout = statusOptLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with the parent as root attaches the card's views to it and returns the parent, so
    // the parent is what bind searches and keeps as root.
    inflater.inflate(R.layout.order_detail_delivery_finished_status_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that failed; if
    // tv_status and status_opt_layout were both absent, tv_status is reported because it is sought
    // earlier.
    missingId: {
      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // The lookup is generic and casts to AppCompatTextView on assignment, so a view with this id
      // but of another class throws ClassCastException rather than being reported missing.
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      AppCompatTextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.order_status_slot_info_layout;
      OrderStatusSlotInfoLayout orderStatusSlotInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSlotInfoLayout == null) {
        break missingId;
      }

      id = R.id.status_opt_layout;
      RecyclerView statusOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusOptLayout == null) {
        break missingId;
      }

      return new OrderDetailDeliveryFinishedStatusInfoCardLayoutBinding((View) rootView, clStatus, tvStatus, ivArrow, tvStatusDesc, orderStatusSlotInfoLayout, statusOptLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
