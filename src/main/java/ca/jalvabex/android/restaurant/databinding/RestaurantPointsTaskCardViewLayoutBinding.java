/*
 * Binds the points task card, holding a title text and a LinearLayout for task rows. inflate adds
 * the layout's views into parent and binds parent itself as root, so the binding has no root view
 * of its own. bind requires both children, finds them in order, and throws a NullPointerException
 * naming the first id not found.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantPointsTaskCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTasks;

  @NonNull
  public final AppCompatTextView tvPointsTaskTitle;

  private RestaurantPointsTaskCardViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout llTasks, @NonNull AppCompatTextView tvPointsTaskTitle) {
    this.rootView = rootView;
    this.llTasks = llTasks;
    this.tvPointsTaskTitle = tvPointsTaskTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPointsTaskCardViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is caught explicitly because the NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.restaurant_points_task_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantPointsTaskCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ll_tasks is absent, the search stops at once and the message names ll_tasks even when
      // tv_points_task_title is also missing.
      id = R.id.ll_tasks;
      LinearLayout llTasks = ViewBindings.findChildViewById(rootView, id);
      if (llTasks == null) {
        break missingId;
      }

      id = R.id.tv_points_task_title;
      AppCompatTextView tvPointsTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTaskTitle == null) {
        break missingId;
      }

      return new RestaurantPointsTaskCardViewLayoutBinding(rootView, llTasks, tvPointsTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
