/*
 * Wraps a close-view layout with a ConstraintLayout root and no child references, only the root
 * itself. inflate builds the view, optionally attaches it, and passes it to bind, which checks for
 * null and casts.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.common.ui.R;

public final class UiActivityPopupCloseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UiActivityPopupCloseViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupCloseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPopupCloseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_popup_close_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPopupCloseViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root of another
    // type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiActivityPopupCloseViewBinding((ConstraintLayout) rootView);
  }
}
