/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so the
 * binding's root is that parent rather than a view made from the layout. inflate adds the layout's
 * content to parent and then runs bind on parent. bind looks for six required children in a fixed
 * order: a LinearLayoutCompat, an image view and four text views. All six must be found before the
 * private constructor runs, and the first absent id aborts with a NullPointerException that names
 * it.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MiniShopCartExpiryDiscountViewBinding implements ViewBinding {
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

  private MiniShopCartExpiryDiscountViewBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat clSeckillView, @NonNull AppCompatImageView ivExpiryDiscountIcon,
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
  public static MiniShopCartExpiryDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating, so a null parent fails with the message "parent" and not
    // somewhere inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. bind then receives parent
    // itself, which is why this overload takes no attachToParent flag and has no variant without a
    // parent.
    inflater.inflate(R.layout.mini_shop_cart_expiry_discount_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MiniShopCartExpiryDiscountViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.cl_seckill_view;
      // Each find is typed by the variable it is assigned to. A view that has this id but is not a
      // LinearLayoutCompat therefore fails with ClassCastException instead of the missing-view
      // error.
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

      return new MiniShopCartExpiryDiscountViewBinding(rootView, clSeckillView, ivExpiryDiscountIcon,
          tvExpiryDiscountInfo, tvTimeHour, tvTimeMinute, tvTimeSecond);
    }
    // If the hour, minute and second views are all absent, only tv_time_hour is reported. The
    // break happens at the first failed find, so id is never advanced to the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
