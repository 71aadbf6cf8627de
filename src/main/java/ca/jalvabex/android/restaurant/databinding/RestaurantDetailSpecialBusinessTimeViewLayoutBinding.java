/*
 * Binds a LinearLayout for special business times and a title text view that a layout adds
 * directly into a caller's container. inflate puts the layout's children into parent and binds
 * parent, so getRoot returns that container. bind finds both views by id, and if one is missing it
 * throws, naming the first missing one, before anything is built.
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

public final class RestaurantDetailSpecialBusinessTimeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSpecialBusinessTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RestaurantDetailSpecialBusinessTimeViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout llSpecialBusinessTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llSpecialBusinessTime = llSpecialBusinessTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailSpecialBusinessTimeViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent at once. That is why parent cannot
    // be null and why the return value is ignored.
    inflater.inflate(R.layout.restaurant_detail_special_business_time_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailSpecialBusinessTimeViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in order, so if both views are absent the message names ll_special_business_time
    // and tv_title is never searched.
    missingId: {
      id = R.id.ll_special_business_time;
      LinearLayout llSpecialBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialBusinessTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, since it is the caller's container and may be any ViewGroup
      // type.
      return new RestaurantDetailSpecialBusinessTimeViewLayoutBinding(rootView,
          llSpecialBusinessTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
