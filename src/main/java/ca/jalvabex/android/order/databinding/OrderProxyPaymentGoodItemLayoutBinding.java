/*
 * Binds the goods item layout. `inflate` creates the view from its resource, optionally adding it
 * to a parent, and `bind` looks up eight required children by id. The children are stored with the
 * ConstraintLayout root in public final fields. Lookups follow a fixed order, and the first
 * missing id ends `bind` with a NullPointerException naming that resource. Only a fully resolved
 * set of views reaches the private constructor.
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
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class OrderProxyPaymentGoodItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsAttributesDescTv;

  @NonNull
  public final AppCompatStrikeTextView goodsDashPrice;

  @NonNull
  public final GlideImageViewCompat goodsLabelIcon;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final AppCompatTextView goodsNumber;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final AppCompatImageView ivGoodsAttributesExpand;

  @NonNull
  public final GlideImageViewCompat ivGoodsPhoto;

  /**
   * Only `bind` calls this, once every lookup returned non-null. The views are stored exactly as
   * found, so each field refers to a child of the bound root.
   */
  private OrderProxyPaymentGoodItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsAttributesDescTv,
      @NonNull AppCompatStrikeTextView goodsDashPrice, @NonNull GlideImageViewCompat goodsLabelIcon,
      @NonNull AppCompatTextView goodsNameTv, @NonNull AppCompatTextView goodsNumber,
      @NonNull AppCompatTextView goodsPrice, @NonNull AppCompatImageView ivGoodsAttributesExpand,
      @NonNull GlideImageViewCompat ivGoodsPhoto) {
    this.rootView = rootView;
    this.goodsAttributesDescTv = goodsAttributesDescTv;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsLabelIcon = goodsLabelIcon;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumber = goodsNumber;
    this.goodsPrice = goodsPrice;
    this.ivGoodsAttributesExpand = ivGoodsAttributesExpand;
    this.ivGoodsPhoto = ivGoodsPhoto;
  }

  /**
   * Returns the root `bind` was given, typed as ConstraintLayout because `bind` cast it to that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new view detached with unresolved root layout params; the caller must add it
   * somewhere to display it.
   */
  @NonNull
  public static OrderProxyPaymentGoodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("HardCodedStringDetector")
  @NonNull
  public static OrderProxyPaymentGoodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that `inflate` returns the layout's own root; a parent, when
    // given, is used only for layout params.
    View root = inflater.inflate(R.layout.order_proxy_payment_good_item_layout, parent, false);
    // A true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("HardCodedStringDetector")
  @NonNull
  public static OrderProxyPaymentGoodItemLayoutBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the return. The code after the block then reports whichever
    // id was assigned last, which is the one whose lookup came back null.
    missingId: {
      id = R.id.goods_attributes_desc_tv;
      AppCompatTextView goodsAttributesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttributesDescTv == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      AppCompatStrikeTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      // Two fields share the GlideImageViewCompat type. The assignment checks each found view
      // against its declared type, so a mismatched class under this id throws ClassCastException.
      id = R.id.goods_label_icon;
      GlideImageViewCompat goodsLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabelIcon == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_number;
      AppCompatTextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.goods_price;
      AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_expand;
      AppCompatImageView ivGoodsAttributesExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesExpand == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo;
      GlideImageViewCompat ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found; a different root class fails here
      // instead of in a lookup.
      return new OrderProxyPaymentGoodItemLayoutBinding((ConstraintLayout) rootView,
          goodsAttributesDescTv, goodsDashPrice, goodsLabelIcon, goodsNameTv, goodsNumber,
          goodsPrice, ivGoodsAttributesExpand, ivGoodsPhoto);
    }
    // For example, a missing `goods_price` yields a message ending with its full resource name,
    // built from the numeric id kept in `id`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
