/*
 * Binds a single RecyclerView from a FrameLayout-rooted layout. Both inflate overloads end in
 * bind, which throws if R.id.category_list is absent and otherwise casts the root and stores both
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_category.xml that the code binds. */
public final class GroceryCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the list view is held here, and this binding sets neither an adapter nor a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView categoryList;

  private GroceryCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated FrameLayout. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.grocery_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryCategoryBinding bind(@NonNull View rootView) {
    // The search covers rootView's descendants, not rootView itself, so a tree whose root alone
    // carries this id still fails the check.
    RecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.category_list);
    if (categoryList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.category_list)));
    }
    return new GroceryCategoryBinding((FrameLayout) rootView, categoryList);
  }
}
