/*
 * Binds the loading dialog layout, a RelativeLayout holding one Lottie animation view. inflate
 * builds the tree and bind checks that the animation view is present before wrapping it with the
 * root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.customer.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child bound; starting or stopping the animation is left to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView lottView;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottView) {
    this.rootView = rootView;
    this.lottView = lottView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only name lott_view when the exception is thrown.
    missingId: {
      id = R.id.lott_view;
      LottieAnimationView lottView = ViewBindings.findChildViewById(rootView, id);
      if (lottView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogLoadingBinding((RelativeLayout) rootView, lottView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
