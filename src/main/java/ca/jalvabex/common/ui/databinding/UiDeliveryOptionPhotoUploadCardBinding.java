/*
 * Binds a layout whose views are inflated straight into a caller's parent. The binding holds no
 * child fields, and its root is that parent itself. inflate adds the layout's content to parent,
 * then bind wraps parent.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.common.ui.R;

public final class UiDeliveryOptionPhotoUploadCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UiDeliveryOptionPhotoUploadCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDeliveryOptionPhotoUploadCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check fails early with a named
    // error before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent, not a new view, becomes the root
    // handed to bind.
    inflater.inflate(R.layout.ui_delivery_option_photo_upload_card, parent);
    return bind(parent);
  }

  @NonNull
  public static UiDeliveryOptionPhotoUploadCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, bind accepts any non-null view and cannot fail past the null check.
    return new UiDeliveryOptionPhotoUploadCardBinding(rootView);
  }
}
