/*
 * Binds the loading dialog layout, whose own root is a ConstraintLayout holding one required text
 * view, tvShowLoading. Unlike the neighbouring bindings, inflate creates a detached view and adds
 * it to a parent only when asked, so the root is the inflated view itself. The short inflate
 * overload passes no parent and no attachment, and both paths end in bind, which checks for the
 * text view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsDetailLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvShowLoading;

  private FanDealsGoodsDetailLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvShowLoading) {
    this.rootView = rootView;
    this.tvShowLoading = tvShowLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanDealsGoodsDetailLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout params declared on the XML root, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanDealsGoodsDetailLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view manually afterwards, so root is
    // the inflated view rather than parent; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fan_deals_goods_detail_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanDealsGoodsDetailLoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_show_loading;
      AppCompatTextView tvShowLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLoading == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; passing any other root to bind
      // throws ClassCastException here.
      return new FanDealsGoodsDetailLoadingDialogBinding((ConstraintLayout) rootView,
          tvShowLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
