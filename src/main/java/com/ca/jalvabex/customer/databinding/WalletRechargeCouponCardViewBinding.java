/*
 * Holds the coupon list RecyclerView and the title text view of the wallet recharge coupon card.
 * inflate attaches the layout's views under a required parent and binds that parent. bind looks up
 * the two children and returns a binding only when both exist.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class WalletRechargeCouponCardViewBinding implements ViewBinding {
  /**
   * Set from the view given to bind. When the binding comes from inflate, this is the parent
   * passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvWalletRechargeCouponList;

  @NonNull
  public final AppCompatTextView tvWalletRechargeCouponTitle;

  private WalletRechargeCouponCardViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvWalletRechargeCouponList,
      @NonNull AppCompatTextView tvWalletRechargeCouponTitle) {
    this.rootView = rootView;
    this.rvWalletRechargeCouponList = rvWalletRechargeCouponList;
    this.tvWalletRechargeCouponTitle = tvWalletRechargeCouponTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for a null parent instead of inflating a detached view, because
   * the result is bound to parent, which serves as the root.
   */
  @NonNull
  public static WalletRechargeCouponCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wallet_recharge_coupon_card_view, parent);
    return bind(parent);
  }

  /**
   * The list is looked up before the title, so when both are missing the error names
   * rv_wallet_recharge_coupon_list. The id variable carries whichever ID failed into the message
   * below.
   */
  @NonNull
  public static WalletRechargeCouponCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_wallet_recharge_coupon_list;
      RecyclerView rvWalletRechargeCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletRechargeCouponList == null) {
        break missingId;
      }

      id = R.id.tv_wallet_recharge_coupon_title;
      AppCompatTextView tvWalletRechargeCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRechargeCouponTitle == null) {
        break missingId;
      }

      return new WalletRechargeCouponCardViewBinding(rootView, rvWalletRechargeCouponList,
          tvWalletRechargeCouponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
