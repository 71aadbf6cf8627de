/*
 * Wraps the home_search_view_v2 layout so callers reach its marquee view and hint text view
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up both children once and builds the instance, or throws if either
 * child is missing, so no binding exists for an incomplete tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.widgets.CustomMarqueeView;

public final class HomeSearchViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMarqueeView marqueeView;

  @NonNull
  public final TextView tvHintHomeSearch;

  private HomeSearchViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomMarqueeView marqueeView, @NonNull TextView tvHintHomeSearch) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
    this.tvHintHomeSearch = tvHintHomeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view, so the addView call below is the only place the view gets attached.
    View root = inflater.inflate(R.layout.home_search_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchViewV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first missing id; a tree
    // with marqueeView but no tv_hint_home_search exits at the second check, and the message names
    // tv_hint_home_search.
    missingId: {
      id = R.id.marqueeView;
      CustomMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.tv_hint_home_search;
      TextView tvHintHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHomeSearch == null) {
        break missingId;
      }

      return new HomeSearchViewV2Binding((LinearLayout) rootView, marqueeView, tvHintHomeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
