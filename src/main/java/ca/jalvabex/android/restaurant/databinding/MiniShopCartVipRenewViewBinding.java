/*
 * Binds three text views of a layout inflated into a parent supplied by the caller, and that
 * parent becomes the binding's root. inflate rejects a null parent before inflating, attaches the
 * content and passes parent to bind. bind finds the desc, sure and title views in that order and
 * throws on the first one absent.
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

public final class MiniShopCartVipRenewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvVipRenewDesc;

  @NonNull
  public final AppCompatTextView tvVipRenewSure;

  @NonNull
  public final AppCompatTextView tvVipRenewTitle;

  private MiniShopCartVipRenewViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvVipRenewDesc, @NonNull AppCompatTextView tvVipRenewSure,
      @NonNull AppCompatTextView tvVipRenewTitle) {
    this.rootView = rootView;
    this.tvVipRenewDesc = tvVipRenewDesc;
    this.tvVipRenewSure = tvVipRenewSure;
    this.tvVipRenewTitle = tvVipRenewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniShopCartVipRenewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent instead of being returned as a separate root, which is why
    // bind receives parent.
    inflater.inflate(R.layout.mini_shop_cart_vip_renew_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MiniShopCartVipRenewViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_vip_renew_desc;
      AppCompatTextView tvVipRenewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_sure;
      AppCompatTextView tvVipRenewSure = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewSure == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_title;
      AppCompatTextView tvVipRenewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewTitle == null) {
        break missingId;
      }

      return new MiniShopCartVipRenewViewBinding(rootView, tvVipRenewDesc, tvVipRenewSure,
          tvVipRenewTitle);
    }
    // If both tv_vip_renew_sure and tv_vip_renew_title are missing, only tv_vip_renew_sure is
    // named, because the break leaves id at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
