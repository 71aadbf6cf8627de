/*
 * Binds the proxy-payment screen layout. The layout is either inflated from its resource or handed
 * over as an inflated root, and `bind` then looks up sixteen required child views by id. The views
 * are kept with the root in public final fields. Control always runs `inflate` → `bind` → private
 * constructor. `bind` is the only caller of the constructor and calls it only once every lookup
 * has returned a view, so an existing binding never has an empty field. A missing view ends `bind`
 * with a NullPointerException that names the resource. The root must be a ConstraintLayout because
 * `bind` casts it.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderPayCountDownView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderProxyPaymentGoodsListView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderProxyPaymentActivityLayoutBinding implements ViewBinding {
  /**
   * The layout's top view is private so callers reach it only through `getRoot`; it is the same
   * object `bind` received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoticeInfo;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final OrderProxyPaymentGoodsListView goodListView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout llOrderPayInfo;

  @NonNull
  public final RelativeLayout rlPayDesc;

  @NonNull
  public final CusToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvOrderDesc;

  @NonNull
  public final AppCompatTextView tvOrderNoticeDesc;

  @NonNull
  public final AppCompatTextView tvOrderNoticeTitle;

  @NonNull
  public final AppCompatTextView tvOrderPrice;

  @NonNull
  public final AppCompatTextView tvOrderPriceUnit;

  @NonNull
  public final AppCompatTextView tvOrderSelfPay;

  @NonNull
  public final AppCompatTextView tvOrderSure;

  @NonNull
  public final AppCompatTextView tvPayDesc;

  @NonNull
  public final OrderPayCountDownView viewPayCountDown;

  /**
   * Reached only from `bind` after all sixteen lookups succeeded; the arguments are stored as
   * given, with no further checks.
   */
  private OrderProxyPaymentActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoticeInfo, @NonNull LinearLayoutCompat errorLayout,
      @NonNull OrderProxyPaymentGoodsListView goodListView, @NonNull AppCompatImageView ivCheck,
      @NonNull LinearLayout llOrderPayInfo, @NonNull RelativeLayout rlPayDesc,
      @NonNull CusToolBar toolbar, @NonNull AppCompatTextView tvOrderDesc,
      @NonNull AppCompatTextView tvOrderNoticeDesc, @NonNull AppCompatTextView tvOrderNoticeTitle,
      @NonNull AppCompatTextView tvOrderPrice, @NonNull AppCompatTextView tvOrderPriceUnit,
      @NonNull AppCompatTextView tvOrderSelfPay, @NonNull AppCompatTextView tvOrderSure,
      @NonNull AppCompatTextView tvPayDesc, @NonNull OrderPayCountDownView viewPayCountDown) {
    this.rootView = rootView;
    this.clNoticeInfo = clNoticeInfo;
    this.errorLayout = errorLayout;
    this.goodListView = goodListView;
    this.ivCheck = ivCheck;
    this.llOrderPayInfo = llOrderPayInfo;
    this.rlPayDesc = rlPayDesc;
    this.toolbar = toolbar;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderNoticeDesc = tvOrderNoticeDesc;
    this.tvOrderNoticeTitle = tvOrderNoticeTitle;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceUnit = tvOrderPriceUnit;
    this.tvOrderSelfPay = tvOrderSelfPay;
    this.tvOrderSure = tvOrderSure;
    this.tvPayDesc = tvPayDesc;
    this.viewPayCountDown = viewPayCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container, and
   * the returned view is detached until the caller places it.
   */
  @NonNull
  public static OrderProxyPaymentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("HardCodedStringDetector")
  @NonNull
  public static OrderProxyPaymentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // false here and is done by `addView` below, so `root` is the layout's own top view, never the
    // parent.
    View root = inflater.inflate(R.layout.order_proxy_payment_activity_layout, parent, false);
    // Passing true needs a non-null parent, since `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("HardCodedStringDetector")
  @NonNull
  public static OrderProxyPaymentActivityLayoutBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks out to the error code after this block, while full success returns from
    // inside it. Control therefore passes the block only on a miss, and `id` then holds the id
    // that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both `cl_notice_info` and
      // `toolbar` were absent, the error would name only `cl_notice_info`.
      id = R.id.cl_notice_info;
      ConstraintLayout clNoticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clNoticeInfo == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.good_list_view;
      // `findChildViewById` returns a generic view that is assigned to the declared type, so a
      // view of another class under this id fails with a ClassCastException rather than the
      // missing-view error.
      OrderProxyPaymentGoodsListView goodListView = ViewBindings.findChildViewById(rootView, id);
      if (goodListView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_order_pay_info;
      LinearLayout llOrderPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPayInfo == null) {
        break missingId;
      }

      id = R.id.rl_pay_desc;
      RelativeLayout rlPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlPayDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      AppCompatTextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_notice_desc;
      AppCompatTextView tvOrderNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_notice_title;
      AppCompatTextView tvOrderNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      AppCompatTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price_unit;
      AppCompatTextView tvOrderPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_self_pay;
      AppCompatTextView tvOrderSelfPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSelfPay == null) {
        break missingId;
      }

      id = R.id.tv_order_sure;
      AppCompatTextView tvOrderSure = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSure == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      AppCompatTextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.view_pay_count_down;
      OrderPayCountDownView viewPayCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewPayCountDown == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new OrderProxyPaymentActivityLayoutBinding((ConstraintLayout) rootView, clNoticeInfo,
          errorLayout, goodListView, ivCheck, llOrderPayInfo, rlPayDesc, toolbar, tvOrderDesc,
          tvOrderNoticeDesc, tvOrderNoticeTitle, tvOrderPrice, tvOrderPriceUnit, tvOrderSelfPay,
          tvOrderSure, tvPayDesc, viewPayCountDown);
    }
    // The numeric id is turned into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
