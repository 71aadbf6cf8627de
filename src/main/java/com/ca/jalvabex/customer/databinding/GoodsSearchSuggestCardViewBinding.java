/*
 * Binds goods_search_suggest_card_view, a layout whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the views to parent
 * and then binds parent itself, so getRoot returns that parent. bind finds the failure layout, the
 * result list and the name text by id in that order. It throws a NullPointerException naming the
 * first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class GoodsSearchSuggestCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout goodsSearchFailed;

  @NonNull
  public final RecyclerView goodsSearchList;

  @NonNull
  public final TextView goodsSearchName;

  private GoodsSearchSuggestCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout goodsSearchFailed, @NonNull RecyclerView goodsSearchList,
      @NonNull TextView goodsSearchName) {
    this.rootView = rootView;
    this.goodsSearchFailed = goodsSearchFailed;
    this.goodsSearchList = goodsSearchList;
    this.goodsSearchName = goodsSearchName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchSuggestCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the layout has no root of its own to return; a null parent
    // fails with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent, so the lookups in bind search
    // parent's children.
    inflater.inflate(R.layout.goods_search_suggest_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsSearchSuggestCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: failure layout, then list, then name. For example, if
    // goods_search_list is absent, the exception names id/goods_search_list, and goods_search_name
    // is never searched.
    missingId: {
      id = R.id.goods_search_failed;
      LinearLayout goodsSearchFailed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchFailed == null) {
        break missingId;
      }

      id = R.id.goods_search_list;
      RecyclerView goodsSearchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchList == null) {
        break missingId;
      }

      id = R.id.goods_search_name;
      TextView goodsSearchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsSearchName == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view type can be bound as long as
      // the three ids are found under it.
      return new GoodsSearchSuggestCardViewBinding(rootView, goodsSearchFailed, goodsSearchList,
          goodsSearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
