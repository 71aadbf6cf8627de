/*
 * Holds direct references to the views of one order-status row, so callers skip repeated lookups.
 * Both inflate overloads end in the three-argument one. That one inflates the layout and hands its
 * root to bind. bind looks up each child by ID, stops at the first one missing, and passes the
 * views found to the private constructor. getRoot returns the same top view that bind received.
 * The row is added to a hierarchy only when attachToParent is true; otherwise the caller adds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/view_order_status_parent.xml that the code binds. */
public final class ViewOrderStatusParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRestaurantsStatus;

  @NonNull
  public final ImageView ivDropDownRestaurantStatus;

  @NonNull
  public final LinearLayout statusDescViewContainer;

  private ViewOrderStatusParentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRestaurantsStatus, @NonNull ImageView ivDropDownRestaurantStatus, @NonNull LinearLayout statusDescViewContainer) {
    this.rootView = rootView;
    this.tvRestaurantsStatus = tvRestaurantsStatus;
    this.ivDropDownRestaurantStatus = ivDropDownRestaurantStatus;
    this.statusDescViewContainer = statusDescViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderStatusParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The returned root
    // is then the layout's own view rather than parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_order_status_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStatusParentBinding bind(@NonNull View rootView) {
    // The IDs are checked in order, so the exception names only the first missing view.
    TextView tvRestaurantsStatus = ViewBindings.findChildViewById(rootView, R.id.tv_restaurants_status);
    if (tvRestaurantsStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_restaurants_status)));
    }
    ImageView ivDropDownRestaurantStatus = ViewBindings.findChildViewById(rootView, R.id.iv_drop_down_restaurant_status);
    if (ivDropDownRestaurantStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_drop_down_restaurant_status)));
    }
    LinearLayout statusDescViewContainer = ViewBindings.findChildViewById(rootView, R.id.status_desc_view_container);
    if (statusDescViewContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.status_desc_view_container)));
    }
    return new ViewOrderStatusParentBinding((LinearLayout) rootView, tvRestaurantsStatus, ivDropDownRestaurantStatus, statusDescViewContainer);
  }
}
