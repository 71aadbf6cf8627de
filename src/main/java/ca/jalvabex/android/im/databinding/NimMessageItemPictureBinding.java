/*
 * Binds the picture-message layout, a RelativeLayout holding a thumbnail image and a reset icon
 * inside its own container. inflate creates the layout and calls bind. bind finds three required
 * IDs in order (iv_reset, the thumbnail, then rl_reset_send_img) and throws, naming the first one
 * that is absent.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.imageview.MsgThumbImageView;

public final class NimMessageItemPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  @NonNull
  public final RelativeLayout rlResetSendImg;

  private NimMessageItemPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReset,
      @NonNull MsgThumbImageView messageItemThumbThumbnail,
      @NonNull RelativeLayout rlResetSendImg) {
    this.rootView = rootView;
    this.ivReset = ivReset;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.rlResetSendImg = rlResetSendImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than the parent;
    // addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.nim_message_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemPictureBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw reports whichever of the three IDs failed first.
    int id;
    missingId: {
      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.message_item_thumb_thumbnail;
      // The result is assigned directly to MsgThumbImageView. A view with this ID but of another
      // type fails with ClassCastException, not with the missing-view error.
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = R.id.rl_reset_send_img;
      RelativeLayout rlResetSendImg = ViewBindings.findChildViewById(rootView, id);
      if (rlResetSendImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws once all three lookups have passed.
      return new NimMessageItemPictureBinding((RelativeLayout) rootView, ivReset,
          messageItemThumbThumbnail, rlResetSendImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
