/*
 * Binds the activity_compliance layout, which holds a toolbar and two RelativeLayout rows. Callers
 * either inflate the layout or pass an existing view to bind. bind looks the three children up in
 * a fixed order and either builds the binding or throws, naming the first absent ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityComplianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RelativeLayout privacyRl;

  @NonNull
  public final RelativeLayout termsRl;

  private ActivityComplianceBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull RelativeLayout privacyRl,
      @NonNull RelativeLayout termsRl) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.privacyRl = privacyRl;
    this.termsRl = termsRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root, not parent, is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplianceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // still set to the view just looked up.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.privacy_rl;
      RelativeLayout privacyRl = ViewBindings.findChildViewById(rootView, id);
      if (privacyRl == null) {
        break missingId;
      }

      id = R.id.terms_rl;
      RelativeLayout termsRl = ViewBindings.findChildViewById(rootView, id);
      if (termsRl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityComplianceBinding((LinearLayout) rootView, cusTitle, privacyRl, termsRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
