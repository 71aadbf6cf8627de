/*
 * Binds an address-choice screen whose LinearLayout root holds an ImageView, a RecyclerView and
 * two TextViews. The inflate overloads funnel into one that inflates the layout and passes the new
 * root to bind. bind resolves the four children by id in a fixed order and returns a binding only
 * when every one is present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first id that was not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentChoiceAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowIconRight;

  @NonNull
  public final RecyclerView rvPopularCitiesChoiceAddress;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvViewCitiesAll;

  private FragmentChoiceAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowIconRight,
      @NonNull RecyclerView rvPopularCitiesChoiceAddress, @NonNull TextView tvMyLocation,
      @NonNull TextView tvViewCitiesAll) {
    this.rootView = rootView;
    this.ivArrowIconRight = ivArrowIconRight;
    this.rvPopularCitiesChoiceAddress = rvPopularCitiesChoiceAddress;
    this.tvMyLocation = tvMyLocation;
    this.tvViewCitiesAll = tvViewCitiesAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so attaching is the caller's choice. When attachToParent is true,
    // parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.fragment_choice_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the failing id to the throw. If the
    // RecyclerView and both TextViews are missing, id is R.id.rv_popular_cities_choice_address.
    // That lookup fails first, and the text views are never searched.
    missingId: {
      id = R.id.iv_arrow_icon_right;
      ImageView ivArrowIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIconRight == null) {
        break missingId;
      }

      id = R.id.rv_popular_cities_choice_address;
      RecyclerView rvPopularCitiesChoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularCitiesChoiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_my_location;
      TextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_view_cities_all;
      TextView tvViewCitiesAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCitiesAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentChoiceAddressBinding((LinearLayout) rootView, ivArrowIconRight,
          rvPopularCitiesChoiceAddress, tvMyLocation, tvViewCitiesAll);
    }
    // Only reached via a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
