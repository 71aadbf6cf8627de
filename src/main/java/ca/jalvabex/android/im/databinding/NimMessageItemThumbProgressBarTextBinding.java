/*
 * Binds a LinearLayout that overlays a progress bar and a progress text on a thumbnail. The root
 * itself doubles as the cover view. inflate creates the layout and calls bind, which looks up the
 * bar and then the text, throwing if either is missing.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class NimMessageItemThumbProgressBarTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar messageItemThumbProgressBar;

  /**
   * This is the same object as the root, so hiding or showing the cover affects the whole layout.
   */
  @NonNull
  public final LinearLayout messageItemThumbProgressCover;

  @NonNull
  public final TextView messageItemThumbProgressText;

  private NimMessageItemThumbProgressBarTextBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar messageItemThumbProgressBar,
      @NonNull LinearLayout messageItemThumbProgressCover,
      @NonNull TextView messageItemThumbProgressText) {
    this.rootView = rootView;
    this.messageItemThumbProgressBar = messageItemThumbProgressBar;
    this.messageItemThumbProgressCover = messageItemThumbProgressCover;
    this.messageItemThumbProgressText = messageItemThumbProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemThumbProgressBarTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemThumbProgressBarTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true, addView is called separately and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.nim_message_item_thumb_progress_bar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemThumbProgressBarTextBinding bind(@NonNull View rootView) {
    // Only the bar and text IDs are ever assigned, so an error message can name only one of those
    // two.
    int id;
    missingId: {
      id = R.id.message_item_thumb_progress_bar;
      ProgressBar messageItemThumbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbProgressBar == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the cover, which is the root, is
      // obtained by casting instead of by lookup. This step cannot fail except by a
      // ClassCastException.
      LinearLayout messageItemThumbProgressCover = (LinearLayout) rootView;

      id = R.id.message_item_thumb_progress_text;
      TextView messageItemThumbProgressText = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbProgressText == null) {
        break missingId;
      }

      // The same root object fills both the rootView and messageItemThumbProgressCover parameters.
      return new NimMessageItemThumbProgressBarTextBinding((LinearLayout) rootView,
          messageItemThumbProgressBar, messageItemThumbProgressCover, messageItemThumbProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
