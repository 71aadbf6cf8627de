/*
 * Binds the search_view_toolbar layout, whose root must be a LinearLayout: a back image, a
 * SearchView and a close image. inflate creates the tree and may attach it to a parent, and bind
 * finds the three views by id, throwing at the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/search_view_toolbar.xml that the code binds. */
public final class SearchViewToolbarBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Private; only bind calls it, once all three views are found.
   */
  private SearchViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull SearchView searchView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.searchView = searchView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree starts detached and its root gets no LayoutParams from layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the inflated root; the parent only
    // builds its LayoutParams.
    View root = inflater.inflate(R.layout.search_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewToolbarBinding bind(@NonNull View rootView) {
    // findChildViewById looks below rootView and gives null when btn_back is absent.
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    if (btnBack == null) {
      // The message carries the package:type/entry name, and the later ids are not checked.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_back)));
    }
    SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
    if (searchView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_view)));
    }
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new SearchViewToolbarBinding((LinearLayout) rootView, btnBack, searchView, closeButton);
  }
}
