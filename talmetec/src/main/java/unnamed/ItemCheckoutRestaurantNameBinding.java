/*
 * Binds the two texts of the merge layout item_checkout_restaurant_name, whose views become
 * children of the given parent. inflate adds them to parent, and bind looks the texts up from
 * there, throwing on the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/item_checkout_restaurant_name.xml that the code binds. */
public final class ItemCheckoutRestaurantNameBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, because the root is whatever parent the merge was
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRestName;

  @NonNull
  public final TextView tvAddItems;

  private ItemCheckoutRestaurantNameBinding(@NonNull View rootView, @NonNull TextView tvRestName, @NonNull TextView tvAddItems) {
    this.rootView = rootView;
    this.tvRestName = tvRestName;
    this.tvAddItems = tvAddItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static ItemCheckoutRestaurantNameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to parent, since a merge layout needs a parent.
    // For the same reason there is no overload without a parent.
    inflater.inflate(R.layout.item_checkout_restaurant_name, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCheckoutRestaurantNameBinding bind(@NonNull View rootView) {
    TextView tvRestName = ViewBindings.findChildViewById(rootView, R.id.tv_rest_name);
    if (tvRestName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_rest_name)));
    }
    TextView tvAddItems = ViewBindings.findChildViewById(rootView, R.id.tv_add_items);
    if (tvAddItems == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_add_items)));
    }
    // rootView is kept uncast, so any View containing both ids can be bound.
    return new ItemCheckoutRestaurantNameBinding(rootView, tvRestName, tvAddItems);
  }
}
