/*
 * Gives typed access to the item_goods_classify layout: a RelativeLayout root with the
 * tvNameGoodsClassify and tvNumberGoodsClassify TextViews. The inflate overloads create the tree
 * and hand it to bind, which resolves both children by id and builds the binding only if both are
 * present.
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

public final class ItemGoodsClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNameGoodsClassify;

  @NonNull
  public final TextView tvNumberGoodsClassify;

  private ItemGoodsClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNameGoodsClassify, @NonNull TextView tvNumberGoodsClassify) {
    this.rootView = rootView;
    this.tvNameGoodsClassify = tvNameGoodsClassify;
    this.tvNumberGoodsClassify = tvNumberGoodsClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the RelativeLayout root, not the parent;
    // attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsClassifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The name lookup runs first; if it fails the number lookup is skipped and only the name id is
    // reported.
    missingId: {
      id = R.id.tv_name_goods_classify;
      // Assigning to TextView means a child with this id of an incompatible type throws
      // ClassCastException.
      TextView tvNameGoodsClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGoodsClassify == null) {
        break missingId;
      }

      id = R.id.tv_number_goods_classify;
      TextView tvNumberGoodsClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberGoodsClassify == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws.
      return new ItemGoodsClassifyBinding((RelativeLayout) rootView, tvNameGoodsClassify,
          tvNumberGoodsClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
