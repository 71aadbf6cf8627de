/*
 * Binds a category header row: a container layout, a title, an hours text and a toggle image,
 * under a linear layout root. bind looks up the four views in declaration order and throws a
 * NullPointerException naming the first absent id. Only when all four are found does it cast the
 * root and build the holder, so a returned instance always has every field set. inflate only adds
 * building the tree from the layout resource.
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

/** The views of layout/item_category_header.xml that the code binds. */
public final class CategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is a child found by id and is not the root, which stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView hours;

  @NonNull
  public final ImageView toggle;

  private CategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView hours, @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.hours = hours;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true it is added to parent by
    // hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHeaderBinding bind(@NonNull View rootView) {
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView hours = ViewBindings.findChildViewById(rootView, R.id.hours);
    if (hours == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hours)));
    }
    ImageView toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
    if (toggle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toggle)));
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException, after all four
    // lookups have run.
    return new CategoryHeaderBinding((LinearLayout) rootView, container, title, hours, toggle);
  }
}
