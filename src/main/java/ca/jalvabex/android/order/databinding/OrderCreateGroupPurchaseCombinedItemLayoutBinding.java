/*
 * Holds typed references to the views of one combined group-purchase item layout: a photo view,
 * add and reduce icons, a LinearLayoutCompat container and text views for merchant name, product
 * name, type, count, corner, price, price unit and dash price. The inflate overloads create the
 * tree from its layout and pass the root to bind. bind resolves all twelve children by id, one
 * after another, and either returns a fully populated binding or throws, naming the first view it
 * could not find. The fields are public and final, so callers read them directly once bind has
 * returned.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class OrderCreateGroupPurchaseCombinedItemLayoutBinding implements ViewBinding {
  /**
   * The bound root, kept private and exposed through getRoot; bind casts the incoming view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductAdd;

  /**
   * Typed as the shared GlideImageViewCompat widget; bind only checks that a view with this id
   * exists and assigns it to this type.
   */
  @NonNull
  public final GlideImageViewCompat ivProductPhoto;

  @NonNull
  public final AppCompatImageView ivProductReduce;

  @NonNull
  public final LinearLayoutCompat llProductCornerLayout;

  @NonNull
  public final AppCompatStrikeTextView tvGoodsDashPrice;

  @NonNull
  public final AppCompatTextView tvMerchantName;

  @NonNull
  public final AppCompatTextView tvProductCorner;

  @NonNull
  public final AppCompatTextView tvProductCount;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductPriceUnit;

  @NonNull
  public final AppCompatTextView tvProductType;

  /**
   * Private so the only way to get an instance is through bind, which calls it once all twelve
   * references are known to be non-null.
   */
  private OrderCreateGroupPurchaseCombinedItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProductAdd,
      @NonNull GlideImageViewCompat ivProductPhoto,
      @NonNull AppCompatImageView ivProductReduce,
      @NonNull LinearLayoutCompat llProductCornerLayout,
      @NonNull AppCompatStrikeTextView tvGoodsDashPrice,
      @NonNull AppCompatTextView tvMerchantName, @NonNull AppCompatTextView tvProductCorner,
      @NonNull AppCompatTextView tvProductCount, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvProductPrice, @NonNull AppCompatTextView tvProductPriceUnit,
      @NonNull AppCompatTextView tvProductType) {
    this.rootView = rootView;
    this.ivProductAdd = ivProductAdd;
    this.ivProductPhoto = ivProductPhoto;
    this.ivProductReduce = ivProductReduce;
    this.llProductCornerLayout = llProductCornerLayout;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvMerchantName = tvMerchantName;
    this.tvProductCorner = tvProductCorner;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceUnit = tvProductPriceUnit;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no parent-derived
   * layout params.
   */
  @NonNull
  public static OrderCreateGroupPurchaseCombinedItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateGroupPurchaseCombinedItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below rather than to the inflater, while parent still
    // shapes the root's layout params. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.order_create_group_purchase_combined_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateGroupPurchaseCombinedItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which view is reported: if both iv_product_reduce and
    // tv_product_name are missing, id stops at R.id.iv_product_reduce, because that view is
    // checked first and the block is left at once.
    missingId: {
      id = R.id.iv_product_add;
      AppCompatImageView ivProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivProductAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_photo;
      GlideImageViewCompat ivProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      id = R.id.iv_product_reduce;
      AppCompatImageView ivProductReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivProductReduce == null) {
        break missingId;
      }

      // The one container among the lookups; its children are not looked up here, so they have no
      // fields of their own.
      id = R.id.ll_product_corner_layout;
      LinearLayoutCompat llProductCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductCornerLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      AppCompatStrikeTextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      AppCompatTextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_product_corner;
      AppCompatTextView tvProductCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCorner == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      AppCompatTextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_unit;
      AppCompatTextView tvProductPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      AppCompatTextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new OrderCreateGroupPurchaseCombinedItemLayoutBinding((ConstraintLayout) rootView,
          ivProductAdd, ivProductPhoto, ivProductReduce, llProductCornerLayout, tvGoodsDashPrice,
          tvMerchantName, tvProductCorner, tvProductCount, tvProductName, tvProductPrice,
          tvProductPriceUnit, tvProductType);
    }
    // id still holds the lookup that failed, for example R.id.tv_product_type if only the last
    // view is absent, and the resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
