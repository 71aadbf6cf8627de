/*
 * Binds the popup dialog's content layout, whose root is a ConstraintLayout holding an
 * ActivityPopupCloseView and a FrameLayout container. inflate builds the layout without attaching
 * it, optionally adds it to a parent, and hands the new root to bind. bind looks up both children
 * and only then constructs the binding, so getRoot returns the layout's own root rather than a
 * caller's container.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupCloseView;

public final class UiActivityPopupDialogContentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it, which lets getRoot return
   * that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityPopupCloseView activityPopupClose;

  @NonNull
  public final FrameLayout activityPopupContentContainer;

  private UiActivityPopupDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityPopupCloseView activityPopupClose,
      @NonNull FrameLayout activityPopupContentContainer) {
    this.rootView = rootView;
    this.activityPopupClose = activityPopupClose;
    this.activityPopupContentContainer = activityPopupContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPopupDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_activity_popup_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPopupDialogContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The close view is sought first, so if both children are absent the error names
    // activity_popup_close and the container is never looked up.
    missingId: {
      id = R.id.activity_popup_close;
      ActivityPopupCloseView activityPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupClose == null) {
        break missingId;
      }

      id = R.id.activity_popup_content_container;
      FrameLayout activityPopupContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupContentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even after
      // both children were found.
      return new UiActivityPopupDialogContentBinding((ConstraintLayout) rootView, activityPopupClose,
          activityPopupContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
