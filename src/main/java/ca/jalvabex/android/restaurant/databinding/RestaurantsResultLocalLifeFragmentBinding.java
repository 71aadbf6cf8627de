/*
 * Binds the restaurants_result_local_life_fragment layout, a ConstraintLayout root with one
 * required RecyclerView, rv_result. inflate creates the root detached and adds it to a parent only
 * when asked. bind checks that rv_result exists beneath the root before casting the root and
 * building the binding.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class RestaurantsResultLocalLifeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvResult;

  private RestaurantsResultLocalLifeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsResultLocalLifeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsResultLocalLifeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurants_result_local_life_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsResultLocalLifeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view the labeled block has just one exit: if rv_result is absent
      // under rootView, id is still R.id.rv_result and the message names it.
      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind is
      // handed some other container that happens to hold rv_result.
      return new RestaurantsResultLocalLifeFragmentBinding((ConstraintLayout) rootView, rvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
