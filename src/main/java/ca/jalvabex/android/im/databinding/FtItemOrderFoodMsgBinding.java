/*
 * Binds an order food item with a LinearLayout root and two text views, a food name and a detail
 * line. inflate creates R.layout.ft_item_order_food_msg, optionally attaches it, and binds it.
 * bind finds both texts by id in order and throws a NullPointerException naming the first missing
 * one. The root is cast to LinearLayout only after both lookups succeed.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtItemOrderFoodMsgBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts it, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopItemDetail;

  @NonNull
  public final TextView tvOrderShopFoodName;

  private FtItemOrderFoodMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopItemDetail, @NonNull TextView tvOrderShopFoodName) {
    this.rootView = rootView;
    this.shopItemDetail = shopItemDetail;
    this.tvOrderShopFoodName = tvOrderShopFoodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtItemOrderFoodMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtItemOrderFoodMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ft_item_order_food_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtItemOrderFoodMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // shopItemDetail is checked before tvOrderShopFoodName, so with both absent the message names
    // shopItemDetail.
    missingId: {
      id = R.id.shopItemDetail;
      TextView shopItemDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopItemDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderShopFoodName;
      TextView tvOrderShopFoodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShopFoodName == null) {
        break missingId;
      }

      return new FtItemOrderFoodMsgBinding((LinearLayout) rootView, shopItemDetail,
          tvOrderShopFoodName);
    }
    // id always holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
