/*
 * Binds market_rest_home_best_sellers_view_layout by inflating it into a required parent. The
 * holder's root is that parent itself, and it exposes a RecyclerView, two AppCompatTextViews and a
 * background View found beneath it. bind checks four ids in turn and throws naming the first one
 * absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeBestSellersViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvBestSellersList;

  @NonNull
  public final AppCompatTextView tvBestSellersMore;

  @NonNull
  public final AppCompatTextView tvBestSellersTitle;

  @NonNull
  public final View vBestSellersBg;

  private MarketRestHomeBestSellersViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvBestSellersList, @NonNull AppCompatTextView tvBestSellersMore,
      @NonNull AppCompatTextView tvBestSellersTitle, @NonNull View vBestSellersBg) {
    this.rootView = rootView;
    this.rvBestSellersList = rvBestSellersList;
    this.tvBestSellersMore = tvBestSellersMore;
    this.tvBestSellersTitle = tvBestSellersTitle;
    this.vBestSellersBg = vBestSellersBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeBestSellersViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with NullPointerException("parent") before inflating, since the views
    // are added to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; a second call on the same
    // parent adds another copy, and bind picks views from the earliest child that holds each id.
    inflater.inflate(R.layout.market_rest_home_best_sellers_view_layout, parent);
    // Binding from parent is what makes getRoot return the container passed in.
    return bind(parent);
  }

  @NonNull
  public static MarketRestHomeBestSellersViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_best_sellers_list;
      RecyclerView rvBestSellersList = ViewBindings.findChildViewById(rootView, id);
      if (rvBestSellersList == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_more;
      AppCompatTextView tvBestSellersMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersMore == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_title;
      AppCompatTextView tvBestSellersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersTitle == null) {
        break missingId;
      }

      id = R.id.v_best_sellers_bg;
      // Typed as a plain View, so this lookup accepts a view of any class with this id.
      View vBestSellersBg = ViewBindings.findChildViewById(rootView, id);
      if (vBestSellersBg == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View type.
      return new MarketRestHomeBestSellersViewLayoutBinding(rootView, rvBestSellersList,
          tvBestSellersMore, tvBestSellersTitle, vBestSellersBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
