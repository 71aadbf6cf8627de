/*
 * Holds typed references to the views of the after_sales_submit_goods_list_item_layout resource,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up eleven child views by ID and builds the binding only when all of them are present;
 * otherwise it throws and names the first ID it could not find. Every field is final and set once
 * in the private constructor, so a binding always refers to one inflated view tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class AfterSalesSubmitGoodsListItemLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsAttributesTv;

  @NonNull
  public final AppCompatTextView goodsCountDesc;

  /**
   * A nested ConstraintLayout found among the root's descendants, separate from rootView even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout goodsCountLayout;

  /**
   * Unlike the other text fields, this is the androidx AppCompatTextView. That class differs from
   * the imported com.jalvabex class of the same simple name, so it is written fully qualified
   * here, in the constructor and in bind.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView goodsCountTv;

  @NonNull
  public final AppCompatTextView goodsIntegral;

  @NonNull
  public final AppCompatTextView goodsNameTv;

  @NonNull
  public final GlideImageViewCompat goodsPhotoIv;

  @NonNull
  public final GlideImageView goodsSelectedIv;

  @NonNull
  public final MaterialTagFlowLayout goodsTagView;

  @NonNull
  public final AppCompatImageView plusIcon;

  @NonNull
  public final AppCompatImageView reduceIcon;

  /**
   * bind is the only caller, and it passes only views it has already checked for null.
   */
  private AfterSalesSubmitGoodsListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsAttributesTv, @NonNull AppCompatTextView goodsCountDesc,
      @NonNull ConstraintLayout goodsCountLayout,
      @NonNull androidx.appcompat.widget.AppCompatTextView goodsCountTv,
      @NonNull AppCompatTextView goodsIntegral, @NonNull AppCompatTextView goodsNameTv,
      @NonNull GlideImageViewCompat goodsPhotoIv, @NonNull GlideImageView goodsSelectedIv,
      @NonNull MaterialTagFlowLayout goodsTagView, @NonNull AppCompatImageView plusIcon,
      @NonNull AppCompatImageView reduceIcon) {
    this.rootView = rootView;
    this.goodsAttributesTv = goodsAttributesTv;
    this.goodsCountDesc = goodsCountDesc;
    this.goodsCountLayout = goodsCountLayout;
    this.goodsCountTv = goodsCountTv;
    this.goodsIntegral = goodsIntegral;
    this.goodsNameTv = goodsNameTv;
    this.goodsPhotoIv = goodsPhotoIv;
    this.goodsSelectedIv = goodsSelectedIv;
    this.goodsTagView = goodsTagView;
    this.plusIcon = plusIcon;
    this.reduceIcon = reduceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AfterSalesSubmitGoodsListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesSubmitGoodsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when a parent is given, so the parent still supplies layout
    // params while inflate returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.after_sales_submit_goods_list_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, but the root itself must be a
   * ConstraintLayout or the cast at the end throws ClassCastException. Example: if goods_count_tv
   * is absent, the first three lookups succeed, id is left at R.id.goods_count_tv, the break skips
   * the constructor and the exception names that resource.
   */
  @NonNull
  public static AfterSalesSubmitGoodsListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so after a break id is the one that failed. The
    // labeled block lets every check leave to a single shared error path.
    missingId: {
      id = R.id.goods_attributes_tv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the assignment's implicit cast throws ClassCastException if a view
      // with this ID has another type.
      AppCompatTextView goodsAttributesTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsAttributesTv == null) {
        break missingId;
      }

      id = R.id.goods_count_desc;
      AppCompatTextView goodsCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountDesc == null) {
        break missingId;
      }

      id = R.id.goods_count_layout;
      ConstraintLayout goodsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountLayout == null) {
        break missingId;
      }

      id = R.id.goods_count_tv;
      androidx.appcompat.widget.AppCompatTextView goodsCountTv =
          ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_integral;
      AppCompatTextView goodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (goodsIntegral == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      AppCompatTextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_photo_iv;
      GlideImageViewCompat goodsPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhotoIv == null) {
        break missingId;
      }

      id = R.id.goods_selected_iv;
      GlideImageView goodsSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSelectedIv == null) {
        break missingId;
      }

      id = R.id.goods_tag_view;
      MaterialTagFlowLayout goodsTagView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagView == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.reduce_icon;
      AppCompatImageView reduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (reduceIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new AfterSalesSubmitGoodsListItemLayoutBinding((ConstraintLayout) rootView,
          goodsAttributesTv, goodsCountDesc, goodsCountLayout, goodsCountTv, goodsIntegral,
          goodsNameTv, goodsPhotoIv, goodsSelectedIv, goodsTagView, plusIcon, reduceIcon);
    }
    // Turns the numeric ID into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
