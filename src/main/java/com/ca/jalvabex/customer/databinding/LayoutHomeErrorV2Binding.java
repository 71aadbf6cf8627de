/*
 * Binds the views of the home error layout, a screen built from an address changer, two images, a
 * list of popular cities and four text views. The two inflate overloads create the layout and hand
 * its root to bind, while bind can also be called on a view inflated elsewhere. bind finds all
 * eight children in a fixed order and stops at the first absent one with an exception naming it,
 * so a constructed binding never holds a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.top.ChangeAddressView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutHomeErrorV2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to ConstraintLayout, so it can only
   * be set to a view of that class.
   */
  private final ConstraintLayout rootView;

  public final ChangeAddressView homeChangeAddressError;

  public final ImageView ivArrowIconHomeError;

  public final ImageView ivPlaceHolderHomeError;

  /**
   * bind only confirms the list exists; nothing shown here gives it an adapter or layout manager,
   * so the caller has to set those before items appear.
   */
  public final RecyclerView rvPopularCitiesHomeError;

  public final AppCompatTextView tvOpenLocation;

  public final AppCompatTextView tvTipHomeError;

  public final AppCompatTextView tvTryAnotherHomeError;

  public final AppCompatTextView tvViewCitiesHomeError;

  /**
   * Private so the only path to an instance is bind, which passes a non-null view for every
   * argument.
   */
  private LayoutHomeErrorV2Binding(ConstraintLayout rootView,
      ChangeAddressView homeChangeAddressError,
      ImageView ivArrowIconHomeError, ImageView ivPlaceHolderHomeError,
      RecyclerView rvPopularCitiesHomeError, AppCompatTextView tvOpenLocation,
      AppCompatTextView tvTipHomeError,
      AppCompatTextView tvTryAnotherHomeError,
      AppCompatTextView tvViewCitiesHomeError) {
    this.rootView = rootView;
    this.homeChangeAddressError = homeChangeAddressError;
    this.ivArrowIconHomeError = ivArrowIconHomeError;
    this.ivPlaceHolderHomeError = ivPlaceHolderHomeError;
    this.rvPopularCitiesHomeError = rvPopularCitiesHomeError;
    this.tvOpenLocation = tvOpenLocation;
    this.tvTipHomeError = tvTipHomeError;
    this.tvTryAnotherHomeError = tvTryAnotherHomeError;
    this.tvViewCitiesHomeError = tvViewCitiesHomeError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeErrorV2Binding inflate(LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout parameters from its container, so
    // the caller must set them when attaching it later.
    return inflate(inflater, null, false);
  }

  public static LayoutHomeErrorV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved; attaching is
    // deferred to the explicit addView below, which throws NullPointerException if attachToParent
    // is true and the parent is null.
    View root = inflater.inflate(R.layout.layout_home_error_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeErrorV2Binding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // Each failed lookup jumps past the return to the error code after this block, with id still
    // set to the view that could not be found.
    missingId: {
      id = R.id.home_change_address_error;
      ChangeAddressView homeChangeAddressError = ViewBindings.findChildViewById(rootView, id);
      if (homeChangeAddressError == null) {
        break missingId;
      }

      id = R.id.iv_arrow_icon_home_error;
      ImageView ivArrowIconHomeError = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIconHomeError == null) {
        break missingId;
      }

      id = R.id.iv_place_holder_home_error;
      ImageView ivPlaceHolderHomeError = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolderHomeError == null) {
        break missingId;
      }

      id = R.id.rv_popular_cities_home_error;
      RecyclerView rvPopularCitiesHomeError = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularCitiesHomeError == null) {
        break missingId;
      }

      id = R.id.tv_open_location;
      AppCompatTextView tvOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocation == null) {
        break missingId;
      }

      id = R.id.tv_tip_home_error;
      AppCompatTextView tvTipHomeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTipHomeError == null) {
        break missingId;
      }

      id = R.id.tv_try_another_home_error;
      AppCompatTextView tvTryAnotherHomeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAnotherHomeError == null) {
        break missingId;
      }

      id = R.id.tv_view_cities_home_error;
      AppCompatTextView tvViewCitiesHomeError = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCitiesHomeError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which happens
      // only after all eight children have been found.
      return new LayoutHomeErrorV2Binding((ConstraintLayout) rootView, homeChangeAddressError,
          ivArrowIconHomeError, ivPlaceHolderHomeError, rvPopularCitiesHomeError, tvOpenLocation,
          tvTipHomeError, tvTryAnotherHomeError, tvViewCitiesHomeError);
    }
    // The int id is converted to its full resource name so the message identifies the view, for
    // example a missing try-another text ends in id/tv_try_another_home_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
