/*
 * Gives typed, non-null access to the views of the current position layout: an inner container,
 * two text views and an image. Both inflate methods inflate the layout and pass its root to bind.
 * bind finds each view by id beneath that root, throws on the first one that is absent, and casts
 * the root to LinearLayout.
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

/** The views of layout/current_position.xml that the code binds. */
public final class CurrentPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found beneath the root by its own id, so it is a separate view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout allView;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView relocateButton;

  private CurrentPositionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allView, @NonNull TextView street, @NonNull TextView city, @NonNull ImageView relocateButton) {
    this.rootView = rootView;
    this.allView = allView;
    this.street = street;
    this.city = city;
    this.relocateButton = relocateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's root and addView
    // below does any attaching; a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.current_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPositionBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The first missing id throws a NullPointerException naming that
    // id, and views after it are not checked.
    LinearLayout allView = ViewBindings.findChildViewById(rootView, R.id.all_view);
    if (allView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.all_view)));
    }
    TextView street = ViewBindings.findChildViewById(rootView, R.id.street);
    if (street == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.street)));
    }
    TextView city = ViewBindings.findChildViewById(rootView, R.id.city);
    if (city == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.city)));
    }
    ImageView relocateButton = ViewBindings.findChildViewById(rootView, R.id.relocate_button);
    if (relocateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relocate_button)));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException after every lookup
    // has passed.
    return new CurrentPositionBinding((LinearLayout) rootView, allView, street, city, relocateButton);
  }
}
