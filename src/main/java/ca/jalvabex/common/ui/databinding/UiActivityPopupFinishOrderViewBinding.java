/*
 * Binds the finish-order popup layout to typed fields: a DashDividerView, a LinearLayoutCompat, an
 * AppCompatImageView, a ConstraintLayout and six AppCompatTextView children. inflate places the
 * layout's views straight into the caller's parent and then binds that parent, so getRoot returns
 * the parent. bind looks up the ten children in a fixed order. It builds the binding only when all
 * ten are present, leaving every public field non-null.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;
import ca.jalvabex.common.widgets.DashDividerView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiActivityPopupFinishOrderViewBinding implements ViewBinding {
  /**
   * Holds the view searched for children; when created via inflate this is the caller's parent,
   * not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DashDividerView activityPopupCouponDivider;

  @NonNull
  public final LinearLayoutCompat activityPopupFinishOrderContent;

  @NonNull
  public final AppCompatImageView activityPopupFinishOrderCouponBg;

  @NonNull
  public final ConstraintLayout activityPopupFinishOrderCouponContent;

  @NonNull
  public final AppCompatTextView activityPopupFinishOrderCouponExpired;

  @NonNull
  public final AppCompatTextView activityPopupFinishOrderCouponName;

  @NonNull
  public final AppCompatTextView activityPopupFinishOrderCouponPercent;

  @NonNull
  public final AppCompatTextView activityPopupFinishOrderCouponPrice;

  @NonNull
  public final AppCompatTextView activityPopupFinishOrderTitle;

  @NonNull
  public final AppCompatTextView activityPopupFinishOrderUseCoupon;

  private UiActivityPopupFinishOrderViewBinding(@NonNull View rootView,
      @NonNull DashDividerView activityPopupCouponDivider,
      @NonNull LinearLayoutCompat activityPopupFinishOrderContent,
      @NonNull AppCompatImageView activityPopupFinishOrderCouponBg,
      @NonNull ConstraintLayout activityPopupFinishOrderCouponContent,
      @NonNull AppCompatTextView activityPopupFinishOrderCouponExpired,
      @NonNull AppCompatTextView activityPopupFinishOrderCouponName,
      @NonNull AppCompatTextView activityPopupFinishOrderCouponPercent,
      @NonNull AppCompatTextView activityPopupFinishOrderCouponPrice,
      @NonNull AppCompatTextView activityPopupFinishOrderTitle,
      @NonNull AppCompatTextView activityPopupFinishOrderUseCoupon) {
    this.rootView = rootView;
    this.activityPopupCouponDivider = activityPopupCouponDivider;
    this.activityPopupFinishOrderContent = activityPopupFinishOrderContent;
    this.activityPopupFinishOrderCouponBg = activityPopupFinishOrderCouponBg;
    this.activityPopupFinishOrderCouponContent = activityPopupFinishOrderCouponContent;
    this.activityPopupFinishOrderCouponExpired = activityPopupFinishOrderCouponExpired;
    this.activityPopupFinishOrderCouponName = activityPopupFinishOrderCouponName;
    this.activityPopupFinishOrderCouponPercent = activityPopupFinishOrderCouponPercent;
    this.activityPopupFinishOrderCouponPrice = activityPopupFinishOrderCouponPrice;
    this.activityPopupFinishOrderTitle = activityPopupFinishOrderTitle;
    this.activityPopupFinishOrderUseCoupon = activityPopupFinishOrderUseCoupon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupFinishOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the inflated views are attached to it and it is what
    // bind receives as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views, so they are already
    // children of parent when bind searches it.
    inflater.inflate(R.layout.ui_activity_popup_finish_order_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiActivityPopupFinishOrderViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A labeled block replaces nested ifs: each failed lookup breaks out with id still set to the
    // view it was seeking, so the single error path below can name it.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in the sequence
      // is reported; e.g. missing both the title and the price yields the price id, because price
      // is checked before title.
      id = R.id.activity_popup_coupon_divider;
      DashDividerView activityPopupCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupCouponDivider == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_content;
      LinearLayoutCompat activityPopupFinishOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderContent == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_coupon_bg;
      AppCompatImageView activityPopupFinishOrderCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderCouponBg == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_coupon_content;
      // If a view with this id exists but is not a ConstraintLayout, the assignment fails with
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout activityPopupFinishOrderCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderCouponContent == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_coupon_expired;
      AppCompatTextView activityPopupFinishOrderCouponExpired = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderCouponExpired == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_coupon_name;
      AppCompatTextView activityPopupFinishOrderCouponName = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderCouponName == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_coupon_percent;
      AppCompatTextView activityPopupFinishOrderCouponPercent = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderCouponPercent == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_coupon_price;
      AppCompatTextView activityPopupFinishOrderCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderCouponPrice == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_title;
      AppCompatTextView activityPopupFinishOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderTitle == null) {
        break missingId;
      }

      id = R.id.activity_popup_finish_order_use_coupon;
      AppCompatTextView activityPopupFinishOrderUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupFinishOrderUseCoupon == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every public field
      // carry @NonNull.
      return new UiActivityPopupFinishOrderViewBinding(rootView, activityPopupCouponDivider,
          activityPopupFinishOrderContent, activityPopupFinishOrderCouponBg,
          activityPopupFinishOrderCouponContent, activityPopupFinishOrderCouponExpired,
          activityPopupFinishOrderCouponName, activityPopupFinishOrderCouponPercent,
          activityPopupFinishOrderCouponPrice, activityPopupFinishOrderTitle,
          activityPopupFinishOrderUseCoupon);
    }
    // The message is "Missing required view with ID: " followed by the package:type/entry name
    // that Resources.getResourceName returns for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
