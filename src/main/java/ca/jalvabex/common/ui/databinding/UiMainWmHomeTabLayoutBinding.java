/*
 * Wraps a layout that is inflated straight into a caller's container and keeps only that container
 * as its root. No child views are looked up, so bind only checks for null.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.common.ui.R;

public final class UiMainWmHomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UiMainWmHomeTabLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMainWmHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is added into parent, which also becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, and bind then receives
    // parent, so getRoot returns the caller's container, not a new view.
    inflater.inflate(R.layout.ui_main_wm_home_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiMainWmHomeTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiMainWmHomeTabLayoutBinding(rootView);
  }
}
