/*
 * Binds daily_special_deals_normal_view_layout by inflating it straight into a required parent and
 * then binding against that parent. As a result, getRoot returns the parent view rather than a
 * separate layout root. Only a title view and a RecyclerView of goods are looked up, and if either
 * is absent a NullPointerException with its id name is thrown.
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

public final class DailySpecialDealsNormalViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DailySpecialDealsTitleView clDailySpecialDealsTitleView;

  @NonNull
  public final RecyclerView rvDailySpecialDealsGoods;

  /**
   * rootView is kept as a plain View because it is the caller's parent, whatever its type.
   */
  private DailySpecialDealsNormalViewLayoutBinding(@NonNull View rootView,
      @NonNull DailySpecialDealsTitleView clDailySpecialDealsTitleView,
      @NonNull RecyclerView rvDailySpecialDealsGoods) {
    this.rootView = rootView;
    this.clDailySpecialDealsTitleView = clDailySpecialDealsTitleView;
    this.rvDailySpecialDealsGoods = rvDailySpecialDealsGoods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySpecialDealsNormalViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is not enforced at runtime. Without a parent, the
    // inflated views would have nowhere to go and bind would receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form attaches the inflated views to it; the returned view is
    // not used.
    inflater.inflate(R.layout.daily_special_deals_normal_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DailySpecialDealsNormalViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      // There is no cast here: the parent is stored as given.
      return new DailySpecialDealsNormalViewLayoutBinding(rootView, clDailySpecialDealsTitleView,
          rvDailySpecialDealsGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
