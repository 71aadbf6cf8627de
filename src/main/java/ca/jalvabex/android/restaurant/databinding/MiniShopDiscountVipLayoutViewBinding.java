/*
 * Binds the single text view of a layout inflated straight into a given parent, which also serves
 * as the binding's root.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MiniShopDiscountVipLayoutViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView discountVipInfo;

  private MiniShopDiscountVipLayoutViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView discountVipInfo) {
    this.rootView = rootView;
    this.discountVipInfo = discountVipInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniShopDiscountVipLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mini_shop_discount_vip_layout_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MiniShopDiscountVipLayoutViewBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the lookup either yields the view or builds
    // the message from this id's resource name and throws at once.
    int id = R.id.discount_vip_info;
    AppCompatTextView discountVipInfo = ViewBindings.findChildViewById(rootView, id);
    if (discountVipInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is stored uncast, so any View that has a discount_vip_info child can be bound, not
    // only a parent filled by inflate.
    return new MiniShopDiscountVipLayoutViewBinding(rootView, discountVipInfo);
  }
}
