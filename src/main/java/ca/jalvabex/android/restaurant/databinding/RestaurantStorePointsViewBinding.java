/*
 * Binds the two image views and two text views of the restaurant_store_points_view layout, which
 * is inflated directly into a caller's parent. The parent is kept as root, and bind searches it
 * for each required id. Instances come only from inflate or bind, since the constructor is private
 * and takes views already checked as present.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantStorePointsViewBinding implements ViewBinding {
  /**
   * Not a view inflated from the layout: it is whatever container was passed to bind, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIntegralExplain;

  @NonNull
  public final AppCompatImageView ivIntegralScore;

  @NonNull
  public final AppCompatTextView tvIntegralExplain;

  @NonNull
  public final AppCompatTextView tvIntegralScore;

  private RestaurantStorePointsViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivIntegralExplain,
      @NonNull AppCompatImageView ivIntegralScore,
      @NonNull AppCompatTextView tvIntegralExplain,
      @NonNull AppCompatTextView tvIntegralScore) {
    this.rootView = rootView;
    this.ivIntegralExplain = ivIntegralExplain;
    this.ivIntegralScore = ivIntegralScore;
    this.tvIntegralExplain = tvIntegralExplain;
    this.tvIntegralScore = tvIntegralScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantStorePointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_store_points_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantStorePointsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_integral_explain, iv_integral_score, tv_integral_explain,
    // tv_integral_score, and the first null breaks out with id still set to that view's id. If
    // both image views exist but neither text view does, the exception names tv_integral_explain
    // only.
    missingId: {
      id = R.id.iv_integral_explain;
      AppCompatImageView ivIntegralExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralExplain == null) {
        break missingId;
      }

      id = R.id.iv_integral_score;
      AppCompatImageView ivIntegralScore = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralScore == null) {
        break missingId;
      }

      id = R.id.tv_integral_explain;
      AppCompatTextView tvIntegralExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralExplain == null) {
        break missingId;
      }

      id = R.id.tv_integral_score;
      AppCompatTextView tvIntegralScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralScore == null) {
        break missingId;
      }

      return new RestaurantStorePointsViewBinding(rootView, ivIntegralExplain, ivIntegralScore,
          tvIntegralExplain, tvIntegralScore);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // If the id itself is unknown to the resources, this call throws before the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
