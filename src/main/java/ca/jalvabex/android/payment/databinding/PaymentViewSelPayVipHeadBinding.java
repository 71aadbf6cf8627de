/*
 * Binds a price header layout that inflate merges into a given parent, exposing one container and
 * seven text views as non-null fields. inflate adds the layout's children to the parent and binds
 * the parent, so the parent becomes the root. bind can also be called on a container that already
 * holds those children. Lookups run in field order and stop at the first missing id, whose
 * resource name goes into the thrown exception.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.design.widget.EmptyGoneTextView;
import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentViewSelPayVipHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clVipPriceLayout;

  @NonNull
  public final EmptyGoneTextView tvCdTime;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPayableTime;

  @NonNull
  public final AppCompatTextView tvVipDashPrice;

  @NonNull
  public final AppCompatTextView tvVipPrice;

  @NonNull
  public final AppCompatTextView tvVipPriceDiscountTag;

  @NonNull
  public final AppCompatTextView tvVipPriceTitle;

  private PaymentViewSelPayVipHeadBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clVipPriceLayout, @NonNull EmptyGoneTextView tvCdTime,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPayableTime,
      @NonNull AppCompatTextView tvVipDashPrice, @NonNull AppCompatTextView tvVipPrice,
      @NonNull AppCompatTextView tvVipPriceDiscountTag,
      @NonNull AppCompatTextView tvVipPriceTitle) {
    this.rootView = rootView;
    this.clVipPriceLayout = clVipPriceLayout;
    this.tvCdTime = tvCdTime;
    this.tvDesc = tvDesc;
    this.tvPayableTime = tvPayableTime;
    this.tvVipDashPrice = tvVipDashPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceDiscountTag = tvVipPriceDiscountTag;
    this.tvVipPriceTitle = tvVipPriceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewSelPayVipHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into this parent, which then becomes the binding root, so null cannot
    // be accepted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching form of inflate: the children land in parent, and the returned view is ignored.
    inflater.inflate(R.layout.payment_view_sel_pay_vip_head, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentViewSelPayVipHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run in a fixed order; reordering them changes only which missing id is
    // reported when several are absent.
    missingId: {
      id = R.id.cl_vip_price_layout;
      ConstraintLayout clVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_cd_time;
      EmptyGoneTextView tvCdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCdTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_payable_time;
      AppCompatTextView tvPayableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_dash_price;
      AppCompatTextView tvVipDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      AppCompatTextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_discount_tag;
      AppCompatTextView tvVipPriceDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_title;
      AppCompatTextView tvVipPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. rootView is passed without a cast
      // because the field type is View.
      return new PaymentViewSelPayVipHeadBinding(rootView, clVipPriceLayout, tvCdTime, tvDesc,
          tvPayableTime, tvVipDashPrice, tvVipPrice, tvVipPriceDiscountTag, tvVipPriceTitle);
    }
    // For example, if seven views are found and tv_vip_price_title is absent, id still holds
    // R.id.tv_vip_price_title, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
