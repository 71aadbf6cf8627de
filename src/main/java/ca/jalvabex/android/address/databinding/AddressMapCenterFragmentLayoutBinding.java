/*
 * Inflates the map-center fragment layout, whose root is a ConstraintLayout, and binds its
 * LottieAnimationView loading animation and its address RecyclerView. Both inflate overloads
 * create the root detached, optionally add it to the parent, and then pass it to bind. bind finds
 * each child by id and builds the binding, or throws a NullPointerException naming the id that is
 * missing.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AddressMapCenterFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rvAddressList;

  private AddressMapCenterFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressMapCenterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressMapCenterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater size the root's layout params for
    // that parent, and leaves the attach decision to the check below.
    View root = inflater.inflate(R.layout.address_map_center_fragment_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressMapCenterFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The loading animation is checked before the list, so if both ids are absent the message
    // names lottie_loading.
    missingId: {
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a ConstraintLayout, the type
      // getRoot promises.
      return new AddressMapCenterFragmentLayoutBinding((ConstraintLayout) rootView, lottieLoading,
          rvAddressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
