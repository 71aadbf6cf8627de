/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the binding's root. Only one child, a notification label text view, is kept. Unlike
 * the other bindings, there is no parentless inflate; a ViewGroup must be passed. bind throws
 * NullPointerException naming the label's id when the label cannot be found.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtItemMsgRevockBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever parent the caller supplied, not a fixed layout
   * root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  private FtItemMsgRevockBinding(@NonNull View rootView,
      @NonNull TextView messageItemNotificationLabel) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FtItemMsgRevockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, since the annotation does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The label is therefore
    // searched for under parent, which is also passed to bind as the root.
    inflater.inflate(R.layout.ft_item_msg_revock, parent);
    return bind(parent);
  }

  @NonNull
  public static FtItemMsgRevockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.message_item_notification_label;
      TextView messageItemNotificationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageItemNotificationLabel == null) {
        break missingId;
      }

      return new FtItemMsgRevockBinding(rootView, messageItemNotificationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
