/*
 * Exposes six views of an expiry-discount layout as typed final fields: one LinearLayoutCompat,
 * one icon and four text views, including separate hour, minute and second fields. inflate
 * attaches the layout under the given parent and binds against that parent, which becomes the root
 * returned by getRoot. bind looks up the six ids in declaration order and builds the binding only
 * when all of them are found. Otherwise it throws with the first missing id's resource name.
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

public final class OrderCreateChExpiryDiscountViewBinding implements ViewBinding {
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
   * This constructor is private and bind is its only caller, after all six lookups succeed. The
   * four text views share one type, so swapping any two of them in bind's call would compile but
   * attach the wrong views to the fields.
   */
  private OrderCreateChExpiryDiscountViewBinding(@NonNull View rootView,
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
  public static OrderCreateChExpiryDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is stopped here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the new views to parent; bind then searches parent, which also
    // becomes the root.
    inflater.inflate(R.layout.order_create_ch_expiry_discount_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateChExpiryDiscountViewBinding bind(@NonNull View rootView) {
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

      return new OrderCreateChExpiryDiscountViewBinding((View) rootView, clSeckillView,
          ivExpiryDiscountIcon, tvExpiryDiscountInfo, tvTimeHour, tvTimeMinute, tvTimeSecond);
    }
    // If only tv_time_minute is missing, the lookups through tv_time_hour succeed and id stays
    // R.id.tv_time_minute, so that name is reported and tv_time_second is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
