/*
 * Binds the coupon list fragment layout, whose root is a LinearLayout, to typed fields for its
 * content area, sort list, empty view, refresh layout and coupon RecyclerView. Callers either
 * inflate, which creates the root and hands it to bind, or call bind on a view they have already
 * inflated; both end in the same lookup. If any of the five children is missing, bind throws
 * instead of returning a partial binding, so every field is non-null once the binding exists.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.ca.jalvabex.coupon.view.widgets.CouponsSortTypeListView;
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout;

public final class FragmentCouponsListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CouponsSortTypeListView couponSortList;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CustomRefreshLayout ftRefresh;

  @NonNull
  public final RecyclerView rvCoupons;

  private FragmentCouponsListV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull CouponsSortTypeListView couponSortList,
      @NonNull LinearLayout emptyView, @NonNull CustomRefreshLayout ftRefresh,
      @NonNull RecyclerView rvCoupons) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.couponSortList = couponSortList;
    this.emptyView = emptyView;
    this.ftRefresh = ftRefresh;
    this.rvCoupons = rvCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when attachToParent is true, so parent
    // still supplies layout params for the new root.
    View root = inflater.inflate(R.layout.fragment_coupons_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsListV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id is the one
    // that failed. For example, a layout with content_view but no coupon_sort_list reports
    // coupon_sort_list.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coupon_sort_list;
      CouponsSortTypeListView couponSortList = ViewBindings.findChildViewById(rootView, id);
      if (couponSortList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ft_refresh;
      CustomRefreshLayout ftRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ftRefresh == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all children have been found.
      return new FragmentCouponsListV2Binding((LinearLayout) rootView, contentView, couponSortList,
          emptyView, ftRefresh, rvCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
