/*
 * Binds the restaurant popup layout, a FrameLayout and a MaxHeightRecyclerView, by adding the
 * layout's views into a caller's parent and binding that parent as the root. bind can also wrap a
 * view that already holds both children.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.recyclerview.MaxHeightRecyclerView;

public final class UiActivityPopupRestaurantViewBinding implements ViewBinding {
  /**
   * Set to the parent when created through inflate, so getRoot hands back the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout activityPopupRestaurantBg;

  @NonNull
  public final MaxHeightRecyclerView activityPopupRestaurantList;

  private UiActivityPopupRestaurantViewBinding(@NonNull View rootView,
      @NonNull FrameLayout activityPopupRestaurantBg,
      @NonNull MaxHeightRecyclerView activityPopupRestaurantList) {
    this.rootView = rootView;
    this.activityPopupRestaurantBg = activityPopupRestaurantBg;
    this.activityPopupRestaurantList = activityPopupRestaurantList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupRestaurantViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflating because parent both receives the views and is what bind
    // gets as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_activity_popup_restaurant_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiActivityPopupRestaurantViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The background frame is sought first, so if both children are absent the error names
    // activity_popup_restaurant_bg and the list is never searched.
    missingId: {
      id = R.id.activity_popup_restaurant_bg;
      FrameLayout activityPopupRestaurantBg = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRestaurantBg == null) {
        break missingId;
      }

      id = R.id.activity_popup_restaurant_list;
      MaxHeightRecyclerView activityPopupRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRestaurantList == null) {
        break missingId;
      }

      return new UiActivityPopupRestaurantViewBinding(rootView, activityPopupRestaurantBg,
          activityPopupRestaurantList);
    }
    // id still holds the failed lookup when control leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
