/*
 * Binds a discount tag layout made of a single AppCompatTextView from the project's widget
 * package, with no child views. inflate inflates the layout resource and passes the result to
 * bind, which only checks for null and casts the view. getRoot returns that same text view.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate R.layout.ui_restaurant_list_discount_tag_normal_layout.
 */
public final class UiRestaurantListDiscountTagNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private UiRestaurantListDiscountTagNormalLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantListDiscountTagNormalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListDiscountTagNormalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the text view itself, not the parent.
    // Attaching by hand needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_restaurant_list_discount_tag_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListDiscountTagNormalLayoutBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children to look up. A null view throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not the project's AppCompatTextView type, for
    // example an androidx text view.
    return new UiRestaurantListDiscountTagNormalLayoutBinding((AppCompatTextView) rootView);
  }
}
