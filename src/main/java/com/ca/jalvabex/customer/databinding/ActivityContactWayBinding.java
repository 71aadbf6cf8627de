/*
 * Binds the activity_contact_way layout, which holds a toolbar and the RecyclerView rvContactWay.
 * inflate creates the views and calls bind, which looks both children up by ID. Each search covers
 * the descendants of rootView rather than rootView itself. bind throws NullPointerException with
 * the resource name when a child is absent.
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

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityContactWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RecyclerView rvContactWay;

  private ActivityContactWayBinding(@NonNull LinearLayout rootView, @NonNull CusToolBar cusTitle,
      @NonNull RecyclerView rvContactWay) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.rvContactWay = rvContactWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. attachToParent true then adds it
    // to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_contact_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      // Reached only when cus_title was found; a missing toolbar stops the search before this
      // lookup.
      id = R.id.rv_contact_way;
      RecyclerView rvContactWay = ViewBindings.findChildViewById(rootView, id);
      if (rvContactWay == null) {
        break missingId;
      }

      return new ActivityContactWayBinding((LinearLayout) rootView, cusTitle, rvContactWay);
    }
    // getResourceName gives the full name (package, type and entry) of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
