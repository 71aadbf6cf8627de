/*
 * Binds activity_my_evaluate_layout, a LinearLayout root holding a CusToolBar title, a
 * MagicIndicator and a ViewPager2. inflate builds the view tree and passes it to bind, which
 * resolves the three children by id and fails on the first one that is absent. A binding that is
 * returned therefore has every field set.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.library.kit.indicator.MagicIndicator;

public final class ActivityMyEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityMyEvaluateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull MagicIndicator miIndicator,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.miIndicator = miIndicator;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach left false lets the inflater size the root from the parent's
    // layout params without adding it; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_my_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEvaluateLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break skips the constructor call and lands on the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      // Lookups run in order, so if both the indicator and the pager were missing, only
      // mi_indicator would be reported.
      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityMyEvaluateLayoutBinding((LinearLayout) rootView, cusTitle, miIndicator,
          viewPage);
    }
    // getResourceName yields the full package:type/name form, so a missing pager gives a message
    // ending in :id/view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
