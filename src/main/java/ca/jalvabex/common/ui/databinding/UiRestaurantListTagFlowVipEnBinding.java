/*
 * Binds a layout whose root is a single text view, with no child lookups, so the binding exposes
 * only getRoot. inflate builds the view and hands it to bind, which checks it and casts it.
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

public final class UiRestaurantListTagFlowVipEnBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private UiRestaurantListTagFlowVipEnBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantListTagFlowVipEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListTagFlowVipEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_restaurant_list_tag_flow_vip_en, parent, false);
    // Attaching needs a non-null parent; the view is added here and never by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListTagFlowVipEnBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView". A non-null view of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiRestaurantListTagFlowVipEnBinding((AppCompatTextView) rootView);
  }
}
