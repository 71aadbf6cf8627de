/*
 * Binds a purchased-good row whose root is a ConstraintLayout holding a photo and four texts: dash
 * price, name, price and time. inflate creates the row unattached, optionally adds it to a parent,
 * and hands the new row to bind. bind finds the five children by id in field order and throws an
 * exception naming the first one absent. It casts the root to ConstraintLayout only once all five
 * are found.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListStoresPurchasedGoodsItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers of getRoot need no cast; bind fails with
   * ClassCastException if the given root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivStorePurchasedGoodPhoto;

  @NonNull
  public final AppCompatTextView tvStorePurchasedGoodDashPrice;

  @NonNull
  public final AppCompatTextView tvStorePurchasedGoodName;

  @NonNull
  public final AppCompatTextView tvStorePurchasedGoodPrice;

  @NonNull
  public final AppCompatTextView tvStorePurchasedGoodTime;

  private OrderListStoresPurchasedGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivStorePurchasedGoodPhoto,
      @NonNull AppCompatTextView tvStorePurchasedGoodDashPrice,
      @NonNull AppCompatTextView tvStorePurchasedGoodName,
      @NonNull AppCompatTextView tvStorePurchasedGoodPrice,
      @NonNull AppCompatTextView tvStorePurchasedGoodTime) {
    this.rootView = rootView;
    this.ivStorePurchasedGoodPhoto = ivStorePurchasedGoodPhoto;
    this.tvStorePurchasedGoodDashPrice = tvStorePurchasedGoodDashPrice;
    this.tvStorePurchasedGoodName = tvStorePurchasedGoodName;
    this.tvStorePurchasedGoodPrice = tvStorePurchasedGoodPrice;
    this.tvStorePurchasedGoodTime = tvStorePurchasedGoodTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListStoresPurchasedGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListStoresPurchasedGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the return value instead of parent, so bind gets the
    // row itself; a parent, when present, still supplies the row's layout params.
    View root = inflater.inflate(R.layout.order_list_stores_purchased_goods_item_layout, parent, false);
    // Adds the row only on request; with attachToParent true, a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListStoresPurchasedGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go photo, dash price, name, price, time; id is set before each one so a break leaves
    // it on the missing view.
    missingId: {
      id = R.id.iv_store_purchased_good_photo;
      GlideImageViewCompat ivStorePurchasedGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePurchasedGoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_store_purchased_good_dash_price;
      AppCompatTextView tvStorePurchasedGoodDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePurchasedGoodDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_purchased_good_name;
      AppCompatTextView tvStorePurchasedGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePurchasedGoodName == null) {
        break missingId;
      }

      id = R.id.tv_store_purchased_good_price;
      AppCompatTextView tvStorePurchasedGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePurchasedGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_purchased_good_time;
      AppCompatTextView tvStorePurchasedGoodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePurchasedGoodTime == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before any mismatch in the root's
      // type.
      return new OrderListStoresPurchasedGoodsItemLayoutBinding((ConstraintLayout) rootView,
          ivStorePurchasedGoodPhoto, tvStorePurchasedGoodDashPrice, tvStorePurchasedGoodName,
          tvStorePurchasedGoodPrice, tvStorePurchasedGoodTime);
    }
    // Example: if the row lacks tv_store_purchased_good_time, the first four lookups succeed, the
    // fifth breaks, and the message is the prefix plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
