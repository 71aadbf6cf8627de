/*
 * Binds the two image views and two text views that the
 * goods_detail_fan_deals_ai_description_card_layout resource inflates into a caller's container.
 * inflate requires that container, adds the layout's children straight into it and binds the
 * container itself, so getRoot returns the caller's view. bind searches for each child by id in
 * order and throws, naming the first id not found, instead of returning a partly filled binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsDetailFanDealsAiDescriptionCardLayoutBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent; after a direct bind call, it is the view passed
   * in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvAiDescription;

  @NonNull
  public final AppCompatTextView tvAiDescriptionRemark;

  private GoodsDetailFanDealsAiDescriptionCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatTextView tvAiDescription,
      @NonNull AppCompatTextView tvAiDescriptionRemark) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.tvAiDescription = tvAiDescription;
    this.tvAiDescriptionRemark = tvAiDescriptionRemark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailFanDealsAiDescriptionCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only an annotation; a null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the layout's views are added to it as they are inflated, and the
    // returned view is not needed.
    inflater.inflate(R.layout.goods_detail_fan_deals_ai_description_card_layout, parent);
    // Binding parent means the id search covers all of parent's descendants, including any that
    // existed before this inflate.
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailFanDealsAiDescriptionCardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run iv_bg, iv_title, tv_ai_description, then tv_ai_description_remark. If both text
    // views were absent, only tv_ai_description would be reported, since its break comes first.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_description;
      AppCompatTextView tvAiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDescription == null) {
        break missingId;
      }

      id = R.id.tv_ai_description_remark;
      AppCompatTextView tvAiDescriptionRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDescriptionRemark == null) {
        break missingId;
      }

      // All four references are non-null here, matching the @NonNull fields.
      return new GoodsDetailFanDealsAiDescriptionCardLayoutBinding(rootView, ivBg, ivTitle,
          tvAiDescription, tvAiDescriptionRemark);
    }
    // Converts the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
