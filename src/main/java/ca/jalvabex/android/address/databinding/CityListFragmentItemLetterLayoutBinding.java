/*
 * Holds the letter row of the city list, a layout whose whole tree is one AppCompatTextView, so
 * binding needs no child lookup. Both inflate overloads end in bind, and getRoot returns the same
 * text view that bind received.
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
 * A view Bindings class for the layout file R.layout.city_list_fragment_item_letter_layout.
 */
public final class CityListFragmentItemLetterLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CityListFragmentItemLetterLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListFragmentItemLetterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListFragmentItemLetterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_list_fragment_item_letter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CityListFragmentItemLetterLayoutBinding.bind(root);
  }

  @NonNull
  public static CityListFragmentItemLetterLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException whose message is just rootView,
    // before the cast below would run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CityListFragmentItemLetterLayoutBinding((AppCompatTextView) rootView);
  }
}
