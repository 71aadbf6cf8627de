/*
 * Inflates or wraps a list-item layout whose root is a ConstraintLayout and exposes its seven
 * required child views as typed final fields. Both inflate overloads end in bind, which looks up
 * each child by resource id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, the binding
 * holds only references and does no further lookups.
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

public final class DailySpecialDealsShrinkItemBinding implements ViewBinding {
  /**
   * Same object getRoot returns; for a binding made by inflate it is the newly inflated layout
   * root, never the parent passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView ivDailySpecialDealsPhoto;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsDiscountTag;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsName;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsPrice;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsRestaurant;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsTag;

  @NonNull
  public final AppCompatTextView tvDailySpecialDealsUnit;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private DailySpecialDealsShrinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView ivDailySpecialDealsPhoto,
      @NonNull AppCompatTextView tvDailySpecialDealsDiscountTag,
      @NonNull AppCompatTextView tvDailySpecialDealsName,
      @NonNull AppCompatTextView tvDailySpecialDealsPrice,
      @NonNull AppCompatTextView tvDailySpecialDealsRestaurant,
      @NonNull AppCompatTextView tvDailySpecialDealsTag,
      @NonNull AppCompatTextView tvDailySpecialDealsUnit) {
    this.rootView = rootView;
    this.ivDailySpecialDealsPhoto = ivDailySpecialDealsPhoto;
    this.tvDailySpecialDealsDiscountTag = tvDailySpecialDealsDiscountTag;
    this.tvDailySpecialDealsName = tvDailySpecialDealsName;
    this.tvDailySpecialDealsPrice = tvDailySpecialDealsPrice;
    this.tvDailySpecialDealsRestaurant = tvDailySpecialDealsRestaurant;
    this.tvDailySpecialDealsTag = tvDailySpecialDealsTag;
    this.tvDailySpecialDealsUnit = tvDailySpecialDealsUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialDealsShrinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and the root gets no LayoutParams generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailySpecialDealsShrinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams for the root. Attaching
    // stays false because LayoutInflater returns the parent when it attaches, and bind needs the
    // new root itself.
    View root = inflater.inflate(R.layout.daily_special_deals_shrink_item, parent, false);
    // Callers asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailySpecialDealsShrinkItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // only the first missing view is reported. For example, if the photo resolves but the discount
    // tag does not, the message names tv_daily_special_deals_discount_tag and the later views are
    // never looked up.
    missingId: {
      id = R.id.iv_daily_special_deals_photo;
      GlideImageView ivDailySpecialDealsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySpecialDealsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_discount_tag;
      AppCompatTextView tvDailySpecialDealsDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsDiscountTag == null) {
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

      id = R.id.tv_daily_special_deals_restaurant;
      AppCompatTextView tvDailySpecialDealsRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsRestaurant == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_tag;
      AppCompatTextView tvDailySpecialDealsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsTag == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_deals_unit;
      AppCompatTextView tvDailySpecialDealsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialDealsUnit == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all seven children were found.
      return new DailySpecialDealsShrinkItemBinding((ConstraintLayout) rootView,
          ivDailySpecialDealsPhoto, tvDailySpecialDealsDiscountTag, tvDailySpecialDealsName,
          tvDailySpecialDealsPrice, tvDailySpecialDealsRestaurant, tvDailySpecialDealsTag,
          tvDailySpecialDealsUnit);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
