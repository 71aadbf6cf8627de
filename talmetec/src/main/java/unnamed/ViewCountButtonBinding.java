/*
 * Holds the views of the view_count_button layout: a MotionLayout and, found by id, a remove
 * ImageView, a count TextView and an add ImageView, under a FrameLayout root. The inflate
 * overloads create the layout and hand its root to bind. bind resolves each view by id and throws
 * on the first one that is missing, and only then calls the private constructor. Which ones sit
 * inside the MotionLayout is up to the layout; this binding only keeps references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/view_count_button.xml that the code binds. */
public final class ViewCountButtonBinding implements ViewBinding {
  /**
   * The FrameLayout type depends on the cast at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held separately from the buttons so callers can drive its transitions as well as reach the
   * child views.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView addButton;

  private ViewCountButtonBinding(@NonNull FrameLayout rootView, @NonNull MotionLayout motionLayout, @NonNull ImageView removeButton, @NonNull TextView count, @NonNull ImageView addButton) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.removeButton = removeButton;
    this.count = count;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the add below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_count_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountButtonBinding bind(@NonNull View rootView) {
    // Checked in field order; a missing id throws with its resource name and stops the later
    // lookups.
    MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, R.id.motion_layout);
    if (motionLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.motion_layout)));
    }
    ImageView removeButton = ViewBindings.findChildViewById(rootView, R.id.remove_button);
    if (removeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.remove_button)));
    }
    TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
    if (count == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.count)));
    }
    ImageView addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
    if (addButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.add_button)));
    }
    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new ViewCountButtonBinding((FrameLayout) rootView, motionLayout, removeButton, count, addButton);
  }
}
