/*
 * Gives typed access to a prompt dialog layout: title and content texts, plus left and right texts
 * inside a button row, all under a LinearLayout root. inflate creates
 * R.layout.ft_im_order_encrypted_call_prompt_dialog_layout and delegates to bind. bind resolves
 * the five children by id and throws NullPointerException naming the first one missing. Each found
 * view is cast to its field's class, so a view with a matching id but an unexpected class raises
 * ClassCastException instead.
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

public final class FtImOrderEncryptedCallPromptDialogLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a LinearLayout, because bind casts it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private FtImOrderEncryptedCallPromptDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatTextView leftTv,
      @NonNull LinearLayout llButtonLayout, @NonNull AppCompatTextView rightTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftTv = leftTv;
    this.llButtonLayout = llButtonLayout;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtImOrderEncryptedCallPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtImOrderEncryptedCallPromptDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the parent's layout params on the root.
    // addView below attaches it only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ft_im_order_encrypted_call_prompt_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtImOrderEncryptedCallPromptDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Order of checks is content_tv, left_tv, ll_button_layout, right_tv, title_tv. The exception
    // reports whichever comes first among those missing.
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.ll_button_layout;
      // The button row is looked up by id and cast to LinearLayout, independent of the root, which
      // is also a LinearLayout.
      LinearLayout llButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FtImOrderEncryptedCallPromptDialogLayoutBinding((LinearLayout) rootView, contentTv,
          leftTv, llButtonLayout, rightTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
