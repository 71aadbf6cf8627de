/*
 * Binds fragment_home_flow_list_ch to a holder that exposes its ConstraintLayout root and the
 * home_flow_list_rv RecyclerView. inflate creates the view tree and hands it to bind. Only bind
 * searches for the list, and a missing list ends in a NullPointerException rather than a binding
 * with a null field.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentHomeFlowListChBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeFlowListRv;

  private FragmentHomeFlowListChBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeFlowListRv) {
    this.rootView = rootView;
    this.homeFlowListRv = homeFlowListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFlowListChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFlowListChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as passed by the one-argument overload, the root gets no layout params
    // from a parent, and attachToParent must be false.
    View root = inflater.inflate(R.layout.fragment_home_flow_list_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFlowListChBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.home_flow_list_rv;
      RecyclerView homeFlowListRv = ViewBindings.findChildViewById(rootView, R.id.home_flow_list_rv);
      if (homeFlowListRv == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentHomeFlowListChBinding((ConstraintLayout) rootView, homeFlowListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
