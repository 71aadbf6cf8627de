/*
 * Inflates activity_userinfo_update_mobile_layout and binds five required children: a country-code
 * text, an input field, llGetCodeUserInfoResetPsw, a toolbar and tvGetCodeUserInfo. Both inflate
 * overloads end in bind, which checks each ID in turn and builds the object only when all five are
 * found. The first ID that is absent is turned into a NullPointerException carrying its resource
 * name.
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

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityUserinfoUpdateMobileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final LinearLayout llGetCodeUserInfoResetPsw;

  @NonNull
  public final CusToolBar titleBarView;

  @NonNull
  public final TextView tvGetCodeUserInfo;

  private ActivityUserinfoUpdateMobileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryCodeTv, @NonNull EditText etInputContent,
      @NonNull LinearLayout llGetCodeUserInfoResetPsw, @NonNull CusToolBar titleBarView,
      @NonNull TextView tvGetCodeUserInfo) {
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

  @NonNull
  public static ActivityUserinfoUpdateMobileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoUpdateMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value even when a
    // parent is given. Attachment, if requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_userinfo_update_mobile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoUpdateMobileLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // country_code_tv is checked first, so a layout missing it is reported under that ID even if
      // later views are also absent.
      id = R.id.country_code_tv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ll_get_code_user_info_reset_psw;
      // The assignment casts the generic result to LinearLayout. If the view with this ID is some
      // other class, ClassCastException is raised rather than the missing-view error.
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
      TextView tvGetCodeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeUserInfo == null) {
        break missingId;
      }

      // All five checks have passed at this point. The root cast still requires the layout's root
      // element to be a LinearLayout.
      return new ActivityUserinfoUpdateMobileLayoutBinding((LinearLayout) rootView, countryCodeTv,
          etInputContent, llGetCodeUserInfoResetPsw, titleBarView, tvGetCodeUserInfo);
    }
    // For example, if only tv_get_code_user_info is absent, id is left at
    // R.id.tv_get_code_user_info, and the message ends with id/tv_get_code_user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
