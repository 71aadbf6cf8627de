/*
 * Binds the switch-bar title view, which has one required text view. inflate adds the layout's
 * views directly into parent and binds parent as the root, so getRoot returns the caller's own
 * container; bind throws a NullPointerException naming tv_title if no view with that id is found
 * under the root.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPointsSwitchBarTitleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RestaurantPointsSwitchBarTitleViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsSwitchBarTitleViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at run time, so a null parent is rejected here
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_points_switch_bar_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantPointsSwitchBarTitleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Any tv_title already inside parent is also covered by this search, since it spans the
      // whole parent.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RestaurantPointsSwitchBarTitleViewLayoutBinding(rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
