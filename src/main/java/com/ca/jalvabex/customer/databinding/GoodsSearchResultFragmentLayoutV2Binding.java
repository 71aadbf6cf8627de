/*
 * Binds goods_search_result_fragment_layout_v2: a ConstraintLayout root holding a Lottie animation
 * view and a results RecyclerView. inflate builds the tree and passes its root to bind. bind looks
 * up the animation view first and then the list. It returns an instance only when both are found,
 * otherwise it throws a NullPointerException naming the first id that was not found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class GoodsSearchResultFragmentLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottSearchGoods;

  @NonNull
  public final RecyclerView rvSearchGoods;

  private GoodsSearchResultFragmentLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottSearchGoods, @NonNull RecyclerView rvSearchGoods) {
    this.rootView = rootView;
    this.lottSearchGoods = lottSearchGoods;
    this.rvSearchGoods = rvSearchGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchResultFragmentLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchResultFragmentLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than parent. Attaching happens by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_search_result_fragment_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchResultFragmentLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the failing id reaches the exception. For example, if
    // lott_search_goods is absent, the break happens with id equal to R.id.lott_search_goods, and
    // rv_search_goods is never searched.
    missingId: {
      id = R.id.lott_search_goods;
      LottieAnimationView lottSearchGoods =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottSearchGoods == null) {
        break missingId;
      }

      id = R.id.rv_search_goods;
      RecyclerView rvSearchGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGoods == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsSearchResultFragmentLayoutV2Binding((ConstraintLayout) rootView,
          lottSearchGoods, rvSearchGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
