/*
 * Binds a FrameLayout cell holding one RatioImage thumbnail. inflate creates the cell and passes
 * it to bind, which finds the thumbnail by ID and returns a binding, or throws a
 * NullPointerException naming the ID if the thumbnail is absent.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.widget.RatioImage;

public final class NimAdapterImageListCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's RatioImage, so the layout must declare that class under iv_thumb or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RatioImage ivThumb;

  private NimAdapterImageListCameraBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImage ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimAdapterImageListCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimAdapterImageListCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the cell's own root reaches bind; attaching is optional and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.nim_adapter_image_list_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAdapterImageListCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumb;
      RatioImage ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The cell's root must be a FrameLayout for this cast to succeed.
      return new NimAdapterImageListCameraBinding((FrameLayout) rootView, ivThumb);
    }
    // Only iv_thumb can be reported, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
