/*
 * Inflates the popuwindow_goods_classify layout, or binds an existing view tree, and exposes its
 * RelativeLayout root plus an ImageView, a LinearLayout, a RecyclerView and a plain View as final
 * fields. Control always runs from inflate to bind to the private constructor. bind is also the
 * entry point when the tree was inflated elsewhere, and it throws rather than return a partly
 * filled instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class PopuwindowGoodsClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseGoodsClassify;

  @NonNull
  public final LinearLayout llGoodsClassify;

  @NonNull
  public final RecyclerView rvGoodsClassify;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vTopGoodsClassify;

  private PopuwindowGoodsClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseGoodsClassify, @NonNull LinearLayout llGoodsClassify,
      @NonNull RecyclerView rvGoodsClassify, @NonNull View vTopGoodsClassify) {
    this.rootView = rootView;
    this.ivCloseGoodsClassify = ivCloseGoodsClassify;
    this.llGoodsClassify = llGoodsClassify;
    this.rvGoodsClassify = rvGoodsClassify;
    this.vTopGoodsClassify = vTopGoodsClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popuwindow_goods_classify, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate means the inflate call returns the layout's own
      // root rather than parent, which bind then needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowGoodsClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close_goods_classify;
      ImageView ivCloseGoodsClassify = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGoodsClassify == null) {
        break missingId;
      }

      id = R.id.ll_goods_classify;
      LinearLayout llGoodsClassify = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsClassify == null) {
        break missingId;
      }

      id = R.id.rv_goods_classify;
      RecyclerView rvGoodsClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsClassify == null) {
        break missingId;
      }

      id = R.id.v_top_goods_classify;
      View vTopGoodsClassify = ViewBindings.findChildViewById(rootView, id);
      if (vTopGoodsClassify == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of any class other than
      // RelativeLayout would then throw ClassCastException.
      return new PopuwindowGoodsClassifyBinding((RelativeLayout) rootView, ivCloseGoodsClassify,
          llGoodsClassify, rvGoodsClassify, vTopGoodsClassify);
    }
    // getResourceName renders the failing ID in package:type/name form. Java keeps labels and
    // variables in separate namespaces, so this local may reuse the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
