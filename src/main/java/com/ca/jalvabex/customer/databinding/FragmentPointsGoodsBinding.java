/*
 * Wraps the fragment_points_goods tree, rooted at a RelativeLayout, together with its one required
 * RecyclerView. inflate builds the tree and hands it to bind. bind can also be called on a tree
 * built elsewhere. Either way, a missing list aborts with a NullPointerException that names the
 * ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentPointsGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPointsGoods;

  private FragmentPointsGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPointsGoods) {
    this.rootView = rootView;
    this.rvPointsGoods = rvPointsGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and gets no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_points_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_points_goods;
      RecyclerView rvPointsGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvPointsGoods == null) {
        break missingId;
      }

      return new FragmentPointsGoodsBinding((RelativeLayout) rootView, rvPointsGoods);
    }
    // Reached only through the break, when id still holds rv_points_goods, the only ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
