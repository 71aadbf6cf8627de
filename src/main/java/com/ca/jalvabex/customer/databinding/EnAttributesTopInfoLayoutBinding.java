/*
 * Holds the five child views of a top info header built from
 * R.layout.en_attributes_top_info_layout, whose root is a ConstraintLayout. Both inflate overloads
 * end in bind, which looks up the photo, dash price, price, title and line ids in that order. If
 * all are present, bind casts the root and builds the binding; otherwise it throws with the name
 * of the first id not found.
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

public final class EnAttributesTopInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivGoodsAttributesTopInfoPhoto;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTopInfoDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTopInfoPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTopInfoTitle;

  @NonNull
  public final View vGoodsAttributesTopInfoLine;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private EnAttributesTopInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivGoodsAttributesTopInfoPhoto,
      @NonNull AppCompatTextView tvGoodsAttributesTopInfoDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesTopInfoPrice,
      @NonNull AppCompatTextView tvGoodsAttributesTopInfoTitle,
      @NonNull View vGoodsAttributesTopInfoLine) {
    this.rootView = rootView;
    this.ivGoodsAttributesTopInfoPhoto = ivGoodsAttributesTopInfoPhoto;
    this.tvGoodsAttributesTopInfoDashPrice = tvGoodsAttributesTopInfoDashPrice;
    this.tvGoodsAttributesTopInfoPrice = tvGoodsAttributesTopInfoPrice;
    this.tvGoodsAttributesTopInfoTitle = tvGoodsAttributesTopInfoTitle;
    this.vGoodsAttributesTopInfoLine = vGoodsAttributesTopInfoLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attachment, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static EnAttributesTopInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnAttributesTopInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params. Attaching is left to the
    // separate addView so that root stays the layout's own view for bind.
    View root = inflater.inflate(R.layout.en_attributes_top_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnAttributesTopInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. If the photo is found
    // but tv_goods_attributes_top_info_dash_price is not, id holds that second id and the message
    // below names it.
    missingId: {
      id = R.id.iv_goods_attributes_top_info_photo;
      GlideImageViewCompat ivGoodsAttributesTopInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAttributesTopInfoPhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_top_info_dash_price;
      AppCompatTextView tvGoodsAttributesTopInfoDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTopInfoDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_top_info_price;
      AppCompatTextView tvGoodsAttributesTopInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTopInfoPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_top_info_title;
      AppCompatTextView tvGoodsAttributesTopInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTopInfoTitle == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_top_info_line;
      View vGoodsAttributesTopInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesTopInfoLine == null) {
        break missingId;
      }

      return new EnAttributesTopInfoLayoutBinding((ConstraintLayout) rootView,
          ivGoodsAttributesTopInfoPhoto, tvGoodsAttributesTopInfoDashPrice,
          tvGoodsAttributesTopInfoPrice, tvGoodsAttributesTopInfoTitle, vGoodsAttributesTopInfoLine);
    }
    // Reached only after a break; the resource name of id becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
