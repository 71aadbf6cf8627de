/*
 * Binds a tag item layout: a RelativeLayout root holding one TextView, goods_list_tag. Both
 * inflate overloads end in bind, which looks that child up and returns the binding. If the child
 * is absent, bind throws an exception naming the id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class GoodsListItemTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsListTag;

  private GoodsListItemTagItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsListTag) {
    this.rootView = rootView;
    this.goodsListTag = goodsListTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListItemTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListItemTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand when requested, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.goods_list_item_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListItemTagItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the block either returns at once or breaks with id holding
      // goods_list_tag.
      id = R.id.goods_list_tag;
      TextView goodsListTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsListTag == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new GoodsListItemTagItemLayoutBinding((RelativeLayout) rootView, goodsListTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
