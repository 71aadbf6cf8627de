/*
 * Binds the coupon result list activity layout, which holds a toolbar and a RecyclerView under a
 * LinearLayout root. inflate builds the tree from the layout resource and passes the root to bind.
 * bind finds both children by id and keeps them in public fields. A missing id makes bind throw a
 * NullPointerException that names the resource, so a binding is either complete or never created.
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
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class RedeemCouponResultListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RecyclerView rvCouponList;

  private RedeemCouponResultListActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull RecyclerView rvCouponList) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.rvCouponList = rvCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCouponResultListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCouponResultListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose; the parent only supplies layout params, and attaching happens
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.redeem_coupon_result_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCouponResultListActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable always holds the id being searched, so a break leaves it pointing at the
    // view that was not found.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new RedeemCouponResultListActivityLayoutBinding((LinearLayout) rootView, cusTitle,
          rvCouponList);
    }
    // The numeric id is turned into its package:type/name form so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
