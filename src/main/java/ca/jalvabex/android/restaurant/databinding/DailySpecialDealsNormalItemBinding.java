/*
 * Binds the daily_special_deals_normal_item layout. It holds the photo image view and five text
 * views for name, price, dash price, sales and tag, alongside the ConstraintLayout root. inflate
 * creates the tree without attaching it, adds it to the parent only when asked, and then bind
 * looks up the six children by id. The first absent child ends binding with a NullPointerException
 * that names it.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DailySpecialDealsNormalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView ivDailySpecialDealsPhoto;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsDashPrice;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsName;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsPrice;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsSales;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsTag;

  /**
   * The constructor is private and bind is the only path to it, so all six fields are set and
   * non-null.
   */
  private DailySpecialDealsNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView ivDailySpecialDealsPhoto,
      @NonNull AppCompatTextView tvDailySpecialDealsDashPrice,
      @NonNull AppCompatTextView tvDailySpecialDealsName,
      @NonNull AppCompatTextView tvDailySpecialDealsPrice,
      @NonNull AppCompatTextView tvDailySpecialDealsSales,
      @NonNull AppCompatTextView tvDailySpecialDealsTag) {
    this.rootView = rootView;
    this.ivDailySpecialDealsPhoto = ivDailySpecialDealsPhoto;
    this.tvDailySpecialDealsDashPrice = tvDailySpecialDealsDashPrice;
    this.tvDailySpecialDealsName = tvDailySpecialDealsName;
    this.tvDailySpecialDealsPrice = tvDailySpecialDealsPrice;
    this.tvDailySpecialDealsSales = tvDailySpecialDealsSales;
    this.tvDailySpecialDealsTag = tvDailySpecialDealsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialDealsNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the root where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailySpecialDealsNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so root is the item's own ConstraintLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.daily_special_deals_normal_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailySpecialDealsNormalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run photo first, then dash price, name, price, sales and tag. Because id is set
    // before each search, a break leaves id on the failing view. For example, a layout without
    // tv_daily_special_deals_sales fails there even if the tag is also absent.
    missingId: {
      id = R.id.iv_daily_special_deals_photo;
      // Only descendants of rootView are searched, so the photo must sit inside the root and
      // cannot be the root itself.
      GlideImageView ivDailySpecialDealsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySpecialDealsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_dash_price;
      AppCompatTextView tvDailySpecialDealsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_name;
      AppCompatTextView tvDailySpecialDealsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsName == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_price;
      AppCompatTextView tvDailySpecialDealsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsPrice == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_sales;
      AppCompatTextView tvDailySpecialDealsSales = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsSales == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_tag;
      AppCompatTextView tvDailySpecialDealsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DailySpecialDealsNormalItemBinding((ConstraintLayout) rootView,
          ivDailySpecialDealsPhoto, tvDailySpecialDealsDashPrice, tvDailySpecialDealsName,
          tvDailySpecialDealsPrice, tvDailySpecialDealsSales, tvDailySpecialDealsTag);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
