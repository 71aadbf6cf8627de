/*
 * Binds the video preview layout to its back button, confirm and retake icons, and the GL
 * placeholder view. inflate creates the tree and passes it to bind. bind finds the four children
 * by ID, throwing with the missing ID's name if any is absent, and stores them with the root
 * FrameLayout in final fields.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.media.imagepicker.video.GLVideoPlaceholder;

public final class NimActivityGlVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView confirm;

  /**
   * The placeholder is typed as the app's own GLVideoPlaceholder, so a different view class under
   * this ID fails with a ClassCastException at the lookup in bind.
   */
  @NonNull
  public final GLVideoPlaceholder placeholder;

  @NonNull
  public final ImageView retake;

  private NimActivityGlVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView confirm, @NonNull GLVideoPlaceholder placeholder,
      @NonNull ImageView retake) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.confirm = confirm;
    this.placeholder = placeholder;
    this.retake = retake;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActivityGlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityGlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached explicitly below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.nim_activity_gl_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityGlVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so after a break it names the first missing view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.placeholder;
      GLVideoPlaceholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.retake;
      ImageView retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      return new NimActivityGlVideoBinding((FrameLayout) rootView, btnBack, confirm, placeholder,
          retake);
    }
    // Reached only through a break; the message carries the resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
