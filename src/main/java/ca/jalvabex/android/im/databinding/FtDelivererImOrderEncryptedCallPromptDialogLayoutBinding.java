/*
 * Wraps the ft_deliverer_im_order_encrypted_call_prompt_dialog_layout tree. inflate creates it and
 * passes the root to bind, which finds four text views by ID and stores them with the LinearLayout
 * root in an immutable binding. A missing view aborts binding with a NullPointerException naming
 * it, so a binding never holds a null field.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatTextView leftTv,
      @NonNull AppCompatTextView rightTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller is left to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when a parent is given;
    // attaching is handled by the addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ft_deliverer_im_order_encrypted_call_prompt_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content_tv, left_tv, right_tv, title_tv, and the first null ends
    // the search, so later views are not checked and only one missing ID is reported per failure.
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding((LinearLayout) rootView,
          contentTv, leftTv, rightTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
