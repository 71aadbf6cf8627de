/*
 * Binds the restaurant list goods item layout, a ConstraintLayout root holding six child views for
 * a product's name, photo, prices, discount and recommendation. The inflate overloads inflate
 * unattached and optionally add the root to a parent before delegating to bind. bind looks up
 * every child in a fixed order, then casts the root and builds the binding. Any missing child
 * makes it throw with the first missing id's resource name.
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
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.widgets.CustomPriceView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListGoodsItemBinding implements ViewBinding {
  /**
   * The layout's own root, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView restaurantGoodsDashPrice;

  @NonNull
  public final AppCompatTextView restaurantGoodsDiscount;

  @NonNull
  public final AppCompatTextView restaurantGoodsName;

  @NonNull
  public final GlideImageViewCompat restaurantGoodsPhoto;

  /**
   * Typed as the custom price widget, so callers can use its own API instead of setting text on a
   * text view.
   */
  @NonNull
  public final CustomPriceView restaurantGoodsPrice;

  @NonNull
  public final AppCompatTextView restaurantGoodsRecommend;

  private RestaurantListGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView restaurantGoodsDashPrice,
      @NonNull AppCompatTextView restaurantGoodsDiscount,
      @NonNull AppCompatTextView restaurantGoodsName,
      @NonNull GlideImageViewCompat restaurantGoodsPhoto,
      @NonNull CustomPriceView restaurantGoodsPrice,
      @NonNull AppCompatTextView restaurantGoodsRecommend) {
    this.rootView = rootView;
    this.restaurantGoodsDashPrice = restaurantGoodsDashPrice;
    this.restaurantGoodsDiscount = restaurantGoodsDiscount;
    this.restaurantGoodsName = restaurantGoodsName;
    this.restaurantGoodsPhoto = restaurantGoodsPhoto;
    this.restaurantGoodsPrice = restaurantGoodsPrice;
    this.restaurantGoodsRecommend = restaurantGoodsRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root whose layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_list_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListGoodsItemBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view it tried. Reaching
    // the return means all six were found.
    missingId: {
      id = R.id.restaurant_goods_dash_price;
      AppCompatTextView restaurantGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_discount;
      AppCompatTextView restaurantGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_name;
      AppCompatTextView restaurantGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsName == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_photo;
      GlideImageViewCompat restaurantGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_price;
      CustomPriceView restaurantGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPrice == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_recommend;
      AppCompatTextView restaurantGoodsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsRecommend == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // non-ConstraintLayout root would cause a ClassCastException.
      return new RestaurantListGoodsItemBinding((ConstraintLayout) rootView,
          restaurantGoodsDashPrice, restaurantGoodsDiscount, restaurantGoodsName,
          restaurantGoodsPhoto, restaurantGoodsPrice, restaurantGoodsRecommend);
    }
    // Example: if the name and everything checked before it exist but the photo view is missing,
    // id is R.id.restaurant_goods_photo and the message names that resource. The price and
    // recommend views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
