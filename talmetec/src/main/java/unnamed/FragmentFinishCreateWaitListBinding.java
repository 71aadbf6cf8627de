/*
 * Connects the finish-wait-list layout, whose root is a FrameLayout, to its video view, loading
 * view and close image. Both inflate paths end in bind, which finds the three children by id in
 * that order. bind stops with a NullPointerException at the first missing one, so a constructed
 * instance never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_finish_create_wait_list.xml that the code binds. */
public final class FragmentFinishCreateWaitListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoView;

  /**
   * Declared as View, so only the id is required; the concrete widget class is not constrained.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView closeButton;

  private FragmentFinishCreateWaitListBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView, @NonNull View loadingView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.loadingView = loadingView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishCreateWaitListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishCreateWaitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finish_create_wait_list, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishCreateWaitListBinding bind(@NonNull View rootView) {
    VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
    if (videoView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_view)));
    }
    View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_view)));
    }
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    // A root that is not a FrameLayout fails this cast even when all three children were found.
    return new FragmentFinishCreateWaitListBinding((FrameLayout) rootView, videoView, loadingView, closeButton);
  }
}
