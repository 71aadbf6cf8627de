/*
 * Binds the score StarLevelView and the business info text of
 * restaurant_bussiness_info_view_layout, which is inflated straight into a container the caller
 * supplies. inflate has no detached form here: the views are attached to parent, and the parent
 * itself becomes the binding's root. getRoot therefore returns that container rather than a newly
 * inflated view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.widgets.StarLevelView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantBussinessInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StarLevelView scoreView;

  @NonNull
  public final AppCompatTextView tvBusinessInfo;

  private RestaurantBussinessInfoViewLayoutBinding(@NonNull View rootView,
      @NonNull StarLevelView scoreView, @NonNull AppCompatTextView tvBusinessInfo) {
    this.rootView = rootView;
    this.scoreView = scoreView;
    this.tvBusinessInfo = tvBusinessInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBussinessInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the binding root, so null is rejected at once with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the non-null parent, which is why
    // bind is then run on parent.
    inflater.inflate(R.layout.restaurant_bussiness_info_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantBussinessInfoViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.score_view;
      StarLevelView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tv_business_info;
      AppCompatTextView tvBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessInfo == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type is accepted.
      return new RestaurantBussinessInfoViewLayoutBinding(rootView, scoreView, tvBusinessInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
