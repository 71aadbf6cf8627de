/*
 * Holds the root ConstraintLayout and four child views of the meal_title_row layout, each found
 * once by id so callers reach them as fields. Both inflate overloads end in bind, which looks the
 * views up and builds the instance. bind can also wrap a row that is already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/meal_title_row.xml that the code binds. */
public final class GroceryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private GroceryHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView titleText, @NonNull TextView moreButton, @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.titleText = titleText;
    this.moreButton = moreButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout params
    // from, so the caller sets its size when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it, and attaching is done by
    // hand below. If attachToParent is true and parent is null, the call fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.meal_title_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryHeaderBinding bind(@NonNull View rootView) {
    // Views are looked up in this order, and the first absent one makes bind throw with that id's
    // resource name; later ids are then not checked.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
    }
    TextView moreButton = ViewBindings.findChildViewById(rootView, R.id.more_button);
    if (moreButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more_button)));
    }
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
    }
    // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
    return new GroceryHeaderBinding((ConstraintLayout) rootView, title, titleText, moreButton, divider);
  }
}
