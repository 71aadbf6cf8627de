/*
 * Binds the slot-info views of a layout that is inflated into an existing parent: a guide image,
 * three linear containers, and two text views for a pickup code and a slot number. inflate adds
 * the layout's views to parent and then binds against parent itself, so the root is the caller's
 * container rather than a newly created view. bind checks six IDs in a fixed order and throws at
 * the first one missing.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("all")
public final class OrderStatusSlotInfoLayoutBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, because the root is whatever container was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final LinearLayout llPickupCode;

  @NonNull
  public final LinearLayout llPickupCodeSlot;

  @NonNull
  public final LinearLayout llSlot;

  @NonNull
  public final AppCompatTextView tvPickupCode;

  @NonNull
  public final AppCompatTextView tvSlotNum;

  private OrderStatusSlotInfoLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivGuide, @NonNull LinearLayout llPickupCode,
      @NonNull LinearLayout llPickupCodeSlot, @NonNull LinearLayout llSlot,
      @NonNull AppCompatTextView tvPickupCode, @NonNull AppCompatTextView tvSlotNum) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.llPickupCode = llPickupCode;
    this.llPickupCodeSlot = llPickupCodeSlot;
    this.llSlot = llSlot;
    this.tvPickupCode = tvPickupCode;
    this.tvSlotNum = tvSlotNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusSlotInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so no separate
    // addView step is needed here.
    inflater.inflate(R.layout.order_status_slot_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderStatusSlotInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups run against rootView. If, say, ll_slot is missing, the first three succeed,
    // the fourth breaks out, and the exception names ll_slot.
    missingId: {
      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_pickup_code;
      LinearLayout llPickupCode = ViewBindings.findChildViewById(rootView, id);
      if (llPickupCode == null) {
        break missingId;
      }

      id = R.id.ll_pickup_code_slot;
      LinearLayout llPickupCodeSlot = ViewBindings.findChildViewById(rootView, id);
      if (llPickupCodeSlot == null) {
        break missingId;
      }

      id = R.id.ll_slot;
      LinearLayout llSlot = ViewBindings.findChildViewById(rootView, id);
      if (llSlot == null) {
        break missingId;
      }

      id = R.id.tv_pickup_code;
      AppCompatTextView tvPickupCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupCode == null) {
        break missingId;
      }

      id = R.id.tv_slot_num;
      AppCompatTextView tvSlotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotNum == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new OrderStatusSlotInfoLayoutBinding(rootView, ivGuide, llPickupCode,
          llPickupCodeSlot, llSlot, tvPickupCode, tvSlotNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
