/*
 * Binds the camera capture screen layout to typed references to its views. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each required child by
 * ID and stops at the first one that is missing. Once all twelve children are found, the private
 * constructor stores them with the root in final fields, so callers reach views without repeated
 * lookups. bind can also be called on its own for a tree that was inflated elsewhere.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.imagepicker.camera.CircleProgressView;

public final class NimActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonCapture;

  @NonNull
  public final ImageView buttonCaptureBg;

  @NonNull
  public final RelativeLayout buttonCaptureWrapper;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final TextView cameraTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLightOn;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * bind assigns the generic lookup result to this custom type, so a layout that puts a different
   * view class under this ID fails there with a ClassCastException.
   */
  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvBalanceTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NimActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonCapture, @NonNull ImageView buttonCaptureBg,
      @NonNull RelativeLayout buttonCaptureWrapper, @NonNull FrameLayout cameraPreview,
      @NonNull TextView cameraTip, @NonNull ImageView ivClose, @NonNull ImageView ivLightOn,
      @NonNull ImageView ivSwitchCamera, @NonNull CircleProgressView progressView,
      @NonNull RelativeLayout rlTakePhoto, @NonNull RelativeLayout rlTime,
      @NonNull TextView tvBalanceTime) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.buttonCaptureBg = buttonCaptureBg;
    this.buttonCaptureWrapper = buttonCaptureWrapper;
    this.cameraPreview = cameraPreview;
    this.cameraTip = cameraTip;
    this.ivClose = ivClose;
    this.ivLightOn = ivLightOn;
    this.ivSwitchCamera = ivSwitchCamera;
    this.progressView = progressView;
    this.rlTakePhoto = rlTakePhoto;
    this.rlTime = rlTime;
    this.tvBalanceTime = tvBalanceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, ready to be set as content or added to a
    // parent.
    return rootView;
  }

  @NonNull
  public static NimActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root,
    // so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which bind needs. The parent still shapes the root's layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.nim_activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // missing view, and the success path returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.button_capture;
      ImageView buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_capture_bg;
      ImageView buttonCaptureBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureBg == null) {
        break missingId;
      }

      id = R.id.button_capture_wrapper;
      RelativeLayout buttonCaptureWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureWrapper == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_tip;
      TextView cameraTip = ViewBindings.findChildViewById(rootView, id);
      if (cameraTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lightOn;
      ImageView ivLightOn = ViewBindings.findChildViewById(rootView, id);
      if (ivLightOn == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_takePhoto;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_balanceTime;
      TextView tvBalanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new NimActivityCameraBinding((RelativeLayout) rootView, buttonCapture, buttonCaptureBg,
          buttonCaptureWrapper, cameraPreview, cameraTip, ivClose, ivLightOn, ivSwitchCamera,
          progressView, rlTakePhoto, rlTime, tvBalanceTime);
    }
    // getResourceName turns the numeric ID into the "package:id/entry" form. For example, if
    // camera_tip is absent, the message ends with ":id/camera_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
