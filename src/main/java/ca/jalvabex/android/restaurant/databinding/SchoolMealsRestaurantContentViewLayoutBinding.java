/*
 * Binds the school meals content layout, a title text and a nested SchoolMealsNoticeView, to typed
 * fields. inflate adds the layout's views into the supplied parent and binds that parent, so
 * getRoot returns the parent, not a separate layout root. bind looks up both IDs in order and
 * throws on the first one that is missing.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals.SchoolMealsNoticeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SchoolMealsRestaurantContentViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SchoolMealsNoticeView schoolMealsNoticeView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SchoolMealsRestaurantContentViewLayoutBinding(@NonNull View rootView,
      @NonNull SchoolMealsNoticeView schoolMealsNoticeView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.schoolMealsNoticeView = schoolMealsNoticeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolMealsRestaurantContentViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.school_meals_restaurant_content_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SchoolMealsRestaurantContentViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.school_meals_notice_view;
      // The lookup is generic, so the cast to SchoolMealsNoticeView happens on this assignment. A
      // view of another class under this ID throws ClassCastException rather than yielding null.
      SchoolMealsNoticeView schoolMealsNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (schoolMealsNoticeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SchoolMealsRestaurantContentViewLayoutBinding(rootView, schoolMealsNoticeView,
          tvTitle);
    }
    // Reached only through a break, when id holds the ID whose view was missing; the resource name
    // makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
