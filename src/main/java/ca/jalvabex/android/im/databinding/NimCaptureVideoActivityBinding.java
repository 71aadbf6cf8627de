package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

/**
 * ViewBinding for {@code nim_capture_video_activity.xml}.
 *
 * @see NimCaptureVideoActivityBinding#getRoot()
 * @see NimCaptureVideoActivityBinding#inflate(android.view.LayoutInflater)
 * @see NimCaptureVideoActivityBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see NimCaptureVideoActivityBinding#bind(android.view.View)
 */
public final class NimCaptureVideoActivityBinding implements ViewBinding {
  /**
   * Root of the capture screen layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView recordBtn;

  @NonNull
  public final TextView recordTimes;

  @NonNull
  public final ImageView recordingId;

  @NonNull
  public final ImageView switchCameras;

  @NonNull
  public final SurfaceView videoView;

  private NimCaptureVideoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recordBtn, @NonNull TextView recordTimes, @NonNull ImageView recordingId,
      @NonNull ImageView switchCameras, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.recordBtn = recordBtn;
    this.recordTimes = recordTimes;
    this.recordingId = recordingId;
    this.switchCameras = switchCameras;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NimCaptureVideoActivityBinding} in the root view.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimCaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NimCaptureVideoActivityBinding} in the specified {@code root} view group.
   *
   * <p>If {@code attachToRoot} is true, the returned view will also be an inflated
   * subview that will be attached to the {@code root} view group. However, the returned
   * binding's root view will still be the outer view of the layout in XML, and not the
   * inflated subview.
   *
   * @param inflater The LayoutInflater used to inflate the layout in the target
   *                 hierarchy.
   * @param root The view group into which to inflate the layout (optional).
   * @param attachToRoot true to attach the subview that contains the layout to the
   *                     {@code root} view group, false to return only the layout's
   *                     outer view, which will be detached.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimCaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflated detached; bind must see the layout root, not the container.
    View view = inflater.inflate(R.layout.nim_capture_video_activity, root, false);
    // A null root combined with attachToRoot true throws here.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the inflated layout to this binding.
   *
   * <p>The given {@code rootView} must be the inflated root {@link View} of the binding.
   *
   * @param rootView A root {@link View} of the binding to bind the layout to.
   * @return A new instance of the binding class.
   */
  @NonNull
  public static NimCaptureVideoActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Five required children are looked up in order; the first absent one aborts the bind.
    missingId: {
      id = R.id.record_btn;
      ImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_times;
      TextView recordTimes = ViewBindings.findChildViewById(rootView, id);
      if (recordTimes == null) {
        break missingId;
      }

      id = R.id.recording_id;
      ImageView recordingId = ViewBindings.findChildViewById(rootView, id);
      if (recordingId == null) {
        break missingId;
      }

      id = R.id.switch_cameras;
      ImageView switchCameras = ViewBindings.findChildViewById(rootView, id);
      if (switchCameras == null) {
        break missingId;
      }

      // This id keeps its camelCase form, unlike the snake_case ids above, so it must match the
      // layout exactly.
      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the view is not a RelativeLayout.
      return new NimCaptureVideoActivityBinding((RelativeLayout) rootView, recordBtn, recordTimes,
          recordingId, switchCameras, videoView);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
