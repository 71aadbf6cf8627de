/*
 * Binds an activity layout whose root is a LinearLayout holding a ChRestaurantEvaluateView and a
 * CusToolBar. inflate builds the tree detached, attaches it when asked, and then calls bind, which
 * finds both children by ID. bind returns an instance only when both are present; otherwise it
 * throws, naming the first missing ID. The root must be a LinearLayout for the final cast to
 * succeed.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateView;
import com.ca.jalvabex.customer.R;

public final class ChFoldedEvaluateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChRestaurantEvaluateView goodsEvaluateListView;

  @NonNull
  public final CusToolBar titleBar;

  private ChFoldedEvaluateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ChRestaurantEvaluateView goodsEvaluateListView, @NonNull CusToolBar titleBar) {
    this.rootView = rootView;
    this.goodsEvaluateListView = goodsEvaluateListView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChFoldedEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChFoldedEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the LinearLayout and not the parent; any
    // attaching is done by the following addView.
    View root = inflater.inflate(R.layout.ch_folded_evaluate_activity, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChFoldedEvaluateActivityBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // The evaluate view is checked before the title bar, so if both are absent the message names
      // goods_evaluate_list_view.
      id = R.id.goods_evaluate_list_view;
      ChRestaurantEvaluateView goodsEvaluateListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsEvaluateListView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CusToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children were found.
      return new ChFoldedEvaluateActivityBinding((LinearLayout) rootView, goodsEvaluateListView,
          titleBar);
    }
    // getResourceName turns the ID into its package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
