/*
 * Has the same six ids and field types as the binding for order_create_ch_expiry_discount_view,
 * but inflates order_create_en_expiry_discount_view instead. inflate attaches that layout's views
 * under a supplied parent and hands the parent to bind, so getRoot later returns the parent. bind
 * tries each id in order, builds the immutable binding only after all six are found, and otherwise
 * throws naming the first absent id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateEnExpiryDiscountViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat clSeckillView;

  @NonNull
  public final AppCompatImageView ivExpiryDiscountIcon;

  @NonNull
  public final AppCompatTextView tvExpiryDiscountInfo;

  @NonNull
  public final AppCompatTextView tvTimeHour;

  @NonNull
  public final AppCompatTextView tvTimeMinute;

  @NonNull
  public final AppCompatTextView tvTimeSecond;

  /**
   * Only bind calls this constructor, once every lookup has returned a view, so no field is ever
   * null. tvExpiryDiscountInfo and the three time fields share a type, so argument order is the
   * only thing keeping them apart.
   */
  private OrderCreateEnExpiryDiscountViewBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat clSeckillView,
      @NonNull AppCompatImageView ivExpiryDiscountIcon,
      @NonNull AppCompatTextView tvExpiryDiscountInfo, @NonNull AppCompatTextView tvTimeHour,
      @NonNull AppCompatTextView tvTimeMinute, @NonNull AppCompatTextView tvTimeSecond) {
    this.rootView = rootView;
    this.clSeckillView = clSeckillView;
    this.ivExpiryDiscountIcon = ivExpiryDiscountIcon;
    this.tvExpiryDiscountInfo = tvExpiryDiscountInfo;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateEnExpiryDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked by hand because the annotation gives no runtime guarantee, and both
    // the inflater and bind need it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the inflated children are found under parent, not under a
    // separately returned view.
    inflater.inflate(R.layout.order_create_en_expiry_discount_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateEnExpiryDiscountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_seckill_view;
      LinearLayoutCompat clSeckillView = ViewBindings.findChildViewById(rootView, id);
      if (clSeckillView == null) {
        break missingId;
      }

      id = R.id.iv_expiry_discount_icon;
      AppCompatImageView ivExpiryDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiryDiscountIcon == null) {
        break missingId;
      }

      id = R.id.tv_expiry_discount_info;
      AppCompatTextView tvExpiryDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      AppCompatTextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      AppCompatTextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      AppCompatTextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      return new OrderCreateEnExpiryDiscountViewBinding((View) rootView, clSeckillView,
          ivExpiryDiscountIcon, tvExpiryDiscountInfo, tvTimeHour, tvTimeMinute, tvTimeSecond);
    }
    // If cl_seckill_view is absent, the first lookup breaks out with id still
    // R.id.cl_seckill_view, and that name is reported even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
