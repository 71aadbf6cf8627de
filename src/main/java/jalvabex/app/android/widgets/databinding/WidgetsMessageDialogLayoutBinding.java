/*
 * Wraps one inflated widgets_message_dialog_layout and exposes its title, message text and skip
 * icon as typed fields. inflate inflates the layout and hands the root to bind. bind casts the
 * root, then finds the three children in turn and throws if one is absent. The root view appears
 * twice in the binding, once as rootView and once as messageLayout.
 */
package jalvabex.app.android.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvabex.app.android.widgets.R;

public final class WidgetsMessageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both, not a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final ImageView skipIcon;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and only after every child is found.
   */
  private WidgetsMessageDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageLayout, @NonNull TextView msgContent,
      @NonNull ImageView skipIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.msgContent = msgContent;
    this.skipIcon = skipIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static WidgetsMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widgets_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsMessageDialogLayoutBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the message after the block names the absent
    // view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child can be reported.
      RelativeLayout messageLayout = (RelativeLayout) rootView;

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.skip_icon;
      ImageView skipIcon = ViewBindings.findChildViewById(rootView, id);
      if (skipIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The second cast cannot fail, because the same root already passed the cast above.
      return new WidgetsMessageDialogLayoutBinding((RelativeLayout) rootView, messageLayout,
          msgContent, skipIcon, title);
    }
    // Example: if msg_content is found but skip_icon is missing, id still equals R.id.skip_icon,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
