/*
 * Binds layout fragment_user_info_reset_three: two EditText children and a TextView under a
 * LinearLayout root. inflate always inflates detached and then passes the root to bind. bind
 * returns a binding only if all three ids resolve, and otherwise throws NullPointerException
 * naming the first absent one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class FragmentUserInfoResetThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputPsw;

  @NonNull
  public final EditText etInputPswAgain;

  @NonNull
  public final TextView tvConfirmPswFinishedReset;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragmentUserInfoResetThreeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputPsw, @NonNull EditText etInputPswAgain,
      @NonNull TextView tvConfirmPswFinishedReset) {
    this.rootView = rootView;
    this.etInputPsw = etInputPsw;
    this.etInputPswAgain = etInputPswAgain;
    this.tvConfirmPswFinishedReset = tvConfirmPswFinishedReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoResetThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoResetThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_user_info_reset_three, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoResetThreeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.et_input_psw;
      EditText etInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (etInputPsw == null) {
        break missingId;
      }

      // When et_input_psw resolves and this id does not, the break leaves id here, and
      // tv_confirm_psw_finished_reset is never looked up.
      id = R.id.et_input_psw_again;
      EditText etInputPswAgain = ViewBindings.findChildViewById(rootView, id);
      if (etInputPswAgain == null) {
        break missingId;
      }

      id = R.id.tv_confirm_psw_finished_reset;
      TextView tvConfirmPswFinishedReset = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPswFinishedReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentUserInfoResetThreeBinding((LinearLayout) rootView, etInputPsw,
          etInputPswAgain, tvConfirmPswFinishedReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
