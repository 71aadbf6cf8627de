/*
 * Binds a goods group item: a ConstraintLayout root with a photo image view, six text views and
 * two plain views. Either inflate overload inflates the layout and passes the root to bind, which
 * looks up all nine children by id in a fixed order and then builds the holder. The first child
 * found missing stops the search, and its resource name is put in the thrown NullPointerException.
 * Callers then update the item through the public fields without further lookups.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnAttributesGoodsGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GlideImageViewCompat, so the view with id iv_goods_group_photo in the layout must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final GlideImageViewCompat ivGoodsGroupPhoto;

  @NonNull
  public final AppCompatTextView tvGoodsGroupAdd;

  @NonNull
  public final AppCompatTextView tvGoodsGroupDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsGroupName;

  @NonNull
  public final AppCompatTextView tvGoodsGroupPrice;

  @NonNull
  public final AppCompatTextView tvGoodsGroupSelectAttrs;

  @NonNull
  public final AppCompatTextView tvGoodsGroupSelectedInfo;

  /**
   * vGoodsGroupMask and vGoodsGroupShade are typed only as View, so any view class carrying these
   * ids satisfies bind.
   */
  @NonNull
  public final View vGoodsGroupMask;

  @NonNull
  public final View vGoodsGroupShade;

  private EnAttributesGoodsGroupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivGoodsGroupPhoto, @NonNull AppCompatTextView tvGoodsGroupAdd,
      @NonNull AppCompatTextView tvGoodsGroupDashPrice,
      @NonNull AppCompatTextView tvGoodsGroupName,
      @NonNull AppCompatTextView tvGoodsGroupPrice,
      @NonNull AppCompatTextView tvGoodsGroupSelectAttrs,
      @NonNull AppCompatTextView tvGoodsGroupSelectedInfo, @NonNull View vGoodsGroupMask,
      @NonNull View vGoodsGroupShade) {
    this.rootView = rootView;
    this.ivGoodsGroupPhoto = ivGoodsGroupPhoto;
    this.tvGoodsGroupAdd = tvGoodsGroupAdd;
    this.tvGoodsGroupDashPrice = tvGoodsGroupDashPrice;
    this.tvGoodsGroupName = tvGoodsGroupName;
    this.tvGoodsGroupPrice = tvGoodsGroupPrice;
    this.tvGoodsGroupSelectAttrs = tvGoodsGroupSelectAttrs;
    this.tvGoodsGroupSelectedInfo = tvGoodsGroupSelectedInfo;
    this.vGoodsGroupMask = vGoodsGroupMask;
    this.vGoodsGroupShade = vGoodsGroupShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnAttributesGoodsGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnAttributesGoodsGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so a given parent only supplies layout params. The root is added
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.en_attributes_goods_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnAttributesGoodsGroupItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both tv_goods_group_price and
      // v_goods_group_shade are absent, only tv_goods_group_price is reported, because the block
      // exits at its check.
      id = R.id.iv_goods_group_photo;
      GlideImageViewCompat ivGoodsGroupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsGroupPhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_add;
      AppCompatTextView tvGoodsGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupAdd == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_dash_price;
      AppCompatTextView tvGoodsGroupDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_name;
      AppCompatTextView tvGoodsGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupName == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_price;
      AppCompatTextView tvGoodsGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_select_attrs;
      AppCompatTextView tvGoodsGroupSelectAttrs = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupSelectAttrs == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_selected_info;
      AppCompatTextView tvGoodsGroupSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupSelectedInfo == null) {
        break missingId;
      }

      id = R.id.v_goods_group_mask;
      View vGoodsGroupMask = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsGroupMask == null) {
        break missingId;
      }

      id = R.id.v_goods_group_shade;
      View vGoodsGroupShade = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsGroupShade == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The ConstraintLayout cast here means a root
      // of another type fails with ClassCastException after the children are found.
      return new EnAttributesGoodsGroupItemLayoutBinding((ConstraintLayout) rootView,
          ivGoodsGroupPhoto, tvGoodsGroupAdd, tvGoodsGroupDashPrice, tvGoodsGroupName,
          tvGoodsGroupPrice, tvGoodsGroupSelectAttrs, tvGoodsGroupSelectedInfo, vGoodsGroupMask,
          vGoodsGroupShade);
    }
    // Reached only through a break, so id holds the child whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
