/*
 * Gives typed access to two text views, a tag and a top-info title, of the
 * goods_attributes_title_item_layout layout. inflate adds the layout straight into a required
 * parent, and that parent becomes the root. bind resolves each text by id beneath it and fails
 * with the missing view's resource name if either is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsAttributesTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitleItemTag;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTopInfoTitle;

  private GoodsAttributesTitleItemLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvGoodsAttributesTitleItemTag,
      @NonNull AppCompatTextView tvGoodsAttributesTopInfoTitle) {
    this.rootView = rootView;
    this.tvGoodsAttributesTitleItemTag = tvGoodsAttributesTitleItemTag;
    this.tvGoodsAttributesTopInfoTitle = tvGoodsAttributesTopInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAttributesTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails right away with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.goods_attributes_title_item_layout, parent);
    // The binding is built on parent because the inflated views were attached to it, so getRoot
    // returns parent.
    return bind(parent);
  }

  @NonNull
  public static GoodsAttributesTitleItemLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If the tag text is found but the title is not, id holds
    // R.id.tv_goods_attributes_top_info_title when the block is left, so that name is reported.
    missingId: {
      id = R.id.tv_goods_attributes_title_item_tag;
      AppCompatTextView tvGoodsAttributesTitleItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTitleItemTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_top_info_title;
      AppCompatTextView tvGoodsAttributesTopInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTopInfoTitle == null) {
        break missingId;
      }

      return new GoodsAttributesTitleItemLayoutBinding(rootView, tvGoodsAttributesTitleItemTag,
          tvGoodsAttributesTopInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
