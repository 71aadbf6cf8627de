/*
 * Binds the init card layout: an address bubble, a combined address widget, a container, a
 * recycler view for errand types and a next-step text view. inflate adds the layout's content into
 * the given parent and binds that parent, so getRoot returns the caller's parent rather than a
 * view inflated here. bind resolves all five children by ID and either returns a complete binding
 * or throws naming the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressBubbleView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandCombinedAddressView;

public final class ErrandLandingPageInitCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrandAddressBubbleView addressBubbleView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ErrandCombinedAddressView combineAddressView;

  @NonNull
  public final RecyclerView rvErrandType;

  /**
   * This is the androidx AppCompatTextView, not the common widgets AppCompatTextView used by the
   * other bindings in this package, so the two types should not be assumed interchangeable.
   */
  @NonNull
  public final AppCompatTextView tvNextStep;

  private ErrandLandingPageInitCardLayoutBinding(@NonNull View rootView,
      @NonNull ErrandAddressBubbleView addressBubbleView, @NonNull ConstraintLayout clContainer,
      @NonNull ErrandCombinedAddressView combineAddressView,
      @NonNull RecyclerView rvErrandType, @NonNull AppCompatTextView tvNextStep) {
    this.rootView = rootView;
    this.addressBubbleView = addressBubbleView;
    this.clContainer = clContainer;
    this.combineAddressView = combineAddressView;
    this.rvErrandType = rvErrandType;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandLandingPageInitCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no attach flag here: parent must be non-null because the inflater below always
    // attaches to it. A null parent throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.errand_landing_page_init_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandLandingPageInitCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookups follow field order, setting id before each search, and the first null breaks to the
    // throw below. For example, a missing rv_errand_type is reported after the first three lookups
    // succeed.
    missingId: {
      id = R.id.address_bubble_view;
      ErrandAddressBubbleView addressBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (addressBubbleView == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.combine_address_view;
      ErrandCombinedAddressView combineAddressView = ViewBindings.findChildViewById(rootView, id);
      if (combineAddressView == null) {
        break missingId;
      }

      id = R.id.rv_errand_type;
      RecyclerView rvErrandType = ViewBindings.findChildViewById(rootView, id);
      if (rvErrandType == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View containing these five children can serve as
      // the root.
      return new ErrandLandingPageInitCardLayoutBinding(rootView, addressBubbleView, clContainer,
          combineAddressView, rvErrandType, tvNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
