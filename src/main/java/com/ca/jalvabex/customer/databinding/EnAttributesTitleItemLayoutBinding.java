/*
 * Binds the three text views of a title item whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views
 * into that parent and then binds the parent, so getRoot returns the caller's container. bind
 * looks up the subtitle, tag and title ids in that order and throws on the first one absent.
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

public final class EnAttributesTitleItemLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitleItemSubTitle;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitleItemTag;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesTitleItemTitle;

  private EnAttributesTitleItemLayoutBinding(@NonNull View rootView,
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
   * There is no detached overload, so this layout can only be inflated into a parent. The explicit
   * check turns a null parent into a NullPointerException naming it before inflation begins.
   */
  @NonNull
  public static EnAttributesTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent itself. Its return value is
    // dropped because bind needs the parent.
    inflater.inflate(R.layout.en_attributes_title_item_layout, parent);
    return bind(parent);
  }

  /**
   * rootView must be the container that already holds the three text views. No cast is done, so
   * any View type is accepted as long as the lookups succeed.
   */
  @NonNull
  public static EnAttributesTitleItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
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

      return new EnAttributesTitleItemLayoutBinding(rootView, tvGoodsAttributesTitleItemSubTitle,
          tvGoodsAttributesTitleItemTag, tvGoodsAttributesTitleItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
