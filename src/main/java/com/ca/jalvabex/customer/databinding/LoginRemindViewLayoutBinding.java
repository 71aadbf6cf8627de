/*
 * Binds the login_remind_view_layout layout by inflating it directly into a required parent, which
 * makes that parent the root. It then finds the icon, the content text and the to-login text by
 * id. The parent check in inflate runs before inflation, so a null parent fails with a
 * NullPointerException naming "parent" instead of failing inside the inflater.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LoginRemindViewLayoutBinding implements ViewBinding {
  /**
   * rootView is whatever view was passed to bind, typed as plain View. After inflate it is the
   * caller's parent, so getRoot may return a container that also holds children outside this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLoginRemindIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvToLogin;

  private LoginRemindViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivLoginRemindIcon, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvToLogin) {
    this.rootView = rootView;
    this.ivLoginRemindIcon = ivLoginRemindIcon;
    this.tvContent = tvContent;
    this.tvToLogin = tvToLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRemindViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.login_remind_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginRemindViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are three ordered lookups, and the first absent id ends the chain. For example, if
      // tv_content is missing, tv_to_login is never searched and the message names tv_content.
      id = R.id.iv_login_remind_icon;
      AppCompatImageView ivLoginRemindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginRemindIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      AppCompatTextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      return new LoginRemindViewLayoutBinding(rootView, ivLoginRemindIcon, tvContent, tvToLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
