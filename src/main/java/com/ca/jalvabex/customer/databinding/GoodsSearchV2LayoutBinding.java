/*
 * Binds the goods_search_v2_layout resource to typed fields. inflate builds the view tree, and
 * bind finds the container frame and the top search bar inside it, wrapping the search bar in its
 * own LayoutSearchRestaurantTopBinding. The root must be a LinearLayout because bind casts it, and
 * a missing child makes bind throw rather than return a partly filled object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class GoodsSearchV2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LayoutSearchRestaurantTopBinding llTopGoodsFind;

  private GoodsSearchV2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout,
      @NonNull LayoutSearchRestaurantTopBinding llTopGoodsFind) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.llTopGoodsFind = llTopGoodsFind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets its layout params, but attaching is left to addView below.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.goods_search_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchV2LayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_goods_find;
      View llTopGoodsFind = ViewBindings.findChildViewById(rootView, id);
      if (llTopGoodsFind == null) {
        break missingId;
      }
      // Binding the nested layout here checks the children it requires too, and any failure there
      // comes from its own bind before this object is built.
      LayoutSearchRestaurantTopBinding binding_llTopGoodsFind = LayoutSearchRestaurantTopBinding.bind(llTopGoodsFind);

      return new GoodsSearchV2LayoutBinding((LinearLayout) rootView, containerLayout,
          binding_llTopGoodsFind);
    }
    // id still holds the last lookup tried, so a missing ll_top_goods_find gives a message naming
    // that resource rather than container_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
