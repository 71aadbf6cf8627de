/*
 * Binds a purchased-store row whose root is a ConstraintLayout with a photo, a description text
 * and a name text. inflate creates the row detached, adds it to the parent only when asked, and
 * binds the new row. bind finds the three children by id in a fixed order and throws an exception
 * naming the first one absent. It casts the root only when all three were found.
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

public final class OrderListStoresPurchasedItemLayoutBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns the concrete type; the cast in bind throws if the
   * root is something else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivOrderListStorePurchasedPhoto;

  @NonNull
  public final AppCompatTextView tvOrderListStorePurchasedDesc;

  @NonNull
  public final AppCompatTextView tvOrderListStorePurchasedName;

  private OrderListStoresPurchasedItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivOrderListStorePurchasedPhoto,
      @NonNull AppCompatTextView tvOrderListStorePurchasedDesc,
      @NonNull AppCompatTextView tvOrderListStorePurchasedName) {
    this.rootView = rootView;
    this.ivOrderListStorePurchasedPhoto = ivOrderListStorePurchasedPhoto;
    this.tvOrderListStorePurchasedDesc = tvOrderListStorePurchasedDesc;
    this.tvOrderListStorePurchasedName = tvOrderListStorePurchasedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListStoresPurchasedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller adds the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListStoresPurchasedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row rather than parent, which bind needs; a parent, if given,
    // still shapes the row's layout params.
    View root = inflater.inflate(R.layout.order_list_stores_purchased_item_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListStoresPurchasedItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is photo, description, name; id is stored before each search so a break carries the
    // missing id out of the block.
    missingId: {
      id = R.id.iv_order_list_store_purchased_photo;
      GlideImageViewCompat ivOrderListStorePurchasedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderListStorePurchasedPhoto == null) {
        break missingId;
      }

      id = R.id.tv_order_list_store_purchased_desc;
      AppCompatTextView tvOrderListStorePurchasedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListStorePurchasedDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_list_store_purchased_name;
      AppCompatTextView tvOrderListStorePurchasedName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderListStorePurchasedName == null) {
        break missingId;
      }

      // Reached only when all three children exist.
      return new OrderListStoresPurchasedItemLayoutBinding((ConstraintLayout) rootView,
          ivOrderListStorePurchasedPhoto, tvOrderListStorePurchasedDesc,
          tvOrderListStorePurchasedName);
    }
    // E.g. a row without tv_order_list_store_purchased_desc stops at the second lookup and the
    // message names that id; the name text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
