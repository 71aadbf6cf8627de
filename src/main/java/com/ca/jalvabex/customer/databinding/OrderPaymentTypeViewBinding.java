/*
 * Binds the eight views of the order_payment_type_view layout to final typed fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up each id beneath it; the private constructor then stores what was found. A binding is
 * returned only when all eight views exist, since a failed lookup ends in an exception naming the
 * missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaymentTypeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout confirmOrderAlipayActivities;

  @NonNull
  public final TextView confirmOrderPayType;

  @NonNull
  public final ImageView confirmOrderPayTypeArrowRight;

  @NonNull
  public final TextView confirmOrderPayTypeTitle;

  @NonNull
  public final AppCompatTextView confirmOrderSloganDesc;

  @NonNull
  public final LinearLayout llDiscountImg;

  @NonNull
  public final LinearLayout llPaySlogan;

  @NonNull
  public final LinearLayout llPayType;

  private OrderPaymentTypeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout confirmOrderAlipayActivities, @NonNull TextView confirmOrderPayType,
      @NonNull ImageView confirmOrderPayTypeArrowRight,
      @NonNull TextView confirmOrderPayTypeTitle,
      @NonNull AppCompatTextView confirmOrderSloganDesc, @NonNull LinearLayout llDiscountImg,
      @NonNull LinearLayout llPaySlogan, @NonNull LinearLayout llPayType) {
    this.rootView = rootView;
    this.confirmOrderAlipayActivities = confirmOrderAlipayActivities;
    this.confirmOrderPayType = confirmOrderPayType;
    this.confirmOrderPayTypeArrowRight = confirmOrderPayTypeArrowRight;
    this.confirmOrderPayTypeTitle = confirmOrderPayTypeTitle;
    this.confirmOrderSloganDesc = confirmOrderSloganDesc;
    this.llDiscountImg = llDiscountImg;
    this.llPaySlogan = llPaySlogan;
    this.llPayType = llPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root's layout_
   * attributes get no params from a container.
   */
  @NonNull
  public static OrderPaymentTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout's root itself rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.order_payment_type_view, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the return requires a ConstraintLayout root, and each of the eight ids must also
   * be present beneath it.
   */
  @NonNull
  public static OrderPaymentTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the error path, with id still set to the lookup that
    // failed.
    missingId: {
      // Order matters for reporting: if confirm_order_pay_type and ll_pay_type were both missing,
      // only confirm_order_pay_type would be named.
      id = R.id.confirm_order_alipay_activities;
      LinearLayout confirmOrderAlipayActivities = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAlipayActivities == null) {
        break missingId;
      }

      id = R.id.confirm_order_pay_type;
      TextView confirmOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPayType == null) {
        break missingId;
      }

      id = R.id.confirm_order_pay_type_arrow_right;
      ImageView confirmOrderPayTypeArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPayTypeArrowRight == null) {
        break missingId;
      }

      id = R.id.confirm_order_pay_type_title;
      TextView confirmOrderPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.confirm_order_slogan_desc;
      // This lookup expects the AppCompatTextView from the common widgets package, not the
      // androidx one, so a layout using another text view class fails here with
      // ClassCastException.
      AppCompatTextView confirmOrderSloganDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSloganDesc == null) {
        break missingId;
      }

      id = R.id.ll_discount_img;
      LinearLayout llDiscountImg = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountImg == null) {
        break missingId;
      }

      id = R.id.ll_pay_slogan;
      LinearLayout llPaySlogan = ViewBindings.findChildViewById(rootView, id);
      if (llPaySlogan == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      // Four arguments are LinearLayout and two are TextView, so their order must follow the
      // constructor's parameters exactly; a swap would still compile.
      return new OrderPaymentTypeViewBinding((ConstraintLayout) rootView,
          confirmOrderAlipayActivities, confirmOrderPayType, confirmOrderPayTypeArrowRight,
          confirmOrderPayTypeTitle, confirmOrderSloganDesc, llDiscountImg, llPaySlogan, llPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
