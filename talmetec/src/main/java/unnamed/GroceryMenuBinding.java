/*
 * Binds the grocery_menu screen: a LinearLayout root with a back button, a store-name block, a
 * nested search binding, a RecyclerView, a no-result text and a checkout Button. inflate inflates
 * grocery_menu and calls bind, which resolves each id in turn and throws on the first one absent.
 * bind also wraps the view under search in its own LayoutSearchBinding. The resulting object only
 * holds references; reading and wiring the views is left to its callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_menu.xml that the code binds. */
public final class GroceryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The ConstraintLayout around the store names. tvStoreName and tvStoreForeignName are found from
   * the root, not from this container, so bind does not depend on them sitting inside it.
   */
  @NonNull
  public final ConstraintLayout clGroceryRestaurantName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreForeignName;

  /**
   * Not a view but the binding of the included search layout, so its children are reached through
   * this field.
   */
  @NonNull
  public final LayoutSearchBinding search;

  @NonNull
  public final RecyclerView rvGrocery;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final Button checkoutButton;

  private GroceryMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ConstraintLayout clGroceryRestaurantName, @NonNull TextView tvStoreName, @NonNull TextView tvStoreForeignName, @NonNull LayoutSearchBinding search, @NonNull RecyclerView rvGrocery, @NonNull TextView tvNoResult, @NonNull Button checkoutButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clGroceryRestaurantName = clGroceryRestaurantName;
    this.tvStoreName = tvStoreName;
    this.tvStoreForeignName = tvStoreForeignName;
    this.search = search;
    this.rvGrocery = rvGrocery;
    this.tvNoResult = tvNoResult;
    this.checkoutButton = checkoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; attachment happens below, and only when asked.
    View root = inflater.inflate(R.layout.grocery_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryMenuBinding bind(@NonNull View rootView) {
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
    }
    ConstraintLayout clGroceryRestaurantName = ViewBindings.findChildViewById(rootView, R.id.cl_grocery_restaurant_name);
    if (clGroceryRestaurantName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_grocery_restaurant_name)));
    }
    TextView tvStoreName = ViewBindings.findChildViewById(rootView, R.id.tv_store_name);
    if (tvStoreName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_store_name)));
    }
    TextView tvStoreForeignName = ViewBindings.findChildViewById(rootView, R.id.tv_store_foreign_name);
    if (tvStoreForeignName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_store_foreign_name)));
    }
    // The included layout's root is found by the include's id, search, and a missing one throws
    // here before rv_grocery is checked. Only that included root, not the menu root, is then
    // handed to LayoutSearchBinding.bind.
    View searchView = ViewBindings.findChildViewById(rootView, R.id.search);
    if (searchView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search)));
    }
    LayoutSearchBinding search = LayoutSearchBinding.bind(searchView);
    RecyclerView rvGrocery = ViewBindings.findChildViewById(rootView, R.id.rv_grocery);
    if (rvGrocery == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_grocery)));
    }
    TextView tvNoResult = ViewBindings.findChildViewById(rootView, R.id.tv_no_result);
    if (tvNoResult == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_no_result)));
    }
    Button checkoutButton = ViewBindings.findChildViewById(rootView, R.id.checkout_button);
    if (checkoutButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_button)));
    }
    // The root must be a LinearLayout for this cast, and the arguments match the private
    // constructor's parameters one for one.
    return new GroceryMenuBinding((LinearLayout) rootView, backButton, clGroceryRestaurantName, tvStoreName, tvStoreForeignName, search, rvGrocery, tvNoResult, checkoutButton);
  }
}
