/*
 * Binds an empty-state view inside a FrameLayout: a VideoView, a plain View that serves as its
 * placeholder, and a reward text. inflate creates the tree detached and attaches it only when
 * asked. bind resolves the three ids in field order and throws on the first missing one, so the
 * constructor only ever receives non-null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetec.talmetec.R;

/** The views of layout/empty_view.xml that the code binds. */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoView;

  /**
   * Typed as plain View, so only View methods such as visibility are available on it without a
   * cast.
   */
  @NonNull
  public final View viewVideoPlaceHolder;

  @NonNull
  public final TextView tvEmptyReward;

  private EmptyViewBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView, @NonNull View viewVideoPlaceHolder, @NonNull TextView tvEmptyReward) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.viewVideoPlaceHolder = viewVideoPlaceHolder;
    this.tvEmptyReward = tvEmptyReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. With false, the caller adds getRoot() itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The search covers only the views below rootView, so the root itself never matches
    // video_view.
    VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
    if (videoView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_view)));
    }
    View viewVideoPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.view_video_place_holder);
    if (viewVideoPlaceHolder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_video_place_holder)));
    }
    TextView tvEmptyReward = ViewBindings.findChildViewById(rootView, R.id.tv_empty_reward);
    if (tvEmptyReward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_empty_reward)));
    }
    // The root must be a FrameLayout for this cast. The binding keeps the found views as
    // references and holds no state of its own.
    return new EmptyViewBinding((FrameLayout) rootView, videoView, viewVideoPlaceHolder, tvEmptyReward);
  }
}
