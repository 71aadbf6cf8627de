/*
 * Binds the video-message layout, a FrameLayout root holding a thumbnail image and a play control.
 * inflate creates the layout and calls bind. bind requires the thumbnail and then the play view,
 * and throws, naming the first missing ID.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.imageview.MsgThumbImageView;

public final class NimMessageItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same ID name and view type as the thumbnail in the picture-message layout, so code
   * written against MsgThumbImageView can serve either.
   */
  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  @NonNull
  public final LinearLayout messageItemVideoPlay;

  private NimMessageItemVideoBinding(@NonNull FrameLayout rootView,
      @NonNull MsgThumbImageView messageItemThumbThumbnail,
      @NonNull LinearLayout messageItemVideoPlay) {
    this.rootView = rootView;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.messageItemVideoPlay = messageItemVideoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the FrameLayout root is returned. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.nim_message_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_item_thumb_thumbnail;
      // Assigned directly to MsgThumbImageView; a view of another type with this ID raises
      // ClassCastException rather than the missing-view error.
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = R.id.message_item_video_play;
      LinearLayout messageItemVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (messageItemVideoPlay == null) {
        break missingId;
      }

      // Unlike the picture and text layouts, this root must be a FrameLayout, or the cast throws
      // after both lookups have succeeded.
      return new NimMessageItemVideoBinding((FrameLayout) rootView, messageItemThumbThumbnail,
          messageItemVideoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
