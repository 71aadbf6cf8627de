/*
 * Binds goods_search_suggest_fragment_layout_v2: a LinearLayout root holding one RecyclerView of
 * suggestions. inflate builds the tree and passes its root to bind. bind finds the list by id and
 * throws a NullPointerException naming suggest_rv if it is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class GoodsSearchSuggestFragmentLayoutV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView suggestRv;

  private GoodsSearchSuggestFragmentLayoutV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView suggestRv) {
    this.rootView = rootView;
    this.suggestRv = suggestRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSearchSuggestFragmentLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSearchSuggestFragmentLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_search_suggest_fragment_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSearchSuggestFragmentLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here means suggest_rv is missing, and the message names
    // id/suggest_rv.
    missingId: {
      id = R.id.suggest_rv;
      RecyclerView suggestRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (suggestRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GoodsSearchSuggestFragmentLayoutV2Binding((LinearLayout) rootView, suggestRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
