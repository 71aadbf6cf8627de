/*
 * Holds typed references to the goods landing screen, whose framed root contains a nested content
 * layout and an empty-state view. Both inflate overloads end in bind. bind looks up each required
 * child by id and returns a complete binding, or throws an exception that names the first id it
 * could not find. The content part is bound through GoodsLandingContentLayoutBinding, so that
 * class's lookups run inside this one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.cardview.GoodsLandingEmptyView;

public final class GoodsLandingActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a binding for the included content layout, not a raw view, so callers reach its
   * toolbar, list and header through its own fields.
   */
  @NonNull
  public final GoodsLandingContentLayoutBinding contentView;

  @NonNull
  public final GoodsLandingEmptyView goodsLandingEmptyView;

  private GoodsLandingActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GoodsLandingContentLayoutBinding contentView,
      @NonNull GoodsLandingEmptyView goodsLandingEmptyView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.goodsLandingEmptyView = goodsLandingEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLandingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLandingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so parent only supplies layout
    // parameters and attaching is done by hand. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.goods_landing_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLandingActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. Because id
    // holds the last id tried, a missing goods_landing_empty_view produces a message naming that
    // id.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // If a view inside the nested layout is missing, the inner bind throws with its own id
      // before the empty view is ever looked up.
      GoodsLandingContentLayoutBinding binding_contentView = GoodsLandingContentLayoutBinding.bind(contentView);

      id = R.id.goods_landing_empty_view;
      GoodsLandingEmptyView goodsLandingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (goodsLandingEmptyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new GoodsLandingActivityLayoutBinding((FrameLayout) rootView, binding_contentView,
          goodsLandingEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
