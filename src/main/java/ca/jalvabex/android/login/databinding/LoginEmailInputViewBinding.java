/*
 * Wraps the email input layout so callers get its root LinearLayout plus the edit text and clear
 * icon as typed fields. inflate builds the views from the layout resource and hands the root to
 * bind. bind looks each child up by id and fails with a NullPointerException naming the first id
 * it cannot find. bind can also wrap a view tree that was inflated elsewhere.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;

public final class LoginEmailInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etEmailInput;

  @NonNull
  public final AppCompatImageView ivClear;

  private LoginEmailInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etEmailInput, @NonNull AppCompatImageView ivClear) {
    this.rootView = rootView;
    this.etEmailInput = etEmailInput;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a non-null parent but attachToRoot false still lets the parent supply the
    // root's layout params. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.login_email_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_email_input;
      AppCompatEditText etEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (etEmailInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LoginEmailInputViewBinding((LinearLayout) rootView, etEmailInput, ivClear);
    }
    // Checks run in field order, so if both children are missing the message names only
    // et_email_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
