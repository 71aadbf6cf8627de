/*
 * Binds a RecyclerView and a checkout button inside a FrameLayout root. inflate builds the tree,
 * and bind finds recycler_view and then checkout_button. It stops with a NullPointerException at
 * the first missing id, before casting the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_collection_meal.xml that the code binds. */
public final class GroceryCollectionMealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * R.id.checkout_button is also bound by GroceryFragmentBinding. Each bind searches only under
   * the rootView it is given, so each binding gets the button from its own tree.
   */
  @NonNull
  public final Button checkoutButton;

  private GroceryCollectionMealBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button checkoutButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.checkoutButton = checkoutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryCollectionMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryCollectionMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated FrameLayout as the returned root, so the cast in bind
    // holds. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.grocery_collection_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryCollectionMealBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }
    Button checkoutButton = ViewBindings.findChildViewById(rootView, R.id.checkout_button);
    if (checkoutButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_button)));
    }
    // The cast is the last step, so a root of the wrong type is reported only after both ids are
    // found.
    return new GroceryCollectionMealBinding((FrameLayout) rootView, recyclerView, checkoutButton);
  }
}
