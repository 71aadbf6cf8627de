/*
 * Gives typed access to the after_sales_detail_activity_layout layout: a LinearLayout root holding
 * a toolbar and a RecyclerView. inflate creates the tree and delegates to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first missing one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.CusToolBar;

public final class AfterSalesDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RecyclerView rvAfterSalesDetail;

  private AfterSalesDetailActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull RecyclerView rvAfterSalesDetail) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.rvAfterSalesDetail = rvAfterSalesDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment is the explicit addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.after_sales_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Checks run cus_title first. If both views are missing, only cus_title is reported.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.rv_after_sales_detail;
      RecyclerView rvAfterSalesDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAfterSalesDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even though
      // both lookups succeeded.
      return new AfterSalesDetailActivityLayoutBinding((LinearLayout) rootView, cusTitle,
          rvAfterSalesDetail);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
