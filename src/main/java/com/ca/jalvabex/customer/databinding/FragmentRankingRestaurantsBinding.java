/*
 * Binds fragment_ranking_restaurants, a ConstraintLayout root holding one required RecyclerView.
 * inflate creates the tree, attaches it if asked, and calls bind. bind either returns a binding
 * with a non-null list reference or throws a NullPointerException naming the missing ID.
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

public final class FragmentRankingRestaurantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rankingListRestaurantsRv;

  private FragmentRankingRestaurantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rankingListRestaurantsRv) {
    this.rootView = rootView;
    this.rankingListRestaurantsRv = rankingListRestaurantsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingRestaurantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_list_restaurants_rv;
      // The generic lookup casts the match to RecyclerView, so a view with this ID but of another
      // class throws ClassCastException before reaching the null check.
      RecyclerView rankingListRestaurantsRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingListRestaurantsRv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout with no prior check, and getRoot relies on that type.
      return new FragmentRankingRestaurantsBinding((ConstraintLayout) rootView,
          rankingListRestaurantsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
