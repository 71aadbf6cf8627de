/*
 * Inflates a coupon card layout into a caller's container and binds its views. The container
 * serves as the root. Five lookups by id are required: the card type, the explanation, the price,
 * the rule and, beneath them, the failure path. Three views are looked up without a check: the
 * background image, the price row and the percent text. The order of checks decides which missing
 * id is reported.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiMultiCouponCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView tvCouponCardType;

  @NonNull
  public final AppCompatTextView tvCouponExplain;

  @NonNull
  public final AppCompatTextView tvCouponPercent;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  private UiMultiCouponCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayout llPrice,
      @NonNull AppCompatTextView tvCouponCardType, @NonNull AppCompatTextView tvCouponExplain,
      @NonNull AppCompatTextView tvCouponPercent, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponRule) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llPrice = llPrice;
    this.tvCouponCardType = tvCouponCardType;
    this.tvCouponExplain = tvCouponExplain;
    this.tvCouponPercent = tvCouponPercent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMultiCouponCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the content is added into parent, and parent then becomes the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached straight to parent, so bind below searches the caller's container,
    // and getRoot returns that container.
    inflater.inflate(R.layout.ui_multi_coupon_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiMultiCouponCardViewLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below;
    // ivBg, llPrice and tvCouponPercent are optional.
    int id;
    missingId: {
      // The result is kept even when null; no id is recorded, so an absent iv_bg never reaches the
      // error path.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);

      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, R.id.ll_price);

      // From here the required lookups record their id first, so a break leaves the id of the view
      // that was absent.
      id = R.id.tv_coupon_card_type;
      AppCompatTextView tvCouponCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCardType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_explain;
      AppCompatTextView tvCouponExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExplain == null) {
        break missingId;
      }

      // Like iv_bg and ll_price, this result is not checked, so the binding is still built when
      // the view is absent, and the field then holds null.
      AppCompatTextView tvCouponPercent = ViewBindings.findChildViewById(rootView,
          R.id.tv_coupon_percent);

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      // Reached once the four checked lookups succeed; for example, a tree that has all four
      // required text views but no ll_price still yields a binding, with llPrice null.
      return new UiMultiCouponCardViewLayoutBinding(rootView, ivBg, llPrice, tvCouponCardType,
          tvCouponExplain, tvCouponPercent, tvCouponPrice, tvCouponRule);
    }
    // Names the first checked id that was absent, as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
