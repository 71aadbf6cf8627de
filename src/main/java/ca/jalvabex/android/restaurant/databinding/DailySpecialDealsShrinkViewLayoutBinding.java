/*
 * Attaches a layout's children into a caller-supplied ViewGroup and binds three of them by id,
 * using that ViewGroup as the root. inflate adds the content to the parent and then calls bind on
 * the parent, so getRoot returns the container the caller passed in rather than a new view. bind
 * checks the title view, the RecyclerView and the background view in that order and throws on the
 * first one absent.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.dailyspecialdeals.views.DailySpecialDealsTitleView;

public final class DailySpecialDealsShrinkViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was handed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DailySpecialDealsTitleView clDailySpecialDealsTitleView;

  @NonNull
  public final RecyclerView rvDailySpecialDealsGoods;

  @NonNull
  public final View vDailySpecialDealsBackground;

  private DailySpecialDealsShrinkViewLayoutBinding(@NonNull View rootView,
      @NonNull DailySpecialDealsTitleView clDailySpecialDealsTitleView,
      @NonNull RecyclerView rvDailySpecialDealsGoods,
      @NonNull View vDailySpecialDealsBackground) {
    this.rootView = rootView;
    this.clDailySpecialDealsTitleView = clDailySpecialDealsTitleView;
    this.rvDailySpecialDealsGoods = rvDailySpecialDealsGoods;
    this.vDailySpecialDealsBackground = vDailySpecialDealsBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialDealsShrinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check keeps a null parent from reaching the inflater, since the content has no
    // container of its own to live in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the content to parent and returns it; the result
    // is unused because bind is given parent directly.
    inflater.inflate(R.layout.daily_special_deals_shrink_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DailySpecialDealsShrinkViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_daily_special_deals_title_view;
      DailySpecialDealsTitleView clDailySpecialDealsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clDailySpecialDealsTitleView == null) {
        break missingId;
      }

      id = R.id.rv_daily_special_deals_goods;
      RecyclerView rvDailySpecialDealsGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvDailySpecialDealsGoods == null) {
        break missingId;
      }

      id = R.id.v_daily_special_deals_background;
      View vDailySpecialDealsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vDailySpecialDealsBackground == null) {
        break missingId;
      }

      return new DailySpecialDealsShrinkViewLayoutBinding(rootView, clDailySpecialDealsTitleView,
          rvDailySpecialDealsGoods, vDailySpecialDealsBackground);
    }
    // Only reached by a break, with id naming the first view in lookup order that was not found
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
