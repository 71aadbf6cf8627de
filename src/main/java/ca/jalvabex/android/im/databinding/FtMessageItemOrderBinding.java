/*
 * Holds typed references to the five required children of the ft_message_item_order layout, plus
 * its RelativeLayout root. The inflate overloads build the layout and pass the root to bind. bind
 * looks up the thumbnail and four text views in order and builds the binding only when all are
 * present; otherwise it throws naming the first missing id.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.imageview.MsgThumbImageView;

public final class FtMessageItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MsgThumbImageView, so the layout must declare that class under this id or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotal;

  /**
   * Called only by bind after all five lookups succeeded, so every stored reference is non-null.
   */
  private FtMessageItemOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull MsgThumbImageView messageItemThumbThumbnail, @NonNull TextView tvDes,
      @NonNull TextView tvOrderMsg, @NonNull TextView tvShopName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.tvDes = tvDes;
    this.tvOrderMsg = tvOrderMsg;
    this.tvShopName = tvShopName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-based layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.ft_message_item_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException
      // follows the inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order thumbnail, description, order message, shop name, total; the
   * first null stops the search with id set to it, so for a missing tvShopName the exception names
   * tvShopName and tvTotal is never checked.
   */
  @NonNull
  public static FtMessageItemOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.message_item_thumb_thumbnail;
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvOrderMsg;
      TextView tvOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMsg == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups, so a missing child is reported ahead
      // of a wrong root type.
      return new FtMessageItemOrderBinding((RelativeLayout) rootView, messageItemThumbThumbnail,
          tvDes, tvOrderMsg, tvShopName, tvTotal);
    }
    // Resolves the missing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
