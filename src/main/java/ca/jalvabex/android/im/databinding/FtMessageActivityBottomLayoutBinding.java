/*
 * Binds the bottom area of a message screen: a LinearLayout root, also exposed as
 * messageActivityBottomLayout, holding an emoticon picker and an included reply layout. inflate
 * creates R.layout.ft_message_activity_bottom_layout and calls bind. bind finds the picker, then
 * finds the reply view by id and wraps it in its own NimMessageActivityReplyLayoutBinding through
 * that class's bind. The first missing id ends binding with a NullPointerException naming it.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.session.emoji.FTEmoticonPickerView;

public final class FtMessageActivityBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FTEmoticonPickerView emoticonPickerView;

  /**
   * A nested binding rather than a view, so callers reach the reply layout's children through it.
   */
  @NonNull
  public final NimMessageActivityReplyLayoutBinding layoutReply;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  private FtMessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FTEmoticonPickerView emoticonPickerView,
      @NonNull NimMessageActivityReplyLayoutBinding layoutReply,
      @NonNull LinearLayout messageActivityBottomLayout) {
    this.rootView = rootView;
    this.emoticonPickerView = emoticonPickerView;
    this.layoutReply = layoutReply;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView when attachToParent is true; a null parent then
    // throws.
    View root = inflater.inflate(R.layout.ft_message_activity_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.emoticon_picker_view;
      FTEmoticonPickerView emoticonPickerView = (FTEmoticonPickerView) ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      // Fetched as a plain View, because it is only the root of the included layout and is not
      // exposed directly.
      View layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }
      // Binding of the included layout's own children is left to
      // NimMessageActivityReplyLayoutBinding.bind, so any error from there propagates out of this
      // method unchanged.
      NimMessageActivityReplyLayoutBinding binding_layoutReply = NimMessageActivityReplyLayoutBinding.bind(layoutReply);

      // Taken from the root rather than looked up, so it cannot cause the missing-view error.
      LinearLayout messageActivityBottomLayout = (LinearLayout) rootView;

      return new FtMessageActivityBottomLayoutBinding((LinearLayout) rootView, emoticonPickerView,
          binding_layoutReply, messageActivityBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
