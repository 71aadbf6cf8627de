/*
 * Binds market_rest_home_best_sellers_footer_view_layout to a holder with a ConstraintLayout root,
 * an AppCompatImageView and an AppCompatTextView. Inflation, with or without a parent, hands the
 * new view to bind, which resolves iv_best_sellers_more_arrow and then tv_best_sellers_more_info.
 * A holder is returned only when both are found; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeBestSellersFooterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBestSellersMoreArrow;

  @NonNull
  public final AppCompatTextView tvBestSellersMoreInfo;

  private MarketRestHomeBestSellersFooterViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBestSellersMoreArrow,
      @NonNull AppCompatTextView tvBestSellersMoreInfo) {
    this.rootView = rootView;
    this.ivBestSellersMoreArrow = ivBestSellersMoreArrow;
    this.tvBestSellersMoreInfo = tvBestSellersMoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeBestSellersFooterViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the footer is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeBestSellersFooterViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that afterwards when asked, so a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.market_rest_home_best_sellers_footer_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeBestSellersFooterViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_best_sellers_more_arrow;
      // The lookup's type comes from the variable, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException rather than taking the missing-view path.
      AppCompatImageView ivBestSellersMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBestSellersMoreArrow == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_more_info;
      AppCompatTextView tvBestSellersMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersMoreInfo == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MarketRestHomeBestSellersFooterViewLayoutBinding((ConstraintLayout) rootView,
          ivBestSellersMoreArrow, tvBestSellersMoreInfo);
    }
    // The numeric id is turned back into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
