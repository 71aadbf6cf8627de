/*
 * Binds a goods row: a ConstraintLayout root holding an attributes container with its arrow, two
 * GlideImageViewCompat images (ivGoodsCorner, ivGoodsPhoto), ivGoodsVipLogo and six text views.
 * Either inflate overload produces the root and delegates to bind, which resolves all eleven
 * children by id before constructing the binding. The first absent child stops the lookup and is
 * reported by resource name in a NullPointerException. A layout edit that drops or renames any of
 * these ids therefore fails at bind time rather than when a field is first used.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Each field below is assigned once in the constructor and never reassigned, so the references
 * stay valid for the life of the inflated view.
 */
public final class OrderDetailGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsAttributes;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesArrow;

  /**
   * Declared as GlideImageViewCompat rather than a plain image view, so bind fails with
   * ClassCastException if the layout uses another view type for this id.
   */
  @NonNull
  public final GlideImageViewCompat ivGoodsCorner;

  @NonNull
  public final GlideImageViewCompat ivGoodsPhoto;

  @NonNull
  public final AppCompatImageView ivGoodsVipLogo;

  @NonNull
  public final AppCompatTextView tvGoodsAttribute;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsWeightingDesc;

  @NonNull
  public final AppCompatTextView tvIntegral;

  /**
   * Parameter order matches the lookup order in bind and the field order, so adding a view means
   * editing all three in step.
   */
  private OrderDetailGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsAttributes,
      @NonNull AppCompatImageView ivGoodsAttributesArrow,
      @NonNull GlideImageViewCompat ivGoodsCorner, @NonNull GlideImageViewCompat ivGoodsPhoto,
      @NonNull AppCompatImageView ivGoodsVipLogo, @NonNull AppCompatTextView tvGoodsAttribute,
      @NonNull AppCompatTextView tvGoodsCount, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsWeightingDesc,
      @NonNull AppCompatTextView tvIntegral) {
    this.rootView = rootView;
    this.clGoodsAttributes = clGoodsAttributes;
    this.ivGoodsAttributesArrow = ivGoodsAttributesArrow;
    this.ivGoodsCorner = ivGoodsCorner;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.ivGoodsVipLogo = ivGoodsVipLogo;
    this.tvGoodsAttribute = tvGoodsAttribute;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsWeightingDesc = tvGoodsWeightingDesc;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; use the three-argument form when the row's layout_ attributes must
    // be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; attaching is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.order_detail_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields; with both iv_goods_corner and tv_integral
      // absent, the exception names iv_goods_corner because it is checked first.
      id = R.id.cl_goods_attributes;
      ConstraintLayout clGoodsAttributes = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsAttributes == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_arrow;
      AppCompatImageView ivGoodsAttributesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesArrow == null) {
        break missingId;
      }

      id = R.id.iv_goods_corner;
      GlideImageViewCompat ivGoodsCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCorner == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo;
      GlideImageViewCompat ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.iv_goods_vip_logo;
      AppCompatImageView ivGoodsVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsVipLogo == null) {
        break missingId;
      }

      id = R.id.tv_goods_attribute;
      AppCompatTextView tvGoodsAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttribute == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      AppCompatTextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_weighting_desc;
      AppCompatTextView tvGoodsWeightingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeightingDesc == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OrderDetailGoodsItemLayoutBinding((ConstraintLayout) rootView, clGoodsAttributes,
          ivGoodsAttributesArrow, ivGoodsCorner, ivGoodsPhoto, ivGoodsVipLogo, tvGoodsAttribute,
          tvGoodsCount, tvGoodsName, tvGoodsPrice, tvGoodsWeightingDesc, tvIntegral);
    }
    // id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
