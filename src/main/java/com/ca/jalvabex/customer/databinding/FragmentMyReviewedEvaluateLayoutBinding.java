/*
 * Binds the fragment_my_reviewed_evaluate_layout tree, whose root is a ConstraintLayout, to a
 * single required RecyclerView. Both inflate overloads end in bind. bind looks the list up by ID
 * and throws with the resource name if the list is absent.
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

public final class FragmentMyReviewedEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEvaluateList;

  private FragmentMyReviewedEvaluateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEvaluateList) {
    this.rootView = rootView;
    this.rvEvaluateList = rvEvaluateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReviewedEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReviewedEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching is done
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_reviewed_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReviewedEvaluateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_evaluate_list;
      // A matching view of a class other than RecyclerView fails on the generic cast with
      // ClassCastException, not with the missing-view message.
      RecyclerView rvEvaluateList = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentMyReviewedEvaluateLayoutBinding((ConstraintLayout) rootView,
          rvEvaluateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
