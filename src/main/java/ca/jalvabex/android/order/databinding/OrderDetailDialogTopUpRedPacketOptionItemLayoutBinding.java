/*
 * Binds one row of the top-up option list: a LinearLayoutCompat root holding a Glide-backed image
 * and a nested LinearLayoutCompat with currency and price text. Rows are inflated detached, then
 * added to a parent either by the three-argument inflate or by the caller. bind checks all four
 * ids before building the binding and casts the root.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding implements ViewBinding {
  /**
   * The row's outermost view, distinct from llPrice even though both are LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GlideImageViewCompat ivOptionItem;

  /**
   * Nested container for currency and price, found by id, whereas the root is taken from the view
   * passed to bind.
   */
  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvPrice;

  private OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull GlideImageViewCompat ivOptionItem,
      @NonNull LinearLayoutCompat llPrice, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivOptionItem = ivOptionItem;
    this.llPrice = llPrice;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the row is returned alone and gets its layout params
    // only when someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row view itself is returned for binding; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.order_detail_dialog_top_up_red_packet_option_item_layout, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding bind(
      @NonNull View rootView) {
    // id ends at the first failed lookup: if tv_currency and tv_price are both absent, the
    // exception names tv_currency.
    int id;
    missingId: {
      id = R.id.iv_option_item;
      GlideImageViewCompat ivOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionItem == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the passed view to be the row's LinearLayoutCompat root; passing llPrice
      // or another view type would fail the id lookups or the cast.
      return new OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding(
          (LinearLayoutCompat) rootView, ivOptionItem, llPrice, tvCurrency, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
