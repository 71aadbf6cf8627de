/*
 * Inflates activity_userinfo_update_pwd_layout and binds four required children: two
 * AppCompatEditText fields, a toolbar and an AppCompatTextView, the text widgets coming from the
 * app's own common widgets package. inflate always funnels into bind. bind checks the IDs in order
 * and builds the object only when all four are present, otherwise it throws naming the first
 * missing one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityUserinfoUpdatePwdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInputPsw;

  @NonNull
  public final AppCompatEditText etInputPswAgain;

  @NonNull
  public final CusToolBar titleBarView;

  @NonNull
  public final AppCompatTextView tvConfirmPswFinishedReset;

  private ActivityUserinfoUpdatePwdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInputPsw, @NonNull AppCompatEditText etInputPswAgain,
      @NonNull CusToolBar titleBarView, @NonNull AppCompatTextView tvConfirmPswFinishedReset) {
    this.rootView = rootView;
    this.etInputPsw = etInputPsw;
    this.etInputPswAgain = etInputPswAgain;
    this.titleBarView = titleBarView;
    this.tvConfirmPswFinishedReset = tvConfirmPswFinishedReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoUpdatePwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoUpdatePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed to bind. When
    // attachToParent is true, the root is added to the parent by hand, which needs the parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_userinfo_update_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoUpdatePwdLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.et_input_psw;
      // The variable's type fixes the cast. A plain EditText or another class under et_input_psw
      // fails with ClassCastException here, because the field expects the common widgets
      // AppCompatEditText.
      AppCompatEditText etInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (etInputPsw == null) {
        break missingId;
      }

      id = R.id.et_input_psw_again;
      AppCompatEditText etInputPswAgain = ViewBindings.findChildViewById(rootView, id);
      if (etInputPswAgain == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      CusToolBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_confirm_psw_finished_reset;
      AppCompatTextView tvConfirmPswFinishedReset = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPswFinishedReset == null) {
        break missingId;
      }

      // Every lookup has returned a view by now. The root cast still requires the layout's root
      // element to be a LinearLayout.
      return new ActivityUserinfoUpdatePwdLayoutBinding((LinearLayout) rootView, etInputPsw,
          etInputPswAgain, titleBarView, tvConfirmPswFinishedReset);
    }
    // id still holds the ID whose lookup failed. For example, a layout without
    // tv_confirm_psw_finished_reset produces a message ending in id/tv_confirm_psw_finished_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
