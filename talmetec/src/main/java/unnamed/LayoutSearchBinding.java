/*
 * Binds a search bar: a container LinearLayout holding a search icon, a text field and a cancel
 * icon, all under a LinearLayout root. inflate feeds the created tree into bind, which finds the
 * four children by ID, stops with a NullPointerException naming the first missing one, and builds
 * the binding from them. The class attaches no listeners and keeps no text state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/layout_search.xml that the code binds. */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by search_container, apart from rootView; both are LinearLayouts, so confusing one
   * for the other fails no cast.
   */
  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The binding keeps no copy of this field's text; read it from the view.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchContainer, @NonNull ImageView ivSearch, @NonNull EditText etSearch, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.ivSearch = ivSearch;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the layout root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is container, search icon, text field, cancel icon; for example a layout missing
   * iv_search and iv_cancel fails on iv_search.
   */
  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
    if (searchContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_container)));
    }
    ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.iv_search);
    if (ivSearch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_search)));
    }
    EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
    if (etSearch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_search)));
    }
    ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
    if (ivCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_cancel)));
    }
    // The root cast throws ClassCastException if the passed view is not a LinearLayout.
    return new LayoutSearchBinding((LinearLayout) rootView, searchContainer, ivSearch, etSearch, ivCancel);
  }
}
