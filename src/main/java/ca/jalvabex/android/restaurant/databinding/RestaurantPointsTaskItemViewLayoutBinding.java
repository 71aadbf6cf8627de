/*
 * Binds one points task row made of an icon and a description. inflate adds the layout's views
 * straight into parent and binds parent as the root, so the id lookups cover everything in parent,
 * not only the views just added. bind needs both children and throws a NullPointerException naming
 * the first id it cannot find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPointsTaskItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivPointsTaskIcon;

  @NonNull
  public final AppCompatTextView tvTaskDesc;

  private RestaurantPointsTaskItemViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivPointsTaskIcon, @NonNull AppCompatTextView tvTaskDesc) {
    this.rootView = rootView;
    this.ivPointsTaskIcon = ivPointsTaskIcon;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsTaskItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming it, since there is nothing to inflate
    // into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_points_task_item_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantPointsTaskItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_points_task_icon;
      AppCompatImageView ivPointsTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsTaskIcon == null) {
        break missingId;
      }

      // Reached only after the icon is found, so a missing description is reported as
      // tv_task_desc.
      id = R.id.tv_task_desc;
      AppCompatTextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      // The root stored is the caller's view exactly as passed to bind, which after inflate is the
      // parent.
      return new RestaurantPointsTaskItemViewLayoutBinding(rootView, ivPointsTaskIcon, tvTaskDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
