/*
 * Binds a category list item: its container layout, title text and indicator view, under a linear
 * layout root. The inflate overloads build the tree and defer to bind. bind resolves each id below
 * the root in turn and throws a NullPointerException naming the first missing one. Otherwise it
 * returns a holder whose views stay fixed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/category_item.xml that the code binds. */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as plain View, so a view of any class under indicator_view is accepted and no cast can
   * fail here.
   */
  @NonNull
  public final View indicatorView;

  private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull TextView titleTextView, @NonNull View indicatorView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleTextView = titleTextView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so no container sets the root's layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when the root is not a view group, so a bare view passed as
    // root fails here, on the first id.
    LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.container_layout);
    if (containerLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container_layout)));
    }
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text_view)));
    }
    View indicatorView = ViewBindings.findChildViewById(rootView, R.id.indicator_view);
    if (indicatorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.indicator_view)));
    }
    return new CategoryItemBinding((LinearLayout) rootView, containerLayout, titleTextView, indicatorView);
  }
}
