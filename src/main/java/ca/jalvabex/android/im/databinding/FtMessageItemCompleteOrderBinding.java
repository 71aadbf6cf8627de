/*
 * Holds typed references to the three required children of the ft_message_item_complete_order
 * layout, plus its ConstraintLayout root. The inflate overloads create the layout and hand its
 * root to bind. bind looks up each child by id and constructs the binding only when all three
 * exist; otherwise it throws naming the first missing id.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessageItemCompleteOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final TextView tvCompleteMessage;

  @NonNull
  public final TextView tvGoodsLocationWar;

  private FtMessageItemCompleteOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsPhoto, @NonNull TextView tvCompleteMessage,
      @NonNull TextView tvGoodsLocationWar) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvCompleteMessage = tvCompleteMessage;
    this.tvGoodsLocationWar = tvGoodsLocationWar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageItemCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageItemCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields the root itself with parent-based layout
    // params; attaching happens below only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.ft_message_item_complete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is photo, message, location; the first null leaves the block with id naming that
   * view, and the rest are not checked.
   */
  @NonNull
  public static FtMessageItemCompleteOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_goods_photo;
      ImageView ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_complete_message;
      TextView tvCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMessage == null) {
        break missingId;
      }

      id = R.id.tv_goods_location_war;
      TextView tvGoodsLocationWar = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLocationWar == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new FtMessageItemCompleteOrderBinding((ConstraintLayout) rootView, ivGoodsPhoto,
          tvCompleteMessage, tvGoodsLocationWar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, not the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
