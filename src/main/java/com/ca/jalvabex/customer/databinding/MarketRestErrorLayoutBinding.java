/*
 * Binds market_rest_error_layout by inflating it straight into a required parent, so the holder's
 * root is that parent rather than a view of its own, and only back_iv is exposed.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class MarketRestErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIv;

  private MarketRestErrorLayoutBinding(@NonNull View rootView, @NonNull ImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with NullPointerException("parent") before any inflation, since the
    // views need somewhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, and bind then searches from
    // parent; run twice on one parent, the lookup yields back_iv from the earliest child that
    // holds one.
    inflater.inflate(R.layout.market_rest_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketRestErrorLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // No cast: the root stays whatever View was passed in.
      return new MarketRestErrorLayoutBinding(rootView, backIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
