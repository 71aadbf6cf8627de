/*
 * Gives typed access to the views of the activity_userinfo_update_pwd_mobile_layout layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up five required children by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. After construction the fields never
 * change, so callers just read the public references.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityUserinfoUpdatePwdMobileLayoutBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. It is set once in the constructor and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView countryCodeTv;

  @NonNull
  public final AppCompatTextView etInputContent;

  @NonNull
  public final LinearLayout llGetCodeUserInfoResetPsw;

  @NonNull
  public final CusToolBar titleBarView;

  @NonNull
  public final AppCompatTextView tvGetCodeUserInfo;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityUserinfoUpdatePwdMobileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView countryCodeTv, @NonNull AppCompatTextView etInputContent,
      @NonNull LinearLayout llGetCodeUserInfoResetPsw, @NonNull CusToolBar titleBarView,
      @NonNull AppCompatTextView tvGetCodeUserInfo) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.etInputContent = etInputContent;
    this.llGetCodeUserInfoResetPsw = llGetCodeUserInfoResetPsw;
    this.titleBarView = titleBarView;
    this.tvGetCodeUserInfo = tvGetCodeUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityUserinfoUpdatePwdMobileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoUpdatePwdMobileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so a call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_userinfo_update_pwd_mobile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. rootView must be a LinearLayout, or the cast in the
   * constructor call throws ClassCastException after all five lookups have passed.
   */
  @NonNull
  public static ActivityUserinfoUpdatePwdMobileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, and the later
    // lookups are skipped. For example, if et_input_content is absent, id is R.id.et_input_content
    // when the throw below runs.
    missingId: {
      id = R.id.country_code_tv;
      AppCompatTextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      AppCompatTextView etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ll_get_code_user_info_reset_psw;
      LinearLayout llGetCodeUserInfoResetPsw = ViewBindings.findChildViewById(rootView, id);
      if (llGetCodeUserInfoResetPsw == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      CusToolBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_get_code_user_info;
      AppCompatTextView tvGetCodeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeUserInfo == null) {
        break missingId;
      }

      return new ActivityUserinfoUpdatePwdMobileLayoutBinding((LinearLayout) rootView, countryCodeTv,
          etInputContent, llGetCodeUserInfoResetPsw, titleBarView, tvGetCodeUserInfo);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
