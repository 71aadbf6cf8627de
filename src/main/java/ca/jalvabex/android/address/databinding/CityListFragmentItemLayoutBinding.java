/*
 * Wraps the inflated city_list_fragment_item_layout, whose root is itself an AppCompatTextView, so
 * there are no child views to look up. Callers either inflate through one of the two inflate
 * overloads or wrap an existing view with bind, and getRoot hands back that same text view.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Bindings class for the layout file R.layout.city_list_fragment_item_layout.
 */
public final class CityListFragmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CityListFragmentItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; when attachToParent
    // is true, the view is added explicitly afterwards.
    View root = inflater.inflate(R.layout.city_list_fragment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CityListFragmentItemLayoutBinding.bind(root);
  }

  @NonNull
  public static CityListFragmentItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an AppCompatTextView.
    return new CityListFragmentItemLayoutBinding((AppCompatTextView) rootView);
  }
}
