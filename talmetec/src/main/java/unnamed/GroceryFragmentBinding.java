/*
 * Binds a search section, a RecyclerView and a checkout button under a LinearLayout root. bind
 * resolves the ids in order. The view under R.id.search is handed to LayoutSearchBinding.bind and
 * stored as a nested binding, then rv_grocery and checkout_button are looked up. The first missing
 * id raises a NullPointerException, and the root cast comes last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_fragment.xml that the code binds. */
public final class GroceryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its root is the view found under R.id.search, and that
   * section's own views are reached through it.
   */
  @NonNull
  public final LayoutSearchBinding search;

  @NonNull
  public final RecyclerView rvGrocery;

  @NonNull
  public final Button checkoutButton;

  private GroceryFragmentBinding(@NonNull LinearLayout rootView, @NonNull LayoutSearchBinding search, @NonNull RecyclerView rvGrocery, @NonNull Button checkoutButton) {
    this.rootView = rootView;
    this.search = search;
    this.rvGrocery = rvGrocery;
    this.checkoutButton = checkoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.grocery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryFragmentBinding bind(@NonNull View rootView) {
    View searchView = ViewBindings.findChildViewById(rootView, R.id.search);
    if (searchView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search)));
    }
    // Runs before rv_grocery is checked, so anything LayoutSearchBinding.bind throws for the
    // search section is raised before the remaining ids here are looked at.
    LayoutSearchBinding search = LayoutSearchBinding.bind(searchView);
    RecyclerView rvGrocery = ViewBindings.findChildViewById(rootView, R.id.rv_grocery);
    if (rvGrocery == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_grocery)));
    }
    Button checkoutButton = ViewBindings.findChildViewById(rootView, R.id.checkout_button);
    if (checkoutButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_button)));
    }
    // The LinearLayout cast follows every lookup, including the nested binding, so a root of the
    // wrong type is reported last.
    return new GroceryFragmentBinding((LinearLayout) rootView, search, rvGrocery, checkoutButton);
  }
}
