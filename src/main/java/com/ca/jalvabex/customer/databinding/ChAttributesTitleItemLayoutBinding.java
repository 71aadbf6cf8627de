/*
 * Binds three text views of a title item layout whose content is always inflated directly into a
 * caller-supplied parent. Because of that there is no detached inflate variant, the parent is
 * required, and bind searches the parent rather than a root created by the layout. The stored root
 * is therefore whatever view was passed to bind, and it is never cast. The subtitle, tag and title
 * views must all be found, or bind throws naming the first one that is missing.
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

public final class ChAttributesTitleItemLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the view handed to bind, usually the parent that inflate
   * filled.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitleItemSubTitle;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitleItemTag;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitleItemTitle;

  private ChAttributesTitleItemLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvGoodsAttributesTitleItemSubTitle,
      @NonNull AppCompatTextView tvGoodsAttributesTitleItemTag,
      @NonNull AppCompatTextView tvGoodsAttributesTitleItemTitle) {
    this.rootView = rootView;
    this.tvGoodsAttributesTitleItemSubTitle = tvGoodsAttributesTitleItemSubTitle;
    this.tvGoodsAttributesTitleItemTag = tvGoodsAttributesTitleItemTag;
    this.tvGoodsAttributesTitleItemTitle = tvGoodsAttributesTitleItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a non-null parent and no attach flag: the layout's views always become children of that
   * parent.
   */
  @NonNull
  public static ChAttributesTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the annotation alone does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, this inflate attaches to the parent and returns the
    // parent, so its result is not needed.
    inflater.inflate(R.layout.ch_attributes_title_item_layout, parent);
    // bind gets the parent, not a new root, and searches beneath it for the three IDs.
    return bind(parent);
  }

  @NonNull
  public static ChAttributesTitleItemLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and is used in the
    // message.
    int id;
    missingId: {
      // Checked in order subtitle, tag, title; the first one absent stops the search and is the
      // one reported.
      id = R.id.tv_goods_attributes_title_item_sub_title;
      AppCompatTextView tvGoodsAttributesTitleItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTitleItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_title_item_tag;
      AppCompatTextView tvGoodsAttributesTitleItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTitleItemTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_title_item_title;
      AppCompatTextView tvGoodsAttributesTitleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesTitleItemTitle == null) {
        break missingId;
      }

      // No cast is applied, so any view type is accepted as the root as long as the three children
      // are found.
      return new ChAttributesTitleItemLayoutBinding(rootView, tvGoodsAttributesTitleItemSubTitle,
          tvGoodsAttributesTitleItemTag, tvGoodsAttributesTitleItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
