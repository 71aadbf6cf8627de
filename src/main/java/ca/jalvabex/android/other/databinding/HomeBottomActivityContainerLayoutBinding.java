/*
 * Binds a layout that has no child views to look up: inflate adds the layout's contents straight
 * into the caller's parent, then binds that parent. As a result, getRoot returns the caller's own
 * ViewGroup rather than a newly created view.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.other.R;

public final class HomeBottomActivityContainerLayoutBinding implements ViewBinding {
  private final View rootView;

  private HomeBottomActivityContainerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomActivityContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the parent itself is what gets
    // bound. Calling this twice on one parent adds the contents twice.
    inflater.inflate(R.layout.home_bottom_activity_container_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeBottomActivityContainerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeBottomActivityContainerLayoutBinding(rootView);
  }
}
