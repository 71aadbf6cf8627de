/*
 * Wraps a layout whose root is itself the LinearLayout exposed as llThirdWays, so both fields
 * point to the same view. inflate creates it from the layout resource, and bind only checks and
 * casts the root. bind does no child lookups, so it can never raise a missing-id error.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.login.R;

public final class LoginThirdWaysLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThirdWays;

  private LoginThirdWaysLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThirdWays) {
    this.rootView = rootView;
    this.llThirdWays = llThirdWays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginThirdWaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginThirdWaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_third_ways_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginThirdWaysLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, because casting null succeeds.
    // The binding would then be built with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as llThirdWays; any root that is not a LinearLayout fails with
    // ClassCastException.
    LinearLayout llThirdWays = (LinearLayout) rootView;

    return new LoginThirdWaysLayoutBinding((LinearLayout) rootView, llThirdWays);
  }
}
