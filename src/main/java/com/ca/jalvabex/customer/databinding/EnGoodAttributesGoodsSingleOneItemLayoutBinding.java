/*
 * Holds typed references to the views of the en_good_attributes_goods_single_one_item_layout
 * resource. inflate builds the view tree from the layout and passes its root to bind. bind looks
 * up ten child views by id in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Any missing view ends the lookups at once with an
 * exception naming that id, so every instance that reaches a caller has all fields set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodAttributesSelectedAttrsInfoView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Exposes its root through the ViewBinding interface so code typed against that interface can use
 * it.
 */
public final class EnGoodAttributesGoodsSingleOneItemLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives; a layout whose root is
   * another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brGoodsAttributesSingleOne;

  @NonNull
  public final GlideImageViewCompat ivGoodsAttributesSingleOneCheck;

  @NonNull
  public final GlideImageViewCompat ivGoodsAttributesSingleOnePhoto;

  @NonNull
  public final LinearLayoutCompat llGoodsAttributesSingleOneAttrs;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleOneDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleOneEdit;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleOneName;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleOnePrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleOneSoldOut;

  /**
   * Custom view from the attributes package; like every other field here, it is required by bind.
   */
  @NonNull
  public final EnGoodAttributesSelectedAttrsInfoView vGoodsAttributesSingleOneSelectedAttrs;

  /**
   * Private so that instances come only from bind, whose checks guarantee that none of these
   * arguments is null.
   */
  private EnGoodAttributesGoodsSingleOneItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brGoodsAttributesSingleOne,
      @NonNull GlideImageViewCompat ivGoodsAttributesSingleOneCheck,
      @NonNull GlideImageViewCompat ivGoodsAttributesSingleOnePhoto,
      @NonNull LinearLayoutCompat llGoodsAttributesSingleOneAttrs,
      @NonNull AppCompatTextView tvGoodsAttributesSingleOneDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesSingleOneEdit,
      @NonNull AppCompatTextView tvGoodsAttributesSingleOneName,
      @NonNull AppCompatTextView tvGoodsAttributesSingleOnePrice,
      @NonNull AppCompatTextView tvGoodsAttributesSingleOneSoldOut,
      @NonNull EnGoodAttributesSelectedAttrsInfoView vGoodsAttributesSingleOneSelectedAttrs) {
    this.rootView = rootView;
    this.brGoodsAttributesSingleOne = brGoodsAttributesSingleOne;
    this.ivGoodsAttributesSingleOneCheck = ivGoodsAttributesSingleOneCheck;
    this.ivGoodsAttributesSingleOnePhoto = ivGoodsAttributesSingleOnePhoto;
    this.llGoodsAttributesSingleOneAttrs = llGoodsAttributesSingleOneAttrs;
    this.tvGoodsAttributesSingleOneDashPrice = tvGoodsAttributesSingleOneDashPrice;
    this.tvGoodsAttributesSingleOneEdit = tvGoodsAttributesSingleOneEdit;
    this.tvGoodsAttributesSingleOneName = tvGoodsAttributesSingleOneName;
    this.tvGoodsAttributesSingleOnePrice = tvGoodsAttributesSingleOnePrice;
    this.tvGoodsAttributesSingleOneSoldOut = tvGoodsAttributesSingleOneSoldOut;
    this.vGoodsAttributesSingleOneSelectedAttrs = vGoodsAttributesSingleOneSelectedAttrs;
  }

  /**
   * Returns the exact view given to bind, not the parent it may have been attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root into a
   * hierarchy itself.
   */
  @NonNull
  public static EnGoodAttributesGoodsSingleOneItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesGoodsSingleOneItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout parameters, while attachToRoot stays
    // false so the returned view is the layout root; attachment, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.en_good_attributes_goods_single_one_item_layout, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attachment, so a failure in bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose class is ConstraintLayout and that contains all ten ids beneath it,
   * whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static EnGoodAttributesGoodsSingleOneItemLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // A null from any lookup breaks out of this block, skipping construction and reaching the
    // throw while id still holds the failed lookup.
    missingId: {
      id = R.id.br_goods_attributes_single_one;
      // findChildViewById looks only beneath rootView and returns null on a miss. A view of the
      // wrong class under this id throws a ClassCastException on assignment rather than being
      // reported as missing.
      Barrier brGoodsAttributesSingleOne = ViewBindings.findChildViewById(rootView, id);
      if (brGoodsAttributesSingleOne == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_single_one_check;
      GlideImageViewCompat ivGoodsAttributesSingleOneCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesSingleOneCheck == null) {
        break missingId;
      }

      id = R.id.iv_goods_attributes_single_one_photo;
      GlideImageViewCompat ivGoodsAttributesSingleOnePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesSingleOnePhoto == null) {
        break missingId;
      }

      id = R.id.ll_goods_attributes_single_one_attrs;
      LinearLayoutCompat llGoodsAttributesSingleOneAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsAttributesSingleOneAttrs == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_one_dash_price;
      AppCompatTextView tvGoodsAttributesSingleOneDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleOneDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_one_edit;
      AppCompatTextView tvGoodsAttributesSingleOneEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleOneEdit == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_one_name;
      AppCompatTextView tvGoodsAttributesSingleOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleOneName == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_one_price;
      AppCompatTextView tvGoodsAttributesSingleOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleOnePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_one_sold_out;
      AppCompatTextView tvGoodsAttributesSingleOneSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleOneSoldOut == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_single_one_selected_attrs;
      EnGoodAttributesSelectedAttrsInfoView vGoodsAttributesSingleOneSelectedAttrs = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesSingleOneSelectedAttrs == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the unchecked root cast can still throw here.
      return new EnGoodAttributesGoodsSingleOneItemLayoutBinding((ConstraintLayout) rootView,
          brGoodsAttributesSingleOne, ivGoodsAttributesSingleOneCheck, ivGoodsAttributesSingleOnePhoto,
          llGoodsAttributesSingleOneAttrs, tvGoodsAttributesSingleOneDashPrice,
          tvGoodsAttributesSingleOneEdit, tvGoodsAttributesSingleOneName,
          tvGoodsAttributesSingleOnePrice, tvGoodsAttributesSingleOneSoldOut,
          vGoodsAttributesSingleOneSelectedAttrs);
    }
    // Example: if iv_goods_attributes_single_one_photo is missing, the barrier and check lookups
    // succeed, the third breaks out, and the message ends with the photo id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
