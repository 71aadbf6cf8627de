/*
 * Binds layout_points_mall_choose_business, a RelativeLayout root with two LinearLayouts, a nested
 * RelativeLayout and a plain View, to typed fields. The inflate overloads create the tree and hand
 * it to bind, which a caller may also invoke on an existing tree. bind looks up four ids in a
 * fixed order and fails with a NullPointerException naming the first one absent.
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

import com.ca.jalvabex.customer.R;

public final class LayoutPointsMallChooseBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llForRecord;

  @NonNull
  public final LinearLayout llIntegralDetails;

  @NonNull
  public final RelativeLayout rlChooseBusiness;

  /**
   * Typed as plain View, so whatever view type carries v_points_mall in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View vPointsMall;

  private LayoutPointsMallChooseBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llForRecord, @NonNull LinearLayout llIntegralDetails,
      @NonNull RelativeLayout rlChooseBusiness, @NonNull View vPointsMall) {
    this.rootView = rootView;
    this.llForRecord = llForRecord;
    this.llIntegralDetails = llIntegralDetails;
    this.rlChooseBusiness = rlChooseBusiness;
    this.vPointsMall = vPointsMall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsMallChooseBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsMallChooseBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while attach is false; the addView below does the
    // attaching, and throws if the flag is true but parent is null.
    View root = inflater.inflate(R.layout.layout_points_mall_choose_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsMallChooseBusinessBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view is reported by name.
    int id;
    // Lookup order is ll_for_record, ll_integral_details, rl_choose_business, v_points_mall; if
    // the last two are missing, the message names rl_choose_business.
    missingId: {
      id = R.id.ll_for_record;
      LinearLayout llForRecord = ViewBindings.findChildViewById(rootView, id);
      if (llForRecord == null) {
        break missingId;
      }

      id = R.id.ll_integral_details;
      LinearLayout llIntegralDetails = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralDetails == null) {
        break missingId;
      }

      id = R.id.rl_choose_business;
      RelativeLayout rlChooseBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseBusiness == null) {
        break missingId;
      }

      id = R.id.v_points_mall;
      View vPointsMall = ViewBindings.findChildViewById(rootView, id);
      if (vPointsMall == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutPointsMallChooseBusinessBinding((RelativeLayout) rootView, llForRecord,
          llIntegralDetails, rlChooseBusiness, vPointsMall);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
