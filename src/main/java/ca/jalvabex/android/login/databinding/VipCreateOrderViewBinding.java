/*
 * Holds typed references to the six views of the create-order layout: two LinearLayoutCompat
 * containers, a LinearLayout for the price row and three text views. inflate places the layout
 * into the caller's parent and passes that parent to bind, so getRoot returns the parent itself.
 * bind resolves each id in turn and throws if any is absent, so a binding object exists only when
 * every field is non-null.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipCreateOrderViewBinding implements ViewBinding {
  /**
   * This is the same view that was given to bind, so callers that used inflate get their own
   * parent back from getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llBtnLayout;

  @NonNull
  public final LinearLayoutCompat llLoadingLayout;

  @NonNull
  public final LinearLayout llPriceLayout;

  @NonNull
  public final AppCompatTextView tvBuyVipSlogan;

  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvRealPrice;

  private VipCreateOrderViewBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llBtnLayout, @NonNull LinearLayoutCompat llLoadingLayout,
      @NonNull LinearLayout llPriceLayout, @NonNull AppCompatTextView tvBuyVipSlogan,
      @NonNull AppCompatTextView tvDashPrice, @NonNull AppCompatTextView tvRealPrice) {
    this.rootView = rootView;
    this.llBtnLayout = llBtnLayout;
    this.llLoadingLayout = llLoadingLayout;
    this.llPriceLayout = llPriceLayout;
    this.tvBuyVipSlogan = tvBuyVipSlogan;
    this.tvDashPrice = tvDashPrice;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCreateOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is only an annotation; without it a null
    // parent would be passed on to the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent rather than creating a detached view is why bind below receives parent
    // and not an inflated root.
    inflater.inflate(R.layout.vip_create_order_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipCreateOrderViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // findChildViewById yields null for an id it cannot find, and each null jumps past the
    // constructor to the error path below with id still naming that view.
    missingId: {
      id = R.id.ll_btn_layout;
      LinearLayoutCompat llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading_layout;
      LinearLayoutCompat llLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_layout;
      // llPriceLayout is a plain LinearLayout, unlike the two compat containers above. The generic
      // lookup casts to the variable's type, so the view in the layout must really be of this
      // class or the assignment throws ClassCastException.
      LinearLayout llPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_slogan;
      AppCompatTextView tvBuyVipSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipSlogan == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      AppCompatTextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      return new VipCreateOrderViewBinding(rootView, llBtnLayout, llLoadingLayout, llPriceLayout,
          tvBuyVipSlogan, tvDashPrice, tvRealPrice);
    }
    // Converts the int id left by the break back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
