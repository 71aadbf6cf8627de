/*
 * Binds the goods_ch_evaluate_list_layout layout, whose ConstraintLayout root holds an image
 * RecyclerView plus top and bottom evaluate info cards. The inflate overloads create the root,
 * optionally attach it, and pass it to bind. bind finds the three children and builds the binding
 * only when all of them exist. Callers then reach the list and cards through the public fields;
 * the binding keeps no other state.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateBottomInfoCard;
import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateTopInfoCard;
import com.ca.jalvabex.customer.R;

public final class GoodsChEvaluateListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view is stored; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvImgInfo;

  @NonNull
  public final ChRestaurantEvaluateBottomInfoCard vBottomInfo;

  @NonNull
  public final ChRestaurantEvaluateTopInfoCard vTopInfo;

  private GoodsChEvaluateListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImgInfo, @NonNull ChRestaurantEvaluateBottomInfoCard vBottomInfo,
      @NonNull ChRestaurantEvaluateTopInfoCard vTopInfo) {
    this.rootView = rootView;
    this.rvImgInfo = rvImgInfo;
    this.vBottomInfo = vBottomInfo;
    this.vTopInfo = vTopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsChEvaluateListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsChEvaluateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated ConstraintLayout; a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.goods_ch_evaluate_list_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsChEvaluateListLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run rv_img_info, then v_bottom_info, then v_top_info. Only the first missing one is
    // reported, since break skips the rest.
    missingId: {
      id = R.id.rv_img_info;
      RecyclerView rvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvImgInfo == null) {
        break missingId;
      }

      id = R.id.v_bottom_info;
      ChRestaurantEvaluateBottomInfoCard vBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomInfo == null) {
        break missingId;
      }

      id = R.id.v_top_info;
      ChRestaurantEvaluateTopInfoCard vTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTopInfo == null) {
        break missingId;
      }

      // The root is cast only after all three children resolve, so a wrong root type gives a
      // ClassCastException instead of the missing-view message.
      return new GoodsChEvaluateListLayoutBinding((ConstraintLayout) rootView, rvImgInfo,
          vBottomInfo, vTopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
