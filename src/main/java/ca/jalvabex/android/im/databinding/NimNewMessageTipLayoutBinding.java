/*
 * Binds the new-message tip layout, a LinearLayout holding a HeadImageView and a TextView, to
 * typed fields. inflate creates the layout and passes its root to bind. bind looks up the two
 * children by id and throws a NullPointerException naming the first one not found. The root is
 * exposed both through getRoot and as newMessageTipLayout, so both return the same object.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.common.ui.imageview.HeadImageView;

public final class NimNewMessageTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadImageView newMessageTipHeadImageView;

  /**
   * Same object as rootView: bind assigns it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout newMessageTipLayout;

  @NonNull
  public final TextView newMessageTipTextView;

  private NimNewMessageTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeadImageView newMessageTipHeadImageView,
      @NonNull LinearLayout newMessageTipLayout, @NonNull TextView newMessageTipTextView) {
    this.rootView = rootView;
    this.newMessageTipHeadImageView = newMessageTipHeadImageView;
    this.newMessageTipLayout = newMessageTipLayout;
    this.newMessageTipTextView = newMessageTipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimNewMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimNewMessageTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind gets the
    // layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_new_message_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimNewMessageTipLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.new_message_tip_head_image_view;
      HeadImageView newMessageTipHeadImageView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipHeadImageView == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is reused as this field, and a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view error.
      LinearLayout newMessageTipLayout = (LinearLayout) rootView;

      id = R.id.new_message_tip_text_view;
      TextView newMessageTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTipTextView == null) {
        break missingId;
      }

      return new NimNewMessageTipLayoutBinding((LinearLayout) rootView,
          newMessageTipHeadImageView, newMessageTipLayout, newMessageTipTextView);
    }
    // Only reached via break, so id is the head image or text view id, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
