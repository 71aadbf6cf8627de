/*
 * Wraps the fragment_restaurants_associate tree, rooted at a ConstraintLayout, and exposes its
 * error FrameLayout and search-association RecyclerView as final fields. inflate builds the tree
 * and delegates to bind, which resolves both children and throws a NullPointerException naming the
 * first one absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentRestaurantsAssociateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final RecyclerView searchAssociationRv;

  private FragmentRestaurantsAssociateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorLayout, @NonNull RecyclerView searchAssociationRv) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.searchAssociationRv = searchAssociationRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurants_associate, parent, false);
    // With attachToParent true, the root is added to parent only after inflating with attachToRoot
    // false, so the returned binding wraps this layout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsAssociateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // error_layout is checked before search_association_rv, so a tree lacking both reports
      // error_layout.
      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.search_association_rv;
      RecyclerView searchAssociationRv = ViewBindings.findChildViewById(rootView, id);
      if (searchAssociationRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the top element is not
      // a ConstraintLayout.
      return new FragmentRestaurantsAssociateBinding((ConstraintLayout) rootView, errorLayout,
          searchAssociationRv);
    }
    // getResourceName turns the numeric id back into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
