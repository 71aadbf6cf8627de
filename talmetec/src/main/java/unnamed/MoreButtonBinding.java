/*
 * Binds a layout whose FrameLayout root wraps a single button, exposed as moreButton. inflate
 * creates the layout, attaches it if asked, and calls bind, which requires the more_button view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/item_more_button.xml that the code binds. */
public final class MoreButtonBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so bind's cast fails for a root of any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button moreButton;

  private MoreButtonBinding(@NonNull FrameLayout rootView, @NonNull Button moreButton) {
    this.rootView = rootView;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The next step attaches the root only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreButtonBinding bind(@NonNull View rootView) {
    // Searched below the root, so the button must be a descendant of the FrameLayout, not the root
    // itself.
    Button moreButton = ViewBindings.findChildViewById(rootView, R.id.more_button);
    if (moreButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more_button)));
    }
    return new MoreButtonBinding((FrameLayout) rootView, moreButton);
  }
}
