/*
 * Binds the common_recommend_goods_dine_in_layout_ch layout. Its photo, goods name, restaurant
 * name, price, dash price, discount tag and product type views become public fields next to the
 * ConstraintLayout root. inflate builds the tree detached from any parent, attaches it only on
 * request and passes it to bind. bind resolves all seven children or throws, and callers then
 * reach the views through the fields instead of repeated lookups.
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

public final class CommonRecommendGoodsDineInLayoutChBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dashPriceView;

  @NonNull
  public final AppCompatTextView goodsNameView;

  @NonNull
  public final GlideImageViewCompat goodsPhoto;

  @NonNull
  public final CustomPriceView priceView;

  @NonNull
  public final AppCompatTextView restaurantNameView;

  @NonNull
  public final AppCompatTextView tvDiscountTag;

  @NonNull
  public final AppCompatTextView tvProductType;

  /**
   * The constructor is private, so every instance passes through bind and holds seven non-null
   * views.
   */
  private CommonRecommendGoodsDineInLayoutChBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dashPriceView, @NonNull AppCompatTextView goodsNameView,
      @NonNull GlideImageViewCompat goodsPhoto, @NonNull CustomPriceView priceView,
      @NonNull AppCompatTextView restaurantNameView, @NonNull AppCompatTextView tvDiscountTag,
      @NonNull AppCompatTextView tvProductType) {
    this.rootView = rootView;
    this.dashPriceView = dashPriceView;
    this.goodsNameView = goodsNameView;
    this.goodsPhoto = goodsPhoto;
    this.priceView = priceView;
    this.restaurantNameView = restaurantNameView;
    this.tvDiscountTag = tvDiscountTag;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecommendGoodsDineInLayoutChBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecommendGoodsDineInLayoutChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself comes back, and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.common_recommend_goods_dine_in_layout_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecommendGoodsDineInLayoutChBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from dash_price_view to tv_product_type and stop at the first miss. A layout
    // lacking both price_view and tv_discount_tag reports only price_view, because id still holds
    // that id at the break.
    missingId: {
      id = R.id.dash_price_view;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when the root is not a ViewGroup, so this first lookup would fail.
      AppCompatTextView dashPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      AppCompatTextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_photo;
      GlideImageViewCompat goodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhoto == null) {
        break missingId;
      }

      id = R.id.price_view;
      CustomPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.restaurant_name_view;
      AppCompatTextView restaurantNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameView == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag;
      AppCompatTextView tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      AppCompatTextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new CommonRecommendGoodsDineInLayoutChBinding((ConstraintLayout) rootView, dashPriceView,
          goodsNameView, goodsPhoto, priceView, restaurantNameView, tvDiscountTag, tvProductType);
    }
    // getResourceName turns the int id into its package:type/name form for the message. An id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
