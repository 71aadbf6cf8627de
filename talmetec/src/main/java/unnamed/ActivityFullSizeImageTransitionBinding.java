/*
 * Binds the full-size image layout: an ImageView and a close ImageButton inside a FrameLayout
 * root. Both inflate overloads end in bind, which finds the two views by id and throws naming the
 * first one missing, so a binding always carries both.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;

/** The views of layout/activity_full_size_image_transition.xml that the code binds. */
public final class ActivityFullSizeImageTransitionBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots of the other screens; getRoot returns this
   * type directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton closeButton;

  private ActivityFullSizeImageTransitionBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullSizeImageTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullSizeImageTransitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. With attachToParent true it is added to the
    // parent right after, so the parent must then be given.
    View root = inflater.inflate(R.layout.activity_full_size_image_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullSizeImageTransitionBinding bind(@NonNull View rootView) {
    // The lookup searches the root's descendants, so the root itself cannot serve as image_view.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view)));
    }
    ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    // Casts the passed view to FrameLayout; binding any other view type throws ClassCastException.
    return new ActivityFullSizeImageTransitionBinding((FrameLayout) rootView, imageView, closeButton);
  }
}
