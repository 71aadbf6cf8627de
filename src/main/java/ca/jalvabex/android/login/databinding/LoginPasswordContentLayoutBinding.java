/*
 * Wraps the password entry layout: a ConstraintLayout root holding a check box, a password edit
 * text and a clear icon, all exposed as fields. The static inflate methods create the view tree
 * from the layout resource and pass its root to bind. bind resolves the three children by id in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;

public final class LoginPasswordContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPwdCheck;

  @NonNull
  public final AppCompatEditText etPwdInput;

  @NonNull
  public final AppCompatImageView ivClear;

  private LoginPasswordContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPwdCheck, @NonNull AppCompatEditText etPwdInput,
      @NonNull AppCompatImageView ivClear) {
    this.rootView = rootView;
    this.cbPwdCheck = cbPwdCheck;
    this.etPwdInput = etPwdInput;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasswordContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPasswordContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only generates layout params here; whether the view is added to it
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.login_password_content_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPasswordContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go cb_pwd_check, et_pwd_input, iv_clear. For example, if the check box is present
      // but the edit text is absent, id ends as et_pwd_input and iv_clear is never searched.
      id = R.id.cb_pwd_check;
      CheckBox cbPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdCheck == null) {
        break missingId;
      }

      id = R.id.et_pwd_input;
      AppCompatEditText etPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (etPwdInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new LoginPasswordContentLayoutBinding((ConstraintLayout) rootView, cbPwdCheck,
          etPwdInput, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
