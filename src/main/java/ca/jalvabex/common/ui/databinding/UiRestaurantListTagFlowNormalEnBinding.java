/*
 * Binds a tag layout that consists of one AppCompatTextView from the project's widget package and
 * has no child views. inflate inflates the layout resource and delegates to bind. bind only
 * rejects null and casts the view, so getRoot gives back that same text view.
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
 * A view Binding object can inflate R.layout.ui_restaurant_list_tag_flow_normal_en.
 */
public final class UiRestaurantListTagFlowNormalEnBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private UiRestaurantListTagFlowNormalEnBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantListTagFlowNormalEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListTagFlowNormalEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the text view itself for bind. A requested attach with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ui_restaurant_list_tag_flow_normal_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListTagFlowNormalEnBinding bind(@NonNull View rootView) {
    // The only validation, since there are no children to look up. It throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be the project's AppCompatTextView, or the cast throws ClassCastException.
    return new UiRestaurantListTagFlowNormalEnBinding((AppCompatTextView) rootView);
  }
}
