/*
 * Maps the views of the ch_attributes_goods_group_item_layout layout onto typed fields: a photo
 * view, six AppCompatTextView labels and two plain View overlays. Both inflate overloads produce
 * the root and delegate to bind. bind finds every child by id, in declaration order, and
 * constructs the binding only when all nine are present. If any is missing, bind throws
 * NullPointerException carrying the resource name of the first one not found.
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

public final class ChAttributesGoodsGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * vGoodsGroupMask and vGoodsGroupShade are typed as plain View, so any view class with these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View vGoodsGroupMask;

  @NonNull
  public final View vGoodsGroupShade;

  /**
   * The constructor is private and only stores its arguments; bind is responsible for ensuring
   * none is null.
   */
  private ChAttributesGoodsGroupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivGoodsGroupPhoto, @NonNull AppCompatTextView tvGoodsGroupAdd,
      @NonNull AppCompatTextView tvGoodsGroupDashPrice,
      @NonNull AppCompatTextView tvGoodsGroupName, @NonNull AppCompatTextView tvGoodsGroupPrice,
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
  public static ChAttributesGoodsGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChAttributesGoodsGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so the root can be
    // handed to bind before any explicit attach.
    View root = inflater.inflate(R.layout.ch_attributes_goods_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChAttributesGoodsGroupItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id before searching, so a break always leaves id set to the lookup
    // that failed.
    missingId: {
      id = R.id.iv_goods_group_photo;
      // findChildViewById casts to the declared type. A child with this id that is not a
      // GlideImageViewCompat throws ClassCastException rather than triggering the missing-view
      // path.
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

      // This is the last required child. If only this shade view is absent, the other eight
      // lookups succeed and the exception still names v_goods_group_shade.
      id = R.id.v_goods_group_shade;
      View vGoodsGroupShade = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsGroupShade == null) {
        break missingId;
      }

      // This line is reached only when all nine children were found. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new ChAttributesGoodsGroupItemLayoutBinding((ConstraintLayout) rootView,
          ivGoodsGroupPhoto, tvGoodsGroupAdd, tvGoodsGroupDashPrice, tvGoodsGroupName,
          tvGoodsGroupPrice, tvGoodsGroupSelectAttrs, tvGoodsGroupSelectedInfo, vGoodsGroupMask,
          vGoodsGroupShade);
    }
    // The numeric id is converted to its full resource name so the message identifies the missing
    // view; for example, one ending in id/tv_goods_group_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
