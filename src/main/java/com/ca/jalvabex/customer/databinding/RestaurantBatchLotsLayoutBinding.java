/*
 * Binds restaurant_batch_lots_layout, whose ConstraintLayout root holds a batch-lots RecyclerView,
 * a prompt LinearLayout and a toolbar. The inflate overloads create the tree and hand it to bind.
 * bind finds the three ids in order and throws a NullPointerException naming the first absent one
 * instead of returning a partial binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class RestaurantBatchLotsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView batchLotsList;

  @NonNull
  public final LinearLayout promptLayout;

  @NonNull
  public final CusToolBar toolbar;

  private RestaurantBatchLotsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView batchLotsList, @NonNull LinearLayout promptLayout,
      @NonNull CusToolBar toolbar) {
    this.rootView = rootView;
    this.batchLotsList = batchLotsList;
    this.promptLayout = promptLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBatchLotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantBatchLotsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_batch_lots_layout, parent, false);
    if (attachToParent) {
      // Adding here, after inflating with attach set to false, keeps the returned binding rooted
      // at the inflated layout. A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantBatchLotsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If promptLayout is missing, the block exits with id = R.id.prompt_layout and the toolbar is
    // never looked up.
    missingId: {
      id = R.id.batch_lots_list;
      RecyclerView batchLotsList = ViewBindings.findChildViewById(rootView, id);
      if (batchLotsList == null) {
        break missingId;
      }

      id = R.id.prompt_layout;
      LinearLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RestaurantBatchLotsLayoutBinding((ConstraintLayout) rootView, batchLotsList,
          promptLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
