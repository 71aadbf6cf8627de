/*
 * Wraps an inflated voucher-detail view tree so callers reach its fourteen child views through
 * typed final fields instead of repeated lookups. Both inflate overloads lead into bind. The
 * layout is inflated and optionally added to a parent, then bind looks up each id in a fixed order
 * and throws on the first one it cannot find. Only bind calls the private constructor, so every
 * instance holds non-null references that never change. The fields point into the very tree passed
 * to bind, so changes made through them show wherever that tree is attached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.checkout.total.TotalView;

/** The views of layout/fragment_voucher_detail.xml that the code binds. */
public final class FragmentVoucherDetailBinding implements ViewBinding {
  /**
   * The top-level view of the tree, kept private and exposed through getRoot. bind casts the view
   * it receives to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeal;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvVoucherDetail;

  @NonNull
  public final ProgressBar pbLoadingDetail;

  /**
   * clVoucherOrder and clPlaceOrder are whole ConstraintLayout groups, so changing the visibility
   * of either also hides or shows every view nested inside it.
   */
  @NonNull
  public final ConstraintLayout clVoucherOrder;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvVoucherNumber;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Typed as the app's TotalView, so the view under R.id.view_total must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final TotalView viewTotal;

  @NonNull
  public final ConstraintLayout clPlaceOrder;

  @NonNull
  public final TextView tvOrderNowWithDiscountPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private FragmentVoucherDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeal, @NonNull TextView tvDealName, @NonNull TextView tvRestaurantName, @NonNull TextView tvVoucherDetail, @NonNull ProgressBar pbLoadingDetail, @NonNull ConstraintLayout clVoucherOrder, @NonNull TextView tvOrderNumber, @NonNull TextView tvVoucherNumber, @NonNull TextView tvExpired, @NonNull ImageView ivQrCode, @NonNull TotalView viewTotal, @NonNull ConstraintLayout clPlaceOrder, @NonNull TextView tvOrderNowWithDiscountPrice, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.ivDeal = ivDeal;
    this.tvDealName = tvDealName;
    this.tvRestaurantName = tvRestaurantName;
    this.tvVoucherDetail = tvVoucherDetail;
    this.pbLoadingDetail = pbLoadingDetail;
    this.clVoucherOrder = clVoucherOrder;
    this.tvOrderNumber = tvOrderNumber;
    this.tvVoucherNumber = tvVoucherNumber;
    this.tvExpired = tvExpired;
    this.ivQrCode = ivQrCode;
    this.viewTotal = viewTotal;
    this.clPlaceOrder = clPlaceOrder;
    this.tvOrderNowWithDiscountPrice = tvOrderNowWithDiscountPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. The return type is narrowed from the
   * interface's View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
   * LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's LayoutParams even when attachToParent is false. When attachToParent
   * is true, parent must not be null, because it is passed straight to addView.
   */
  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view itself. The returned value is
    // then the inflated LinearLayout rather than parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root, not parent, so the LinearLayout cast in bind applies to the
    // inflated layout itself.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, including one inflated elsewhere. Ids are
   * searched among rootView's descendants, not rootView itself, and are checked in field order.
   */
  @NonNull
  public static FragmentVoucherDetailBinding bind(@NonNull View rootView) {
    // Every lookup follows the same pattern and stops the method if its id is absent. With several
    // views missing, only the first in this order is reported.
    ImageView ivDeal = ViewBindings.findChildViewById(rootView, R.id.iv_deal);
    if (ivDeal == null) {
      // The message ends with the full name from getResourceName, in the form package:id/entry,
      // here ending in :id/iv_deal, which names the layout id to look for.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_deal)));
    }
    TextView tvDealName = ViewBindings.findChildViewById(rootView, R.id.tv_deal_name);
    if (tvDealName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_deal_name)));
    }
    TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, R.id.tv_restaurant_name);
    if (tvRestaurantName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_restaurant_name)));
    }
    TextView tvVoucherDetail = ViewBindings.findChildViewById(rootView, R.id.tv_voucher_detail);
    if (tvVoucherDetail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_voucher_detail)));
    }
    ProgressBar pbLoadingDetail = ViewBindings.findChildViewById(rootView, R.id.pb_loading_detail);
    if (pbLoadingDetail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading_detail)));
    }
    ConstraintLayout clVoucherOrder = ViewBindings.findChildViewById(rootView, R.id.cl_voucher_order);
    if (clVoucherOrder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_voucher_order)));
    }
    TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, R.id.tv_order_number);
    if (tvOrderNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_order_number)));
    }
    TextView tvVoucherNumber = ViewBindings.findChildViewById(rootView, R.id.tv_voucher_number);
    if (tvVoucherNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_voucher_number)));
    }
    TextView tvExpired = ViewBindings.findChildViewById(rootView, R.id.tv_expired);
    if (tvExpired == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_expired)));
    }
    ImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.iv_qr_code);
    if (ivQrCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_qr_code)));
    }
    TotalView viewTotal = ViewBindings.findChildViewById(rootView, R.id.view_total);
    if (viewTotal == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_total)));
    }
    ConstraintLayout clPlaceOrder = ViewBindings.findChildViewById(rootView, R.id.cl_place_order);
    if (clPlaceOrder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_place_order)));
    }
    TextView tvOrderNowWithDiscountPrice = ViewBindings.findChildViewById(rootView, R.id.tv_order_now_with_discount_price);
    if (tvOrderNowWithDiscountPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_order_now_with_discount_price)));
    }
    TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.tv_original_price);
    if (tvOriginalPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_original_price)));
    }
    // The LinearLayout cast happens only after all fourteen lookups. A tree with a different root
    // type therefore passes every id check and then fails here with a ClassCastException.
    return new FragmentVoucherDetailBinding((LinearLayout) rootView, ivDeal, tvDealName, tvRestaurantName, tvVoucherDetail, pbLoadingDetail, clVoucherOrder, tvOrderNumber, tvVoucherNumber, tvExpired, ivQrCode, viewTotal, clPlaceOrder, tvOrderNowWithDiscountPrice, tvOriginalPrice);
  }
}
