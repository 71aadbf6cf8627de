/*
 * Binds the grocery_search layout: a FrameLayout root around a container LinearLayout, a search
 * icon and an EditText for the query. inflate inflates the layout and passes the root to bind.
 * bind finds the three children by id, throws on the first one missing and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/grocery_search.xml that the code binds. */
public final class GrocerySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  /**
   * The input field. The binding adds no listeners, so reading or watching its text is up to the
   * caller.
   */
  @NonNull
  public final EditText searchInput;

  private GrocerySearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout searchContainer, @NonNull ImageView searchIcon, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrocerySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrocerySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when attachToParent is true; that case needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.grocery_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrocerySearchBinding bind(@NonNull View rootView) {
    // Missing ids are reported in lookup order: search_container, then search_icon, then
    // search_input.
    LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
    if (searchContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_container)));
    }
    ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.search_icon);
    if (searchIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_icon)));
    }
    EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.search_input);
    if (searchInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_input)));
    }
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new GrocerySearchBinding((FrameLayout) rootView, searchContainer, searchIcon, searchInput);
  }
}
